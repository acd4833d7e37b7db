/*
 * Client-only keybinding that flips the SHOW_EMC config flag read by the EMC overlay. registerKeys
 * must be called for the binding to appear in the controls menu. The tick handler polls for
 * presses, and ClientTickEvent fires in both phases, so it polls twice per tick.
 */
package com.minonex.project_architect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "project_architect", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ModKeys {
    private static final String PREFIX = "key.project_architect.";

    public static final KeyBinding TOGGLE_DISPLAY_EMC = new KeyBinding(PREFIX + "toggle_display_emc", InputMappings.field_197958_a.func_197937_c(), "misc.projecte.mod_name");

    public static void registerKeys() {
        ClientRegistry.registerKeyBinding(TOGGLE_DISPLAY_EMC);
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (TOGGLE_DISPLAY_EMC.func_151468_f()) {
            // A press made without a player and world loaded does not toggle the flag.
            if (mc.field_71439_g != null && mc.field_71441_e != null) {
                PAConfig.SHOW_EMC.set(!PAConfig.SHOW_EMC.get());
            }
        }
    }
}
