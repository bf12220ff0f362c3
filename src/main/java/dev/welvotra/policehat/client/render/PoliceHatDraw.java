package dev.welvotra.policehat.client.render;

import lombok.experimental.UtilityClass;

import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

/**
 * Renders the police hat model with the correct parameters.
 */
@UtilityClass
public final class PoliceHatDraw {
    /** Color argument meaning no tint (opaque white). */
    static final int NO_TINT = -1;

    /**
     * Renders the hat.
     */
    public static void renderModel(
            class_3879 model,
            class_4587 poseStack,
            class_4588 consumer,
            int packedLight,
            int overlay) {
        // Passing -1 (0xFFFFFFFF, every channel at full) applies no tint, so the texture colors
        // are drawn unchanged.
        model.method_2828(
                poseStack,
                consumer,
                packedLight,
                overlay,
                NO_TINT);
    }
}
