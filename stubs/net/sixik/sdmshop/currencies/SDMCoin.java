// Stand-in for the shop mod's default money currency.
package net.sixik.sdmshop.currencies;

import net.sixik.sdmeconomy.currencies.BaseCurrency;
import net.sixik.sdmeconomy.currencies.CurrencySymbol;

public class SDMCoin extends BaseCurrency {
    public SDMCoin() {
        super(getId(), new CurrencySymbol("$"));
        canDelete(false);
    }

    public static String getId() {
        return "sdmcoin";
    }
}
