package dev.welvotra.policehat.client.music;

import dev.welvotra.policehat.config.PoliceHatSoundConfig;
import dev.welvotra.policehat.config.PoliceHatSoundSettings;
import dev.welvotra.policehat.content.PoliceHatContent;
import dev.welvotra.policehat.music.PoliceHatMusicState;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;

import org.jetbrains.annotations.Nullable;

/**
 * The client side of playing {@link PoliceHatMusicState}'s decisions.
 *
 * <p>
 * {@link #runClientTick(Minecraft)} is called once per client tick, after the game has ticked.
 */
@UtilityClass
public class PoliceHatMusic {

	static final PoliceHatMusicState STATE = new PoliceHatMusicState();

	/** The sound currently playing at the player's ears. */
	@Nullable static SoundInstance playing;

	/**
	 * Makes the music match {@link #STATE}. Call once per client tick.
	 */
	public static void runClientTick(final Minecraft minecraft) {
		final SoundManager soundManager = minecraft.getSoundManager();
		final LocalPlayer player = minecraft.player;
		final PoliceHatSoundSettings settings = PoliceHatSoundConfig.getSettings();
		// One lookup decides both whether there is a sound to play and which id is played
		final String soundId = settings.isMusicEnabled()
				? PoliceHatMusicSoundChoice.getPlayableSoundIdOrNull(soundManager, settings) : null;
		if (soundId != null) {
			// A bad category is only logged when a sound will actually play with it.
			PoliceHatMusicSoundChoice.reportUnknownCategoryOnce(settings);
		}
		// A null sound counts as not wearing, so disabled or unplayable music makes the state
		// stop.
		final boolean wearing = soundId != null && player != null
				&& PoliceHatContent.isWornBy(player);
		// A finished, non-looping sound is no longer active, which lets the state notice it ended.
		final boolean soundActive = playing != null && soundManager.isActive(playing);

		// The state makes every decision; this method only carries it out on the sound manager.
		switch (STATE.runTick(wearing, soundActive, settings)) {
			case START -> startMusic(soundManager, soundId, settings);
			case STOP -> stopMusic(soundManager);
			case NONE -> {
				// With nothing playing by the state's account, a finished instance is dropped.
				if (!STATE.isPlaying()) {
					playing = null;
				}
			}
			default -> {
			}
		}
	}

	/** @return Whether this game registers a sound event under {@code soundId} */
	public static boolean hasRegisteredSound(final String soundId) {
		return PoliceHatSoundLookup.hasSound(Minecraft.getInstance().getSoundManager(), soundId);
	}

	private static void startMusic(final SoundManager soundManager, final String soundId,
			final PoliceHatSoundSettings settings) {
		// Cleared first, so a refused start leaves no stale instance behind.
		playing = null;
		final SoundInstance instance = PoliceHatSoundLookup.createAndGetMusicInstance(soundId,
				settings);
		soundManager.play(instance);
		// An instance that is not active right after play() was refused by the sound manager.
		if (!soundManager.isActive(instance)) {
			// The sound manager did not take the sound; the state is told so
			STATE.markStartRefused();
			return;
		}
		playing = instance;
	}

	private static void stopMusic(final SoundManager soundManager) {
		if (playing != null) {
			soundManager.stop(playing);
			playing = null;
		}
	}
}
