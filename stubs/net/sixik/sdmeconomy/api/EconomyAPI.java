// Stand-in for the economy mod's API: syncing a player's balances to his client, and new currencies.
package net.sixik.sdmeconomy.api;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.sixik.sdmeconomy.currencies.BaseCurrency;
import net.sixik.sdmeconomy.currencies.data.CurrencyPlayerData;
import net.sixik.sdmeconomy.utils.ErrorCodes;

public class EconomyAPI {
    public static void syncPlayer(ServerPlayer player) {
        if (!Minecraft.m_91087_().isClientPlayer(player)) return;
        CurrencyPlayerData.CLIENT.balances.clear();
        for (CurrencyPlayerData.PlayerCurrency currency : CurrencyPlayerData.SERVER.playerCurrencies(player).value)
            CurrencyPlayerData.CLIENT.balances.put(currency.currency().id, currency.value());
    }

    public static ErrorCodes createCurrencyOnServer(BaseCurrency currency) {
        if (ServerLifecycleHooks.getCurrentServer() == null) return ErrorCodes.NOT_ACCESS;
        if (CurrencyPlayerData.SERVER.currencies.putIfAbsent(currency.id, currency) != null) return ErrorCodes.CURRENCY_EXISTS;
        return ErrorCodes.SUCCESS;
    }
}
