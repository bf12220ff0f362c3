// Stand-in for Minecraft's EntityType: a few kinds of entity, a humanoid and a non-humanoid among them.
package net.minecraft.world.entity;

public final class EntityType<T> {

    public static final EntityType<LivingEntity> PLAYER = new EntityType<>("minecraft:player");
    public static final EntityType<LivingEntity> MANNEQUIN = new EntityType<>("minecraft:mannequin");
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("minecraft:zombie");
    public static final EntityType<LivingEntity> COW = new EntityType<>("minecraft:cow");

    private final String id;

    private EntityType(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
