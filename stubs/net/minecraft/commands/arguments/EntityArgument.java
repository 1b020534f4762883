// Stand-in for the game's player argument: a name, looked up among the online players when read.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    public static ArgumentType<String> m_91466_() {
        return word -> word;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String wanted = context.getArgument(name, String.class);
        // Exact name only, with no selectors such as @p, unlike the game's player argument.
        for (ServerPlayer player : context.getSource().server.m_6846_().m_11314_())
            if (player.name.equals(wanted)) return player;
        throw new CommandSyntaxException("No player was found");
    }
}
