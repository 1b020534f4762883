// Stand-in for Serene Seasons' season state.
package sereneseasons.api.season;

public interface ISeasonState {
    enum Season { SPRING, SUMMER, AUTUMN, WINTER }

    Season getSeason();
}
