// Stand-in for Brigadier's CommandDispatcher: the registered commands, run from a line of input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {

    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    /** Runs the command the words of {@code input} name, one literal after the other. */
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split("\\s+")) {
            node = node.getChildren().get(word);
            if (node == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            }
        }
        Command<S> command = node.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return command.run(new CommandContext<>(source));
    }

    /** Every runnable command, as the words that run it. */
    public List<String> getAllUsage() {
        List<String> usage = new ArrayList<>();
        collectUsage(root, "", usage);
        return usage;
    }

    private void collectUsage(LiteralArgumentBuilder<S> node, String prefix, List<String> usage) {
        for (LiteralArgumentBuilder<S> child : node.getChildren().values()) {
            String words = prefix + child.getLiteral();
            if (child.getCommand() != null) {
                usage.add(words);
            }
            collectUsage(child, words + " ", usage);
        }
    }
}
