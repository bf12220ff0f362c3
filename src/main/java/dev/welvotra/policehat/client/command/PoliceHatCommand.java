package dev.welvotra.policehat.client.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.welvotra.policehat.client.PoliceHatChat;
import dev.welvotra.policehat.client.music.PoliceHatMusic;
import dev.welvotra.policehat.client.music.PoliceHatSoundCategory;
import dev.welvotra.policehat.config.PoliceHatConfigProblem;
import dev.welvotra.policehat.config.PoliceHatSoundConfig;
import dev.welvotra.policehat.config.PoliceHatSoundSettings;
import dev.welvotra.policehat.config.PoliceHatSoundSettingsParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.experimental.UtilityClass;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * The client-side {@code /policehat} command.
 *
 * <p>
 * The mod has nothing a server could do, and its configuration lives in each player's own file.
 * That makes it a client command, so it will only exist on a client that has the mod installed.
 */
@UtilityClass
public class PoliceHatCommand {

	static final String COMMAND_NAME = "policehat";
	static final String RELOAD_NAME = "reload";

	/**
	 * @param <S> The type of the source, which depends on the loader's command dispatcher
	 * @return This mod's command, {@code /policehat reload}
	 */
	public static <S> LiteralArgumentBuilder<S> createAndGetCommand() {
		return LiteralArgumentBuilder.<S>literal(COMMAND_NAME)
				.then(LiteralArgumentBuilder.<S>literal(RELOAD_NAME)
						.executes(context -> {
							reloadAndReport();
							// Brigadier treats a positive result as success; reload always
							// reports, so it always succeeds.
							return 1;
						}));
	}

	/**
	 * @param settings The settings that were just reloaded
	 * @param soundKnown Whether {@code settings.getMusicSoundId()} names a real sound
	 * @return The problems the parser found, plus those that only a running game can see
	 */
	public static List<PoliceHatConfigProblem> getProblems(final PoliceHatSoundSettings settings,
			final boolean soundKnown) {
		// Copying keeps the additions below out of the config's own list of load problems.
		final List<PoliceHatConfigProblem> problems =
				new ArrayList<>(PoliceHatSoundConfig.getLastLoadProblems());
		// A category can only be checked against the running game's sound sources, so the parser
		// cannot report it.
		if (PoliceHatSoundCategory.getSourceOrNull(settings.getMusicCategory()) == null) {
			problems.add(new PoliceHatConfigProblem(
					PoliceHatConfigProblem.Kind.UNKNOWN_CATEGORY,
					"music.category",
					settings.getMusicCategory(),
					"records"
			));
		}
		// The caller checks the sound, since only a running sound manager knows which events
		// exist.
		if (!soundKnown) {
			problems.add(new PoliceHatConfigProblem(
					PoliceHatConfigProblem.Kind.UNKNOWN_SOUND,
					"music.sound",
					settings.getMusicSoundId(),
					"policehat:police_hat_music"
			));
		}
		return problems;
	}

	private static void reloadAndReport() {
		// Reporting goes on even when the file was unreadable, so the settings in use are still
		// shown.
		final boolean fileRead = PoliceHatSoundConfig.reload();
		PoliceHatChat.showMessage(Component.translatable(fileRead
				? "policehat.command.reload.success" : "policehat.command.reload.unreadable")
				.withStyle(fileRead ? ChatFormatting.GREEN : ChatFormatting.RED));

		final PoliceHatSoundSettings settings = PoliceHatSoundConfig.getSettings();
		final List<PoliceHatConfigProblem> problems = getProblems(settings,
				PoliceHatMusic.hasRegisteredSound(settings.getMusicSoundId()));

		// The header and its count appear only when there is at least one problem.
		if (!problems.isEmpty()) {
			PoliceHatChat.showMessage(Component.translatable("policehat.command.problems",
					problems.size()).withStyle(ChatFormatting.YELLOW));
			for (final PoliceHatConfigProblem problem : problems) {
				PoliceHatChat.showMessage(Component.translatable(problem.getKind().getTranslationKey(),
						problem.getMessageArguments()).withStyle(ChatFormatting.YELLOW));
			}
		}

		PoliceHatChat.showMessage(Component.translatable("policehat.command.settings")
				.withStyle(ChatFormatting.GRAY));
		// Every value is listed, so the player sees exactly what the music will use.
		for (final Map.Entry<String, String> value :
				PoliceHatSoundSettingsParser.getValues(settings).entrySet()) {
			PoliceHatChat.showMessage(Component.literal("  " + value.getKey() + "=" + value.getValue())
					.withStyle(ChatFormatting.GRAY));
		}
	}
}
