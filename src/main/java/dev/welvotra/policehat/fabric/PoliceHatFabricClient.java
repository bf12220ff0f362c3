/*
 * Fabric's client entry point: it sets up the shared client hooks, then adds the hat render layer
 * to each renderer whose model is humanoid.
 */
package dev.welvotra.policehat.fabric;

import dev.welvotra.policehat.architectury.ArchitecturyPoliceHatClientRegistration;

import net.fabricmc.api.ClientModInitializer;

public final class PoliceHatFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ArchitecturyPoliceHatClientRegistration.registerClientHooks();
        PoliceHatFabricLayers.registerHatLayers();
    }
}
