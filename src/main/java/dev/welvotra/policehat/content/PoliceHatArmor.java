package dev.welvotra.policehat.content;

import lombok.experimental.UtilityClass;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Builds the hat item: a single-stack, head-equippable item that grants a little armour while worn.
 */
@UtilityClass
public class PoliceHatArmor {

    /** Armour points added while the hat is on the head. */
    static final double ARMOR_VALUE = 1.0;

    /** The equipment asset used to render the hat when worn. */
    static final ResourceKey<EquipmentAsset> ASSET = ResourceKey.create(EquipmentAssets.ROOT_ID, PoliceHatIds.createAndGetId("police_hat"));

    /**
     * Item id and equipment asset both use the path police_hat, so the worn look is found under
     * the same name as the item. Each call builds a new Item, so register only one.
     */
    public static Item createAndGetHat() {
        return new Item(new Item.Properties()
                .setId(ResourceKey.create(Registries.ITEM, PoliceHatIds.createAndGetId("police_hat")))
                .stacksTo(1)
                .attributes(createAndGetArmorAttributes())
                .component(DataComponents.EQUIPPABLE, createAndGetHeadEquippable()));
    }

    /**
     * Equip on interact lets using the hat from the hand put it on, and damage on hurt is off, so
     * the hat loses no durability when the wearer is hit.
     */
    private static Equippable createAndGetHeadEquippable() {
        return Equippable.builder(EquipmentSlot.HEAD)
                .setAsset(ASSET)
                .setEquipSound(SoundEvents.ARMOR_EQUIP_LEATHER)
                .setEquipOnInteract(true)
                .setDamageOnHurt(false)
                .build();
    }

    /**
     * A flat ADD_VALUE in the HEAD group only, so the hat adds exactly ARMOR_VALUE points, for
     * example 1.0 on top of the other worn pieces.
     */
    private static ItemAttributeModifiers createAndGetArmorAttributes() {
        return ItemAttributeModifiers.builder()
                // keyed on our own namespace so the modifier has its own id
                .add(Attributes.ARMOR, new AttributeModifier(
                                PoliceHatIds.createAndGetId("police_hat_armor"), ARMOR_VALUE, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.HEAD)
                .build();
    }
}
