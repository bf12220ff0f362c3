// Stand-in for Minecraft's SoundEvents: the vanilla sound the hat is equipped with.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {

    public static final SoundEvent ARMOR_EQUIP_LEATHER =
            SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(Identifier.DEFAULT_NAMESPACE, "item.armor.equip_leather"));

    private SoundEvents() {
    }
}
