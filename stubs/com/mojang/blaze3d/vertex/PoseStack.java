// Stand-in for Mojang's PoseStack: the transform a model is drawn with, handed through unchanged here.
package com.mojang.blaze3d.vertex;

/**
 * Empty here, unlike Mojang's PoseStack, which keeps a stack of transforms.
 */
public class PoseStack {
}
