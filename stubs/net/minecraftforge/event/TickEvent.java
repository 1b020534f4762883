// Stand-in for Forge's tick events: a server tick's start or end.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

/**
 * Holds only the phase, while Forge's TickEvent also carries type and side.
 */
public class TickEvent {
    public enum Phase { START, END }

    public final Phase phase;

    TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            super(phase);
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }
}
