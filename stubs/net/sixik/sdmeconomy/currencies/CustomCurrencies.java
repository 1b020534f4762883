// Stand-in for the economy mod's registry of currency types that other mods add; the economy creates each on server start.
package net.sixik.sdmeconomy.currencies;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class CustomCurrencies {
    public static final Map<String, Supplier<BaseCurrency>> CURRENCIES = new LinkedHashMap<>();
}
