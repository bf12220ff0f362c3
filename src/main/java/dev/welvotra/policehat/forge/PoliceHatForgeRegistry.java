/*
 * Declares the deferred registers for items and sound events in the "policehat" namespace, along
 * with the hat item and music sound entries. bindRegisteredContent passes both handles to the
 * shared content code. The entries take effect only after registerModHooks attaches the registers
 * to the mod bus.
 */
package dev.welvotra.policehat.forge;

import dev.welvotra.policehat.content.PoliceHatArmor;
import dev.welvotra.policehat.content.PoliceHatContent;
import dev.welvotra.policehat.content.PoliceHatSounds;

import lombok.experimental.UtilityClass;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@UtilityClass
public class PoliceHatForgeRegistry {

  public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "policehat");
  public static final DeferredRegister<SoundEvent> SOUNDS =
      DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "policehat");

  /**
   * The supplier runs when the registry is populated, not at class load, so HAT.get() works only
   * after that.
   */
  public static final RegistryObject<Item> HAT = ITEMS.register("police_hat", PoliceHatArmor::createAndGetHat);
  public static final RegistryObject<SoundEvent> MUSIC =
      SOUNDS.register("police_hat_music", PoliceHatSounds::createAndGetMusic);

  public static void bindRegisteredContent() {
    PoliceHatContent.bindRegisteredContent(HAT, MUSIC);
  }
}
