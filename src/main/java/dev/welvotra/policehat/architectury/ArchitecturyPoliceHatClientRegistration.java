/*
 * Wires the mod's client side into Architectury events: the hat's model layers, a per-tick music
 * update and the /policehat reload command.
 */
package dev.welvotra.policehat.architectury;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.level.entity.EntityModelLayerRegistry;
import dev.welvotra.policehat.client.command.PoliceHatCommand;
import dev.welvotra.policehat.client.music.PoliceHatMusic;
import dev.welvotra.policehat.client.render.PoliceHatModelLayers;

import lombok.experimental.UtilityClass;

/**
 * Architectury's client-side event hooks, which cannot be called on a dedicated server.
 */
@UtilityClass
public class ArchitecturyPoliceHatClientRegistration {

	/** Registers every client-side hook for this loader. */
	public static void registerClientHooks() {
		PoliceHatModelLayers.registerAllLayers(EntityModelLayerRegistry::register);

		// Hooked to the post-tick event so the music update runs once per client tick, after the
		// game has ticked, as PoliceHatMusic expects.
		ClientTickEvent.CLIENT_POST.register(PoliceHatMusic::runClientTick);

		// The command builder is generic in its source type, so the client dispatcher's own source
		// type is inferred here.
		ClientCommandRegistrationEvent.EVENT.register((dispatcher, buildContext) ->
				dispatcher.register(PoliceHatCommand.createAndGetCommand()));
	}
}
