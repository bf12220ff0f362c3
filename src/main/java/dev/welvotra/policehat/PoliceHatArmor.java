/*
 * Builds the police hat item and the armor material behind it. createHat passes the item
 * constructor three things: the material holder from material(), the armor type field_41934, and
 * item settings with method_7889(1). material() builds and registers a fresh material on every
 * call, so each createHat call registers it again.
 */
package dev.welvotra.policehat;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class PoliceHatArmor {
    private PoliceHatArmor() {
    }

    public static class_1792 createHat() {
        return new class_1738(
                material(),
                class_1738.class_8051.field_41934,
                new class_1792.class_1793()
                        .method_7889(1)
        );
    }

    private static class_6880<class_1741> material() {
        // Only field_41934, the same type createHat passes, gets a defense entry, with the value
        // ARMOR_VALUE (1).
        Map<class_1738.class_8051, Integer> defense = new EnumMap<>(class_1738.class_8051.class);
        defense.put(class_1738.class_8051.field_41934, PoliceHatArmorSpec.ARMOR_VALUE);

        // The repair ingredient is a lambda, so it is built only when asked for. The layer entry
        // reuses the "police_hat" id that registration uses.
        class_1741 material = new class_1741(
                defense,
                0,
                class_3417.field_14581,
                () -> class_1856.method_8091(new class_1935[]{class_1802.field_19059}),
                List.of(new class_1741.class_9196(PoliceHatContent.createId("police_hat"))),
                0.0F,
                0.0F
        );

        // The material is registered and the holder that comes back is returned, since the item
        // constructor takes a holder.
        return class_2378.method_47985(class_7923.field_48976, PoliceHatContent.createId("police_hat"), material);
    }
}
