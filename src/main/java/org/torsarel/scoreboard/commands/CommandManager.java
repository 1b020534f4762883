/*
 * Registers a /platinum command tree with give, remove, set and balance branches when Forge fires
 * the command registration event. Each write branch parses a target player and an integer amount,
 * calls the matching CurrencyAPI helper on the "platinum" currency, and echoes the change to the
 * command source. Give, remove and set need permission level 2; balance for oneself has no
 * requirement, while naming another player needs level 2. Every handler returns 1 as its success
 * count.
 */
package org.torsarel.scoreboard.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.torsarel.scoreboard.api.CurrencyAPI;

@Mod.EventBusSubscriber
public class CommandManager {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Register the /platinum command
        dispatcher.register(
            Commands.m_82127_("platinum")
                .then(Commands.m_82127_("give")
                .requires(source -> source.m_6761_(2)) // Require permission level 2 (admin)
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1, 1000000))
                        .executes(CommandManager::givePlatinum)
                    )
                ))
                .then(Commands.m_82127_("remove")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1, 1000000))
                        .executes(CommandManager::removePlatinum)
                    )
                ))
                .then(Commands.m_82127_("set")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                    .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0, 1000000))
                        .executes(CommandManager::setPlatinum)
                    )
                ))
                .then(Commands.m_82127_("balance")
                    .executes(context -> checkBalance(context, null)) // Check own balance
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .requires(source -> source.m_6761_(2)) // Require permission for viewing others
                        .executes(context -> {
                            // Declared inside the lambda because Brigadier lets command bodies
                            // throw CommandSyntaxException, which reports a bad selector to the
                            // sender.
                            ServerPlayer target = EntityArgument.m_91474_(context, "player");
                            return checkBalance(context, target); // Check specified player's balance
                        })
                    )
                )
        );
    }

    private static int checkBalance(CommandContext<CommandSourceStack> context, ServerPlayer target) {
        CommandSourceStack source = context.getSource();
        // A null target means the caller asked for their own balance.
        ServerPlayer player = target != null ? target : source.m_230896_(); // Use specified target or the command source player

        // When no player is resolved, nothing is sent, yet the command still returns 1.
        if (player != null) {
            // Reads the server-side value as a double and passes it with the display name as
            // arguments to a translatable key.
            double value = CurrencyAPI.getValue(player, "platinum");
            source.m_243053_(
                    Component.m_237110_("commands.scoreboard.balance", player.m_5446_().getString(), value)
            );
        }
        return 1;
    }

    private static int givePlatinum(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(context, "player");
        // The argument type already enforces 1 to 1000000, so no zero or negative amount reaches
        // the helper; the int widens to long.
        int amount = IntegerArgumentType.getInteger(context, "amount");
        CommandSourceStack source = context.getSource();

        // Add platinum to the player's balance
        CurrencyAPI.addValue(target, "platinum", amount);

        // A plain literal, not a translation key as balance uses.
        source.m_243053_(Component.m_237113_("added " + amount + " to: " + target.m_5446_().getString()));
        return 1;
    }

    private static int removePlatinum(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(context, "player");
        int amount = IntegerArgumentType.getInteger(context, "amount");
        CommandSourceStack source = context.getSource();

        // The positive amount is negated inside CurrencyAPI, so removing 50 from a balance of 200
        // leaves 150.
        CurrencyAPI.decreaseValue(target, "platinum", amount);

        source.m_243053_(Component.m_237113_("removed " + amount + " from: " + target.m_5446_().getString()));
        return 1;
    }
    private static int setPlatinum(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(context, "player");
        // Unlike give and remove, the range starts at 0, which makes set the way to clear a
        // balance.
        int amount = IntegerArgumentType.getInteger(context, "amount");
        CommandSourceStack source = context.getSource();

        CurrencyAPI.setValue(target, "platinum", amount);

        source.m_243053_(Component.m_237113_("set platinum of " + target.m_5446_().getString() + " to " + amount));
        return 1;
    }
}
