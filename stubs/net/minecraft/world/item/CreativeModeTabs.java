// Stand-in for Minecraft's CreativeModeTabs: the key of the Combat tab.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {

    public static final ResourceKey<CreativeModeTab> COMBAT =
            ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath(Identifier.DEFAULT_NAMESPACE, "combat"));

    private CreativeModeTabs() {
    }
}
