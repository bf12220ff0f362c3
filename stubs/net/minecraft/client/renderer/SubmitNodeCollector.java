// Stand-in for Minecraft's SubmitNodeCollector: collects the models submitted for a frame, each set up for its state.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.rendertype.RenderType;

import org.jetbrains.annotations.Nullable;

public class SubmitNodeCollector {

    private final List<SubmittedModel> submitted = new ArrayList<>();

    public <S> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, RenderType renderType,
            int lightCoords, int overlayCoords, int outlineColor) {
        submitModel(model, state, poseStack, renderType, lightCoords, overlayCoords, outlineColor, null);
    }

    /** Sets {@code model} up for {@code state}, as the game does before drawing it, and keeps it for the frame. */
    public <S> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, RenderType renderType,
            int lightCoords, int overlayCoords, int outlineColor, @Nullable Object crumblingOverlay) {
        model.setupAnim(state);
        submitted.add(new SubmittedModel(model, renderType, lightCoords, overlayCoords, outlineColor));
    }

    public List<SubmittedModel> getSubmitted() {
        return submitted;
    }

    public record SubmittedModel(EntityModel<?> model, RenderType renderType, int lightCoords, int overlayCoords, int outlineColor) {
    }
}
