// Stand-in for the economy mod's currency symbol.
package net.sixik.sdmeconomy.currencies;

public record CurrencySymbol(String text) {
}
