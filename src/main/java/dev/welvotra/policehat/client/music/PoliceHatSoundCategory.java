package dev.welvotra.policehat.client.music;

import java.util.Locale;

import lombok.experimental.UtilityClass;

import net.minecraft.sounds.SoundSource;

import org.jetbrains.annotations.Nullable;

/**
 * Reads the config's sound category as a {@link SoundSource}, matched by either its enum name or
 * its own name, ignoring case and surrounding whitespace.
 */
@UtilityClass
public class PoliceHatSoundCategory {

	/** @return The source this category names, {@code null} for a category that names none */
	@Nullable
	public static SoundSource getSourceOrNull(final String category) {
		// " records " becomes "RECORDS", which matches the enum name RECORDS.
		final String normalised = category.trim().toUpperCase(Locale.ROOT);
		for (final SoundSource source : SoundSource.values()) {
			if (source.name().equals(normalised)
					|| source.getName().toUpperCase(Locale.ROOT).equals(normalised)) {
				return source;
			}
		}
		// A category matching neither name of any source, including an empty one, gives null.
		return null;
	}

	/** @return The source this category names, or {@link #getDefaultSource()} when it names none */
	public static SoundSource getSourceOrDefault(final String category) {
		final SoundSource source = getSourceOrNull(category);
		return source != null ? source : getDefaultSource();
	}

	/**
	 * @return The source used instead of a category this game does not have: {@code records},
	 *         or {@code MASTER} when this game has no such source
	 */
	public static SoundSource getDefaultSource() {
		final SoundSource source = getSourceOrNull("records");
		// MASTER is a last resort, so this method never returns null.
		return source != null ? source : SoundSource.MASTER;
	}
}
