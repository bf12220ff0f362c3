/*
 * Hooks the shared policehat command tree into Fabric's client command registration, typed for
 * Fabric's client command source.
 */
package dev.welvotra.policehat;

import dev.welvotra.policehat.client.PoliceHatCommand;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

/**
 * Registers {@code /policehat} as a client command.
 */
final class PoliceHatFabricCommands {

    private PoliceHatFabricCommands() {
    }

    static void register() {
        // The tree is built inside the callback, so each time the event fires it gets a fresh
        // tree.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(PoliceHatCommand.<FabricClientCommandSource>buildCommand()));
    }
}
