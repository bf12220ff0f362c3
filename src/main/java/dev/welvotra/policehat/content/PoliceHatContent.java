package dev.welvotra.policehat.content;

import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the handles to the two registered entries the rest of this mod needs - the hat and its music.
 *
 * <p>The loader's initialiser registers them and binds them here before anything reads them. The
 * suppliers stay empty until bound, and "not bound yet" is reported with a clear
 * {@link IllegalStateException} rather than left to a {@link NullPointerException}.
 */
@UtilityClass
public class PoliceHatContent {

    /** Null until {@link #bindRegisteredContent} runs. */
    @Nullable
    static Supplier<Item> hat;

    /**
     * Null until bindRegisteredContent runs.
     */
    @Nullable
    static Supplier<SoundEvent> music;

    /**
     * Hands the two registered entries over. Called by the loader's registration code.
     */
    public static void bindRegisteredContent(Supplier<Item> registeredHat, Supplier<SoundEvent> registeredMusic) {
        // A second call replaces both handles; nothing guards against rebinding.
        hat = registeredHat;
        music = registeredMusic;
    }

    /**
     * Throws IllegalStateException before binding. The supplier is asked again on every call, so
     * nothing is cached here.
     */
    public static Item getHat() {
        return requireBound(hat).get();
    }

    public static SoundEvent getMusic() {
        return requireBound(music).get();
    }

    /**
     * Whether {@code entity} currently has the hat in its head slot - matched by item, so data components
     * on the stack do not matter.
     */
    public static boolean isWornBy(LivingEntity entity) {
        // Goes through getHat, so this also throws if called before binding.
        return entity.getItemBySlot(EquipmentSlot.HEAD).is(getHat());
    }

    /**
     * Non-null values come back unchanged. Null means bindRegisteredContent has not run yet.
     */
    private static <T> T requireBound(@Nullable T value) {
        if (value == null) {
            throw new IllegalStateException("PoliceHatContent.bindRegisteredContent() has not run - the loader's initialiser must register the item and sound before anything asks for them");
        }
        return value;
    }
}
