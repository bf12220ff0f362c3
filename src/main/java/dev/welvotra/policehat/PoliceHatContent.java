package dev.welvotra.policehat;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

/**
 * All of the mod's game content, in loader-neutral form.
 *
 * <p>The hat's identity, its item settings, its equip sound, its asset and the music's identifier are all decided here
 * once. The loader's entry point performs the registration and calls these methods.
 */
public final class PoliceHatContent {

    /** The mod identifier, used as the namespace of everything this mod registers. */
    public static final String MOD_ID = "policehat";

    /** The armour points the hat gives while worn on the head. */
    private static final double ARMOR_VALUE = 1.0D;

    /**
     * Sits under the equipment-asset root, so it shares the path "police_hat" with the item
     * without clashing. headEquippable points the worn look at it.
     */
    public static final ResourceKey<EquipmentAsset> ASSET = ResourceKey.create(EquipmentAssets.ROOT_ID, createId("police_hat"));

    /**
     * Both stay null until bind runs. The getters throw rather than return null before then.
     */
    private static Item hat;
    private static SoundEvent music;

    private PoliceHatContent() {
    }

    /** Builds one of this mod's own identifiers. */
    public static Identifier createId(final String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /** Records the loader's freshly registered hat and music, which the rest of this class hands back out. */
    public static void bind(final Item registeredHat, final SoundEvent registeredMusic) {
        hat = registeredHat;
        music = registeredMusic;
    }

    public static Item getHat() {
        return requireBound(hat);
    }

    public static SoundEvent getMusic() {
        return requireBound(music);
    }

    /**
     * Returns whether the given entity is currently wearing the hat in its head slot.
     */
    public static boolean isWornBy(final LivingEntity entity) {
        // Looks only at the head slot. Throws IllegalStateException if called before bind.
        return entity.getItemBySlot(EquipmentSlot.HEAD).is(getHat());
    }

    // The pieces below build the item. They all key off getItemKey(), so that the key under which the item is registered
    // and the key set in its properties cannot drift apart.

    public static Item createHat() {
        return new Item(createHatProperties(getItemKey()));
    }

    /**
     * One per stack. The key passed here must be the one the item is registered under, and
     * PoliceHatFabric uses the same createId("police_hat").
     */
    public static Item.Properties createHatProperties(final ResourceKey<Item> itemKey) {
        return new Item.Properties()
                .setId(itemKey)
                .stacksTo(1)
                .attributes(armorAttributes())
                .component(DataComponents.EQUIPPABLE, headEquippable());
    }

    /**
     * Builds a new key on every call. Keys from separate calls are equal by value.
     */
    public static ResourceKey<Item> getItemKey() {
        return ResourceKey.create(Registries.ITEM, createId("police_hat"));
    }

    private static Equippable headEquippable() {
        return Equippable.builder(EquipmentSlot.HEAD)
                .setAsset(ASSET)
                .setEquipSound(SoundEvents.ARMOR_EQUIP_LEATHER)
                // Using the item equips it, like any other piece of armour.
                .setEquipOnInteract(true)
                // It does not wear out when the wearer is hurt.
                .setDamageOnHurt(false)
                .build();
    }

    /**
     * The modifier id names this one modifier. ADD_VALUE adds ARMOR_VALUE (1.0) to armour, and
     * only while the hat is in the HEAD slot group.
     */
    private static ItemAttributeModifiers armorAttributes() {
        return ItemAttributeModifiers.builder()
                .add(
                        Attributes.ARMOR,
                        new AttributeModifier(createId("police_hat_armor"), ARMOR_VALUE, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.HEAD)
                .build();
    }

    /**
     * Returns the given bound value.
     *
     * @throws IllegalStateException if the loader never registered it, which means the mod's initialisation is wrong.
     */
    private static <T> T requireBound(final T value) {
        // A null here means bind has not run yet. It is never a legitimately absent value.
        if (value == null) {
            throw new IllegalStateException("PoliceHatContent.bind() has not run - the loader's initialiser must register the "
                    + "item and sound before anything asks for them");
        }
        return value;
    }
}
