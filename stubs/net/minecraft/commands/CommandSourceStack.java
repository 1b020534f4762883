// Stand-in for the game's command source: the console (level 4) or a player at his permission level.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public final MinecraftServer server;
    private final ServerPlayer player;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public boolean m_6761_(int level) {
        return (player == null ? 4 : player.permissionLevel) >= level;
    }

    public ServerPlayer m_230896_() {
        return player;
    }

    public void m_243053_(Component message) {
        server.messages.add("[to " + (player == null ? "Server" : player.name) + "] " + message.getString());
    }
}
