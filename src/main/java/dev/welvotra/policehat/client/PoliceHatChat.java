package dev.welvotra.policehat.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Shows the mod's messages in the local player's chat, without naming a command-source type.
 */
public final class PoliceHatChat {

    private PoliceHatChat() {
    }

    public static void showMessage(final Component message) {
        Minecraft.getInstance().gui.getChat().addMessage(message);
    }
}
