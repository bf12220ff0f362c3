// Stand-in for Minecraft's LocalPlayer: the player this client plays as.
package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
}
