/*
 * Lets a player put the held hat onto another entity. canPutOn checks that the held stack matches
 * the hat and that the target is a class_1309 which is not a player or class_1531, passes
 * method_5805, and has an empty field_6169 slot. tryPutOn repeats that check, then moves one item
 * from the hand into that slot and plays the equip sound.
 */
package dev.welvotra.policehat;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;

public final class PoliceHatEquip {
    private PoliceHatEquip() {
    }

    public static boolean canPutOn(class_1657 player, class_1297 target, class_1268 hand) {
        if (!player.method_5998(hand).method_31574(PoliceHatContent.getHat())) {
            return false;
        }
        if (!(target instanceof class_1309 wearer)) {
            return false;
        }

        if (wearer instanceof class_1657 || wearer instanceof class_1531 || !wearer.method_5805()) {
            return false;
        }

        // An occupied field_6169 slot makes this false, so tryPutOn never overwrites it.
        return wearer.method_6118(class_1304.field_6169).method_7960();
    }

    public static boolean tryPutOn(class_1657 player, class_1297 target, class_1268 hand) {
        if (!canPutOn(player, target, hand)) {
            return false;
        }

        // This cast cannot fail, because canPutOn rejects every target that is not a class_1309.
        class_1309 wearer = (class_1309) target;
        wearer.method_5673(class_1304.field_6169, player.method_5998(hand).method_7971(1));
        wearer.method_5783(PoliceHatEquipSound.getEquipSound(), 1.0f, 1.0f);
        return true;
    }
}
