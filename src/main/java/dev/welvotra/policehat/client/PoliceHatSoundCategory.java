package dev.welvotra.policehat.client;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.sounds.SoundSource;

import org.jetbrains.annotations.Nullable;

/**
 * Maps the settings file's {@code music.category} value onto a vanilla volume slider.
 */
public final class PoliceHatSoundCategory {

    private PoliceHatSoundCategory() {}

    /**
     * The {@link SoundSource} whose enum name or {@link SoundSource#getName()} matches {@code name},
     * ignoring case and surrounding whitespace; {@code null} if there is none.
     */
    public static @Nullable SoundSource getSourceOrNull(String name) {
        // Example: " Records " becomes "RECORDS" and matches the enum name. The header documents
        // that names such as "record", "player" and "block" work too, through getName().
        String normalised = name.trim().toUpperCase(Locale.ROOT);
        for (SoundSource source : SoundSource.values()) {
            if (source.name().equals(normalised) || source.getName().toUpperCase(Locale.ROOT).equals(normalised)) {
                return source;
            }
        }
        return null;
    }

    /** {@link #getSourceOrNull} with {@link #getDefaultSource()} as the fallback, so playback always has somewhere to start. */
    public static SoundSource getSourceOrDefault(String name) {
        return Optional.ofNullable(getSourceOrNull(name)).orElseGet(PoliceHatSoundCategory::getDefaultSource);
    }

    /** The records slider if this game has one, otherwise master. */
    public static SoundSource getDefaultSource() {
        // "records" is looked up by name like any configured value, and MASTER is used when no
        // source matches it.
        return Optional.ofNullable(getSourceOrNull("records")).orElse(SoundSource.MASTER);
    }
}
