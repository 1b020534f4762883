// Stand-in for the game server: players, commands, scoreboard objectives and the messages its sources were sent.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList players = new PlayerList();
    public final Commands commands = new Commands();
    public final Map<String, Map<String, Integer>> objectives = new HashMap<>();
    public final List<String> messages = new ArrayList<>();

    public CommandSourceStack m_129783_() {
        return new CommandSourceStack(this, null);
    }

    public PlayerList m_6846_() {
        return players;
    }
}
