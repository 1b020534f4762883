// Stand-in for the economy mod's balances: per player and currency on the server, and the client's own copy.
package net.sixik.sdmeconomy.currencies.data;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.world.entity.player.Player;
import net.sixik.sdmeconomy.currencies.BaseCurrency;
import net.sixik.sdmeconomy.currencies.CustomCurrencies;
import net.sixik.sdmeconomy.utils.ErrorCodeStruct;
import net.sixik.sdmeconomy.utils.ErrorCodes;
import net.sixik.sdmshop.currencies.SDMCoin;

public class CurrencyPlayerData {
    public static Server SERVER = new Server();
    public static Client CLIENT = new Client();

    public record PlayerCurrency(BaseCurrency currency, double value) {
    }

    public static class Server {
        public final Map<String, BaseCurrency> currencies = new LinkedHashMap<>();
        private final Map<String, Map<String, Double>> players = new HashMap<>();

        public Server() {
            currencies.put(SDMCoin.getId(), new SDMCoin());
            for (Supplier<BaseCurrency> type : CustomCurrencies.CURRENCIES.values()) {
                BaseCurrency currency = type.get();
                currencies.putIfAbsent(currency.id, currency);
            }
        }

        public void createPlayerData(Player player) {
            players.putIfAbsent(player.name, new HashMap<>());
        }

        public ErrorCodeStruct<Double> getBalance(Player player, String id) {
            Map<String, Double> balances = players.get(player.name);
            if (balances == null) return new ErrorCodeStruct<>(ErrorCodes.PLAYER_NOT_FOUND, null);
            if (!currencies.containsKey(id)) return new ErrorCodeStruct<>(ErrorCodes.CURRENCY_NOT_FOUND, null);
            return new ErrorCodeStruct<>(ErrorCodes.SUCCESS, balances.getOrDefault(id, currencies.get(id).defaultValue));
        }

        public ErrorCodes setCurrencyValue(Player player, String id, double value) {
            ErrorCodeStruct<Double> balance = getBalance(player, id);
            if (!balance.codes.isSuccess()) return balance.codes;
            if (value < 0) return ErrorCodes.NOT_ENOUGH;
            players.get(player.name).put(id, value);
            return ErrorCodes.SUCCESS;
        }

        public ErrorCodes addCurrencyValue(Player player, String id, double amount) {
            ErrorCodeStruct<Double> balance = getBalance(player, id);
            return balance.codes.isSuccess() ? setCurrencyValue(player, id, balance.value + amount) : balance.codes;
        }

        public ErrorCodeStruct<LinkedList<PlayerCurrency>> playerCurrencies(Player player) {
            if (!players.containsKey(player.name)) return new ErrorCodeStruct<>(ErrorCodes.PLAYER_NOT_FOUND, null);
            LinkedList<PlayerCurrency> list = new LinkedList<>();
            for (BaseCurrency currency : currencies.values()) list.add(new PlayerCurrency(currency, getBalance(player, currency.id).value));
            return new ErrorCodeStruct<>(ErrorCodes.SUCCESS, list);
        }
    }

    public static class Client {
        public final Map<String, Double> balances = new HashMap<>();

        public double getBalance(String id) {
            return balances.getOrDefault(id, 0.0);
        }
    }
}
