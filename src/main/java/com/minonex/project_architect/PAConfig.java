/*
 * Builds a Forge config spec holding one boolean, "showEMC", which defaults to true. The empty
 * loadClass method only forces the static initializer to run.
 */
package com.minonex.project_architect;

import net.minecraftforge.common.ForgeConfigSpec;

public final class PAConfig {

	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.BooleanValue SHOW_EMC;

	static {
		final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
		SHOW_EMC = builder.define("showEMC", true);
		SPEC = builder.build();
	}
	private PAConfig(){}

	public static void loadClass(){}

}
