/*
 * Client-only entry point for the same mod id. It registers the shared client hooks and subscribes
 * the layer method so hat layers are added when entity renderers are built.
 */
package dev.welvotra.policehat.neoforge;

import dev.welvotra.policehat.architectury.ArchitecturyPoliceHatClientRegistration;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(value = "policehat", dist = Dist.CLIENT)
public final class PoliceHatNeoForgeClient {

    public PoliceHatNeoForgeClient(IEventBus modBus) {
        ArchitecturyPoliceHatClientRegistration.registerClientHooks();
        modBus.addListener(PoliceHatNeoForgeLayers::addHatLayers);
    }

}
