// Stand-in for the game's command manager: node builders, the game's own /scoreboard command, and running a line.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;

public class Commands {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        ArgumentType<String> word = text -> text;
        // Only /scoreboard objectives add and players set exist here, with objective, criterion
        // and target each taken as any single word. The game registers all its commands, checks
        // the criterion and resolves target selectors.
        dispatcher.register(m_82127_("scoreboard").requires(source -> source.m_6761_(2))
            .then(m_82127_("objectives").then(m_82127_("add").then(m_82129_("objective", word)
                .then(m_82129_("criteria", word).executes(Commands::addObjective)))))
            .then(m_82127_("players").then(m_82127_("set").then(m_82129_("targets", word)
                .then(m_82129_("objective", word).then(m_82129_("score", IntegerArgumentType.integer(Integer.MIN_VALUE, Integer.MAX_VALUE))
                    .executes(Commands::setScore)))))));
    }

    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }

    /** Runs a typed line (a leading slash allowed); a failure is told to the source, never thrown. */
    public int performPrefixedCommand(CommandSourceStack source, String line) {
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.m_243053_(Component.m_237113_(e.getMessage()));
        } catch (RuntimeException e) {
            source.m_243053_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }

    private static int addObjective(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String name = context.getArgument("objective", String.class);
        Map<String, Map<String, Integer>> objectives = context.getSource().server.objectives;
        if (objectives.containsKey(name)) throw new CommandSyntaxException("An objective already exists by that name");
        objectives.put(name, new HashMap<>());
        context.getSource().m_243053_(Component.m_237113_("Created new objective [" + name + "]"));
        return 1;
    }

    private static int setScore(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String target = context.getArgument("targets", String.class), name = context.getArgument("objective", String.class);
        Map<String, Integer> scores = context.getSource().server.objectives.get(name);
        if (scores == null) throw new CommandSyntaxException("Unknown scoreboard objective '" + name + "'");
        int score = IntegerArgumentType.getInteger(context, "score");
        scores.put(target, score);
        context.getSource().m_243053_(Component.m_237113_("Set [" + name + "] for " + target + " to " + score));
        return score;
    }
}
