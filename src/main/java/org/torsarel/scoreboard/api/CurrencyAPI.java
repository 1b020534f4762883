/*
 * Static helpers over the SDM economy's server and client currency stores, keyed by currency name.
 * The three mutators change a player's server-side balance and then sync that player at once, so
 * callers never sync by hand. Reads come either from server data for a given player or from the
 * client's own copy. Registration and bulk lookup write failures to the shared logger.
 */
package org.torsarel.scoreboard.api;

import com.mojang.logging.LogUtils;

import java.util.LinkedList;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.sixik.sdmeconomy.api.EconomyAPI;
import net.sixik.sdmeconomy.currencies.BaseCurrency;
import net.sixik.sdmeconomy.currencies.data.CurrencyPlayerData;
import net.sixik.sdmeconomy.utils.CurrencyHelper;
import net.sixik.sdmeconomy.utils.ErrorCodeStruct;
import net.sixik.sdmeconomy.utils.ErrorCodes;
import net.sixik.sdmshop.currencies.SDMCoin;

import org.slf4j.Logger;

public class CurrencyAPI {
    public static String defaultCurrencyName = SDMCoin.getId();
    public static final Logger LOGGER = LogUtils.getLogger();


    public static void addValue(Player player, String currencyName, long amount){
        CurrencyPlayerData.SERVER.addCurrencyValue(player, currencyName, amount);
        // The cast needs a server-side player; passing a client Player throws ClassCastException.
        EconomyAPI.syncPlayer((ServerPlayer) player);
    }

    public static void decreaseValue(Player player, String currencyName, long amount) {
        // Decrease is an add of the negated amount, so amount 5 adds -5; negating Long.MIN_VALUE
        // leaves it unchanged.
        CurrencyPlayerData.SERVER.addCurrencyValue(player, currencyName, -amount);
        EconomyAPI.syncPlayer((ServerPlayer) player);
    }

    public static void setValue(Player player, String currencyName, long amount){
        CurrencyPlayerData.SERVER.setCurrencyValue(player, currencyName, amount);
        EconomyAPI.syncPlayer((ServerPlayer) player);
    }

    public static double getValue(Player player, String name){
        return CurrencyPlayerData.SERVER.getBalance(player, name).value;
    }

    public static double getLocalBalance(String name){
        // Takes no player because it reads the local client's own synced copy.
        return CurrencyPlayerData.CLIENT.getBalance(name);
    }

    public static void registerCurrency(String name){
        ErrorCodes errors = EconomyAPI.createCurrencyOnServer(new BaseCurrency(name));
        // Only this error state is logged; other result codes pass silently.
        if(errors.isNotAccess()){
            LOGGER.error("[Scoreboard] error by registering custom currency: {}, error: {}", name, errors);
        }
    }

    public static LinkedList<CurrencyPlayerData.PlayerCurrency> getCurrencyData(Player player){
        ErrorCodeStruct<LinkedList<CurrencyPlayerData.PlayerCurrency>> data = CurrencyHelper.getCurrencyPlayerData(player);
        if(data.codes.isSuccess()) return data.value;
        LOGGER.error("[Scoreboard] error: {} when trying to get Currency data from {}", 
                data.codes, 
                player.m_5446_().getString());
        // Callers must null-check, since every failure ends here with null.
        return null;
    }
}
