// Stand-in for the game's MutableComponent: formats are taken and not shown, as the host prints plain text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    MutableComponent(String text, Object[] args) {
        super(text, args);
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return this;
    }
}
