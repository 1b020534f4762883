// Stand-in for FTB Teams: the client's own team, which the host sets; none when the player has no team.
package dev.ftb.mods.ftbteams.api;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class FTBTeamsAPI {
    private static final FTBTeamsAPI API = new FTBTeamsAPI();
    public static Team clientTeam;

    public static FTBTeamsAPI api() {
        return API;
    }

    public boolean isClientManagerLoaded() {
        return Minecraft.m_91087_().f_91074_ != null;
    }

    public FTBTeamsAPI getClientManager() {
        return this;
    }

    public Team selfTeam() {
        return clientTeam;
    }

    public record Team(Component getName) {
    }
}
