/*
 * Builds the client command tree for "policehat reload" and reports a reload in chat: first
 * whether the config file was read, then any problems, then every current setting. The problems
 * combine those recorded by the last load with two checks made here: a music category that cannot
 * be mapped and a sound id with no registered sound. The tree is generic in the source type, and
 * the executor ignores its context.
 */
package dev.welvotra.policehat.client;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.welvotra.policehat.config.PoliceHatConfigProblem;
import dev.welvotra.policehat.config.PoliceHatSoundConfig;
import dev.welvotra.policehat.config.PoliceHatSoundSettings;
import dev.welvotra.policehat.config.PoliceHatSoundSettingsParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * {@code /policehat reload}, which rereads the sound config file and reports the result.
 *
 * <p>This builds Brigadier builders generic in the command source, so like {@link PoliceHatChat} it never names a
 * command-source type.
 */
public final class PoliceHatCommand {

    private static final String COMMAND_NAME = "policehat";

    private PoliceHatCommand() {
    }

    public static <S> LiteralArgumentBuilder<S> buildCommand() {
        return LiteralArgumentBuilder.<S>literal(COMMAND_NAME)
                .then(LiteralArgumentBuilder.<S>literal("reload")
                        .executes(context -> {
                            reloadAndReport();
                            // Returns 1, Brigadier's success count, even when the file could not
                            // be read, because that failure is reported in chat instead.
                            return 1;
                        }));
    }

    private static void reloadAndReport() {
        // The boolean only says whether the file was read. The settings fetched afterwards are
        // reported either way.
        final boolean isFileRead = PoliceHatSoundConfig.reload();
        PoliceHatChat.showMessage(Component.translatable(isFileRead ? "policehat.command.reload.success" : "policehat.command.reload.unreadable")
                .withStyle(isFileRead ? ChatFormatting.GREEN : ChatFormatting.RED));

        final PoliceHatSoundSettings settings = PoliceHatSoundConfig.getSettings();

        // The sound lookup is done here, so getProblems receives it as a plain boolean and needs
        // no access to the sound registry.
        final List<PoliceHatConfigProblem> problems = getProblems(settings, PoliceHatMusic.hasRegisteredSound(settings.getMusicSoundId()));

        if (!problems.isEmpty()) {
            // The header carries the problem count as its translation argument; for example, two
            // problems pass 2.
            PoliceHatChat.showMessage(Component.translatable("policehat.command.problems", problems.size())
                    .withStyle(ChatFormatting.YELLOW));
            for (final PoliceHatConfigProblem problem : problems) {
                PoliceHatChat.showMessage(Component.translatable(problem.getKind().getTranslationKey(), problem.getMessageArguments())
                        .withStyle(ChatFormatting.YELLOW));
            }
        }

        PoliceHatChat.showMessage(Component.translatable("policehat.command.settings").withStyle(ChatFormatting.GRAY));
        for (final Map.Entry<String, String> value : PoliceHatSoundSettingsParser.getValues(settings).entrySet()) {
            PoliceHatChat.showMessage(Component.literal("  " + value.getKey() + "=" + value.getValue())
                    .withStyle(ChatFormatting.GRAY));
        }
    }

    public static List<PoliceHatConfigProblem> getProblems(final PoliceHatSoundSettings settings, final boolean isSoundKnown) {
        // Copied into a new list, so adding the two checks below never changes the list that
        // getLastLoadProblems returned.
        final List<PoliceHatConfigProblem> problems = new ArrayList<>(PoliceHatSoundConfig.getLastLoadProblems());

        // A category that getSourceOrNull cannot map adds an UNKNOWN_CATEGORY problem for
        // music.category, carrying the configured value and "records".
        if (PoliceHatSoundCategory.getSourceOrNull(settings.getMusicCategory()) == null) {
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.UNKNOWN_CATEGORY,
                    "music.category",
                    settings.getMusicCategory(),
                    "records"));
        }

        if (!isSoundKnown) {
            problems.add(new PoliceHatConfigProblem(
                    PoliceHatConfigProblem.Kind.UNKNOWN_SOUND,
                    "music.sound",
                    settings.getMusicSoundId(),
                    "policehat:police_hat_music"));
        }

        return problems;
    }
}
