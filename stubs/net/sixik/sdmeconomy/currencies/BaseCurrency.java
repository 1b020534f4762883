// Stand-in for the economy mod's currency: id, symbol, default balance and whether it may be deleted.
package net.sixik.sdmeconomy.currencies;

public class BaseCurrency {
    public final String id;
    public final CurrencySymbol symbol;
    public final double defaultValue;
    public boolean deletable = true;

    public BaseCurrency(String id) {
        this(id, new CurrencySymbol("¤"));
    }

    public BaseCurrency(String id, CurrencySymbol symbol) {
        this(id, symbol, 0);
    }

    public BaseCurrency(String id, CurrencySymbol symbol, double defaultValue) {
        this.id = id;
        this.symbol = symbol;
        this.defaultValue = defaultValue;
    }

    public BaseCurrency canDelete(boolean deletable) {
        this.deletable = deletable;
        return this;
    }
}
