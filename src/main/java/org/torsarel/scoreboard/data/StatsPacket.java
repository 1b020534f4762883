/*
 * Carries a player's death and player-kill totals as two ints. On receipt it copies both into
 * ClientStatsData.
 */
package org.torsarel.scoreboard.data;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StatsPacket {
    public final int deaths;
    public final int playerKills;

    public StatsPacket(int _deaths, int _kills) {
        deaths = _deaths;
        playerKills = _kills;
    }

    public StatsPacket(FriendlyByteBuf buf) {
        // Must read in the same order toBytes writes, deaths then kills, or the two values swap.
        deaths = buf.readInt();
        playerKills = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(deaths);
        buf.writeInt(playerKills);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        // Queued work runs on the main game thread rather than the network thread, so the static
        // counts are written there.
        supplier.get().enqueueWork(() -> {
            // Client-side logic: Update local client stats
            ClientStatsData.set(deaths,playerKills);
        });
        supplier.get().setPacketHandled(true);
        return true;
    }
}
