// Stand-in for Forge's death event.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public record LivingDeathEvent(Entity getEntity, DamageSource getSource) {
}
