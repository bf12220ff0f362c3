/*
 * Creates Architectury deferred registers for items and sound events under the mod id, queues the
 * hat and its music on them, and hands both suppliers to PoliceHatContent before the registers are
 * submitted.
 */
package dev.welvotra.policehat.architectury;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.welvotra.policehat.PoliceHatCommon;
import dev.welvotra.policehat.content.PoliceHatArmor;
import dev.welvotra.policehat.content.PoliceHatContent;
import dev.welvotra.policehat.content.PoliceHatRegistryKeys;
import dev.welvotra.policehat.content.PoliceHatSounds;

import lombok.experimental.UtilityClass;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

/**
 * Architectury's deferred registrations of the hat and its music.
 */
@UtilityClass
public class ArchitecturyPoliceHatRegistration {

	static final DeferredRegister<Item> ITEMS =
			DeferredRegister.create(PoliceHatCommon.MOD_ID, PoliceHatRegistryKeys.getItemRegistry());

	static final DeferredRegister<SoundEvent> SOUNDS =
			DeferredRegister.create(PoliceHatCommon.MOD_ID, PoliceHatRegistryKeys.getSoundEventRegistry());

	static final RegistrySupplier<Item> HAT =
			ITEMS.register(PoliceHatCommon.HAT_PATH, PoliceHatArmor::createAndGetHat);

	/**
	 * The sound's id becomes policehat:police_hat_music, the fallback that the music plays when
	 * the configured sound is missing.
	 */
	static final RegistrySupplier<SoundEvent> MUSIC =
			SOUNDS.register(PoliceHatCommon.MUSIC_PATH, PoliceHatSounds::createAndGetMusic);

	/** Binds the registered content, then registers both deferred registers. */
	public static void registerContent() {
		// Binding comes first, so PoliceHatContent already holds both suppliers when either
		// register is submitted.
		PoliceHatContent.bindRegisteredContent(HAT, MUSIC);
		ITEMS.register();
		SOUNDS.register();
	}
}
