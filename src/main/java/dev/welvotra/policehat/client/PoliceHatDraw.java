/*
 * Draws a model with the caller's pose stack, vertex consumer, light and overlay. The last
 * argument is always NO_TINT, so callers cannot choose a color.
 */
package dev.welvotra.policehat.client;

import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

final class PoliceHatDraw {
    /**
     * Passed as the model's final argument on every render call.
     */
    private static final int NO_TINT = -1;

    private PoliceHatDraw() {
    }

    static void render(
            class_3879 model,
            class_4587 poseStack,
            class_4588 consumer,
            int packedLight,
            int overlay
    ) {
        model.method_2828(
                poseStack,
                consumer,
                packedLight,
                overlay,
                NO_TINT
        );
    }
}
