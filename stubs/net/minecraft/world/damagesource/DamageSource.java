// Stand-in for the game's damage source: who caused it, if anyone.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity causer;

    public DamageSource(Entity causer) {
        this.causer = causer;
    }

    public Entity m_7639_() {
        return causer;
    }
}
