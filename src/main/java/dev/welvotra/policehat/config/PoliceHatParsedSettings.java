package dev.welvotra.policehat.config;

import java.util.List;

import lombok.Value;

/**
 * The result of reading the settings: the settings to play with, and the
 * problems that were found.
 */
@Value
public class PoliceHatParsedSettings {
    PoliceHatSoundSettings settings;
    List<PoliceHatConfigProblem> problems;

    public PoliceHatParsedSettings(PoliceHatSoundSettings settings, List<PoliceHatConfigProblem> problems) {
        this.settings = settings;
        // List.copyOf fixes the list against later additions by the caller. It throws on a null
        // list or null elements.
        this.problems = List.copyOf(problems);
    }
}
