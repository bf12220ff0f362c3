// Stand-in for Minecraft's Attributes: the armour attribute.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {

    public static final Attribute ARMOR = new Attribute("attribute.name.armor");

    private Attributes() {
    }
}
