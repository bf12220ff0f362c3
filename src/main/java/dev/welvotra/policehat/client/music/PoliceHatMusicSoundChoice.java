package dev.welvotra.policehat.client.music;

import dev.welvotra.policehat.PoliceHatCommon;
import dev.welvotra.policehat.config.PoliceHatSoundSettings;

import java.util.Locale;

import lombok.experimental.UtilityClass;

import net.minecraft.client.sounds.SoundManager;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Which sound the mod's music streams, of the ones this game can play.
 */
@UtilityClass
public class PoliceHatMusicSoundChoice {

	static final Logger LOGGER = LoggerFactory.getLogger(PoliceHatCommon.MOD_NAME);

	/**
	 * The configured id, when this game has that sound, and the mod's own music, when it does
	 * not. A missing configured sound is logged once per id.
	 *
	 * @return The id to play this tick, or {@code null} when not even the fallback is registered
	 */
	@Nullable
	public static String getPlayableSoundIdOrNull(final SoundManager soundManager,
			final PoliceHatSoundSettings settings) {
		final String configured = settings.getMusicSoundId();
		if (PoliceHatSoundLookup.hasSound(soundManager, configured)) {
			// Clearing this means a sound that goes missing again later is warned about again.
			reportedMissingSoundId = null;
			return configured;
		}

		final String fallback = PoliceHatSoundLookup.getModMusicId();
		final boolean hasFallback = PoliceHatSoundLookup.hasSound(soundManager, fallback);
		// With no fallback there is nothing to play, so nothing is logged. Only the last id is
		// remembered, so switching between two missing ids logs each switch.
		if (hasFallback && !configured.equals(reportedMissingSoundId)) {
			reportedMissingSoundId = configured;
			LOGGER.warn("music.sound is \"{}\", which is not a sound this game has; playing {} instead",
					configured, fallback);
		}
		return hasFallback ? fallback : null;
	}

	/** Tells the log, once per value, that the configured category does not name a sound category. */
	public static void reportUnknownCategoryOnce(final PoliceHatSoundSettings settings) {
		final String category = settings.getMusicCategory();
		if (PoliceHatSoundCategory.getSourceOrNull(category) != null) {
			// Clearing this means a category that becomes unknown again is warned about again.
			reportedUnknownCategory = null;
			return;
		}
		if (!category.equals(reportedUnknownCategory)) {
			reportedUnknownCategory = category;
			LOGGER.warn("music.category is \"{}\", which is not a sound category this game has; using {}",
					category,
					PoliceHatSoundCategory.getDefaultSource().name().toLowerCase(Locale.ROOT));
		}
	}

	/** The id of the last sound reported as missing, so it is reported once */
	@Nullable static String reportedMissingSoundId;

	/** The category of the last category reported as unknown, so it is reported once */
	@Nullable static String reportedUnknownCategory;
}
