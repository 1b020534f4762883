// Stand-in for the game client: one instance with its options, font, window, player and world.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    /**
     * A public field that the host may replace, unlike the game, which holds one private instance
     * that its constructor sets.
     */
    public static Minecraft instance = new Minecraft();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final Window window = new Window();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public MinecraftServer integratedServer;

    public static Minecraft m_91087_() {
        return instance;
    }

    public MinecraftServer m_91092_() {
        return integratedServer;
    }

    public Window m_91268_() {
        return window;
    }

    public boolean isClientPlayer(Entity player) {
        return f_91074_ != null && f_91074_.name.equals(player.name);
    }
}
