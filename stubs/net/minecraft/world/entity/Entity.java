// Stand-in for the game's entity: a name and a position.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class Entity {
    public final String name;
    public double x, y = 64, z;

    public Entity(String name) {
        this.name = name;
    }

    public Component m_5446_() {
        return Component.m_237113_(name);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }
}
