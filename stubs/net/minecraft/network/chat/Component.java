// Stand-in for Minecraft's Component and MutableComponent: literal or translated chat text with a style.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

import org.jetbrains.annotations.Nullable;

public final class Component {

    private final String text;
    private final Object @Nullable [] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    private Component(String text, Object @Nullable [] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component withStyle(ChatFormatting format) {
        style.add(format);
        return this;
    }

    /** The text as shown: a translation has each {@code %s} filled with the next argument. */
    public String getString() {
        if (args == null) {
            return text;
        }
        String format = Language.getInstance().getOrDefault(text);
        StringBuilder shown = new StringBuilder();
        int next = 0;
        int from = 0;
        // Only a plain %s is filled in this stub; the game's translations also fill numbered forms
        // such as %1$s and turn %% into a percent sign, but here those are copied as they stand.
        for (int at = format.indexOf("%s"); at >= 0; at = format.indexOf("%s", from)) {
            shown.append(format, from, at);
            Object arg = next < args.length ? args[next++] : "";
            shown.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
            from = at + 2;
        }
        return shown.append(format.substring(from)).toString();
    }
}
