// Stand-in for Forge's FMLJavaModLoadingContext: the context of the mod being constructed, with its bus group.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class FMLJavaModLoadingContext {

    private static FMLJavaModLoadingContext current;

    private final BusGroup modBusGroup;

    private FMLJavaModLoadingContext(BusGroup modBusGroup) {
        this.modBusGroup = modBusGroup;
    }

    /** Made by the loader before it constructs a mod, so that the mod's constructor can {@link #get()} it. */
    public static FMLJavaModLoadingContext begin(BusGroup modBusGroup) {
        current = new FMLJavaModLoadingContext(modBusGroup);
        return current;
    }

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public BusGroup getModBusGroup() {
        return modBusGroup;
    }
}
