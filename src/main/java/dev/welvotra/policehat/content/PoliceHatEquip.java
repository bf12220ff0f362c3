package dev.welvotra.policehat.content;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;

/**
 * Putting a police hat on a mob's head: eligibility, the equip side effects, and the
 * client-side prediction.
 */
@UtilityClass
public final class PoliceHatEquip {

    /**
     * Whether a police hat may currently be applied to {@code target}. Reads no side-specific
     * state, so it works on client and server alike — the client uses it to predict the result.
     */
    public static boolean canPutOn(class_1657 player, class_1297 target, class_1268 hand) {
        // The hat check runs before anything else, and only a class_1309 target passes, which the
        // cast in tryPutOn depends on.
        if (!player.method_5998(hand).method_31574(PoliceHatContent.getHat()) || !(target instanceof class_1309 wearer)) {
            return false;
        }
        // Exclude players and armor stands; only living wearers qualify.
        if (wearer instanceof class_1657 || wearer instanceof class_1531 || !wearer.method_5805()) {
            return false;
        }
        // An occupied head slot returns false, so an existing head item is never replaced.
        return wearer.method_6118(class_1304.field_6169).method_7960();
    }

    /**
     * Performs the authoritative equip. Puts one hat from the stack in {@code hand} onto the
     * head, updates the head slot's drop chance for {@code class_1308} wearers, and plays the
     * equip sound.
     */
    public static boolean tryPutOn(class_1657 player, class_1297 target, class_1268 hand) {
        if (!canPutOn(player, target, hand)) {
            return false;
        }

        // canPutOn has already confirmed the type, so this cast cannot fail.
        var wearer = (class_1309) target;
        // This takes one hat off the held stack; holding 3 leaves 2.
        wearer.method_5673(class_1304.field_6169, player.method_5998(hand).method_7971(1));
        if (wearer instanceof class_1308 mob) {
            mob.method_25939(class_1304.field_6169);
        }
        wearer.method_5783(PoliceHatEquipSound.getEquipSound(), 1.0F, 1.0F);
        return true;
    }

    /** Server ({@code clientSide == false}) performs the real equip; client only predicts. */
    public static boolean tryPutOnOrPredict(
            class_1657 player,
            class_1297 target,
            class_1268 hand,
            boolean clientSide) {
        // Both sides run the same checks, so the client's predicted result matches the server's
        // while their state agrees.
        return clientSide ? canPutOn(player, target, hand) : tryPutOn(player, target, hand);
    }
}
