package dev.welvotra.policehat;

import lombok.experimental.UtilityClass;

/**
 * Identifiers and other facts that hold in every loader.
 */
@UtilityClass
public class PoliceHatCommon {

	/** The id this mod registers everything under. */
	public static final String MOD_ID = "policehat";

	/**
	 * Display name, which also names the logger the music code writes its warnings to.
	 */
	public static final String MOD_NAME = "PoliceHat";

	/** Registry path of the hat item. */
	public static final String HAT_PATH = "police_hat";

	/** Registry path of the music sound event. */
	public static final String MUSIC_PATH = "police_hat_music";
}
