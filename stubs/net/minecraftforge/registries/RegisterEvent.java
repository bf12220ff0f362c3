// Stand-in for Forge's RegisterEvent: the registration step of one registry, on a mod's bus group.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record RegisterEvent(Registry<?> registry) {

    public static EventBus<RegisterEvent> getBus(BusGroup group) {
        return group.getBus(RegisterEvent.class);
    }
}
