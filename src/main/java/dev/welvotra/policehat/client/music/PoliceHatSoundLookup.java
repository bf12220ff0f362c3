package dev.welvotra.policehat.client.music;

import dev.welvotra.policehat.config.PoliceHatSoundSettings;
import dev.welvotra.policehat.content.PoliceHatContent;

import lombok.experimental.UtilityClass;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.Identifier;

/**
 * Everything the mod needs to know about one sound event: whether this game has it, and how to
 * play it.
 */
@UtilityClass
public class PoliceHatSoundLookup {

	/** @return Whether this game registers a sound event under {@code soundId} */
	public static boolean hasSound(final SoundManager soundManager, final String soundId) {
		final Identifier id = Identifier.tryParse(soundId);
		// A malformed string parses to null and counts as an unknown sound rather than throwing.
		return id != null && soundManager.getSoundEvent(id) != null;
	}

	/**
	 * @return The id of the mod's own music
	 */
	public static String getModMusicId() {
		// The registry location as a string, such as "policehat:police_hat_music".
		return PoliceHatContent.getMusic().location().toString();
	}

	/**
	 * @param soundId Must be one {@link #hasSound} accepted
	 * @param settings The settings that give the category, volume, pitch and looping
	 * @return A sound instance for the music, played relative to the listener without attenuation
	 */
	public static SoundInstance createAndGetMusicInstance(final String soundId,
			final PoliceHatSoundSettings settings) {
		// No attenuation, relative to the listener at offset 0,0,0, so the volume stays the same
		// wherever the player moves. The first 0 is the delay before playing.
		return new SimpleSoundInstance(
				getParsedIdOrThrow(soundId),
				PoliceHatSoundCategory.getSourceOrDefault(settings.getMusicCategory()),
				settings.getMusicVolume(),
				settings.getMusicPitch(),
				SoundInstance.createUnseededRandom(),
				settings.isMusicLooping(),
				0,
				SoundInstance.Attenuation.NONE,
				0,
				0,
				0,
				true
		);
	}

	/** @return The parsed id, throwing when {@code soundId} cannot be parsed */
	private static Identifier getParsedIdOrThrow(final String soundId) {
		final Identifier id = Identifier.tryParse(soundId);
		if (id == null) {
			// Callers must pass an id hasSound() accepted, so this is a programming error
			throw new IllegalArgumentException("createAndGetMusicInstance was given an id this Minecraft cannot"
					+ " parse: " + soundId + " - it must be one hasSound() accepted");
		}
		return id;
	}
}
