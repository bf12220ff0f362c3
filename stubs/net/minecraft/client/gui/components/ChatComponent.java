// Stand-in for Minecraft's ChatComponent: the chat box, keeping the messages added.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {

    private final List<Component> messages = new ArrayList<>();

    /**
     * Keeps every message with no cap, unlike the game's chat, which drops the oldest past a
     * hundred.
     */
    public void addMessage(Component message) {
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }
}
