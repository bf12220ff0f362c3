/*
 * Supplies fixed material values for a hat item: most getters return zero, one armor type gets a
 * value from PoliceHatArmorConstants, and the texture name comes from the same constants.
 */
package dev.welvotra.policehat.content;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public final class PoliceHatArmorMaterial implements class_1741 {
	@Override
	public int method_48402(class_1738.class_8051 type) { return 0; }

	@Override
	public int method_48403(class_1738.class_8051 type) {
		// Only the type field_41934 gets ARMOR_VALUE; every other type yields 0.
		return type == class_1738.class_8051.field_41934 ? PoliceHatArmorConstants.ARMOR_VALUE : 0;
	}

	@Override
	public int method_7699() { return 0; }

	@Override
	public class_3414 method_7698() { return class_3417.field_14581; }

	@Override
	public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_19059); }

	@Override
	public String method_7694() { return PoliceHatArmorConstants.VANILLA_TEXTURE_NAME; }

	@Override
	public float method_7700() { return 0.0f; }

	@Override
	public float method_24355() { return 0.0f; }
}
