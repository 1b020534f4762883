// Stand-in for Forge's config load and reload events.
package net.minecraftforge.fml.event.config;

public class ModConfigEvent {
    private final ModConfig config;

    ModConfigEvent(String modId) {
        this.config = new ModConfig(modId);
    }

    public ModConfig getConfig() {
        return config;
    }

    /**
     * Carries just the mod id, not Forge's spec or file.
     */
    public record ModConfig(String getModId) {
    }

    public static class Loading extends ModConfigEvent {
        public Loading(String modId) {
            super(modId);
        }
    }

    public static class Reloading extends ModConfigEvent {
        public Reloading(String modId) {
            super(modId);
        }
    }
}
