/*
 * Defines the "platinum" currency, shown with the ✧ symbol and built with canDelete(false),
 * optionally with a starting balance. Its id is the same string CommandManager hard-codes for
 * every /platinum operation.
 */
package org.torsarel.scoreboard.types;

import net.sixik.sdmeconomy.currencies.BaseCurrency;
import net.sixik.sdmeconomy.currencies.CurrencySymbol;

public class PlatinumSellerType extends BaseCurrency {

    public PlatinumSellerType() {
        super(getId(), new CurrencySymbol("✧"));
        this.canDelete(false);
    }

    public PlatinumSellerType(double defaultValue) {
        super(getId(), new CurrencySymbol("✧"), defaultValue);
        this.canDelete(false);
    }

    public static String getId() { return "platinum"; }
}
