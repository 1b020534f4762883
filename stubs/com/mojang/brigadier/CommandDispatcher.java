// Stand-in for brigadier's CommandDispatcher: parses a typed line through the registered nodes and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        for (String word : line.trim().split(" +")) node = next(node, word, context);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + line);
        return node.command.run(context);
    }

    private ArgumentBuilder<S> next(ArgumentBuilder<S> node, String word, CommandContext<S> context) throws CommandSyntaxException {
        for (ArgumentBuilder<S> child : node.children)
            if (child.type == null && child.name.equals(word) && child.requirement.test(context.getSource())) return child;
        // Only the first argument child whose requirement passes is tried, with no backtracking.
        // Brigadier, by contrast, parses each possible branch and keeps the best result.
        for (ArgumentBuilder<S> child : node.children)
            if (child.type != null && child.requirement.test(context.getSource())) {
                context.arguments.put(child.name, child.type.parse(word));
                return child;
            }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
    }
}
