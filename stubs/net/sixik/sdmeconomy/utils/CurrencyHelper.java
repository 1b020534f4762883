// Stand-in for the economy mod's helper: a player's balances in every currency.
package net.sixik.sdmeconomy.utils;

import java.util.LinkedList;
import net.minecraft.world.entity.player.Player;
import net.sixik.sdmeconomy.currencies.data.CurrencyPlayerData;

public class CurrencyHelper {
    public static ErrorCodeStruct<LinkedList<CurrencyPlayerData.PlayerCurrency>> getCurrencyPlayerData(Player player) {
        return CurrencyPlayerData.SERVER.playerCurrencies(player);
    }
}
