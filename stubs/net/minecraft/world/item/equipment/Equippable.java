// Stand-in for Minecraft's Equippable: which slot an item goes in, and how.
package net.minecraft.world.item.equipment;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(
        EquipmentSlot slot,
        SoundEvent equipSound,
        ResourceKey<EquipmentAsset> assetId,
        boolean equipOnInteract,
        boolean damageOnHurt) {

    public static Builder builder(EquipmentSlot slot) {
        return new Builder(slot);
    }

    public static final class Builder {

        private final EquipmentSlot slot;
        /**
         * In this stub the sound stays null unless it is set, unlike the game's builder, which
         * starts from the generic armor equip sound.
         */
        private SoundEvent equipSound;
        private ResourceKey<EquipmentAsset> assetId;
        private boolean equipOnInteract;
        private boolean damageOnHurt = true;

        private Builder(EquipmentSlot slot) {
            this.slot = slot;
        }

        public Builder setEquipSound(SoundEvent equipSound) {
            this.equipSound = equipSound;
            return this;
        }

        public Builder setAsset(ResourceKey<EquipmentAsset> assetId) {
            this.assetId = assetId;
            return this;
        }

        public Builder setEquipOnInteract(boolean equipOnInteract) {
            this.equipOnInteract = equipOnInteract;
            return this;
        }

        public Builder setDamageOnHurt(boolean damageOnHurt) {
            this.damageOnHurt = damageOnHurt;
            return this;
        }

        public Equippable build() {
            return new Equippable(slot, equipSound, assetId, equipOnInteract, damageOnHurt);
        }
    }
}
