// Stand-in for the Minecraft client: its world, local player, font and key bindings, and the client tick and frame.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.thread.EffectiveSide;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientWorld field_71441_e;
    public ClientPlayerEntity field_71439_g;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final List<KeyBinding> keyBindings = new ArrayList<>();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /**
     * Host step: one client tick, START then END.
     */
    public void runTick() {
        // Minecraft does the whole client tick between these two phases, but here nothing runs
        // between them.
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Host step: one frame of the game overlay.
     */
    public void renderFrame() {
        post(new RenderGameOverlayEvent.Post(new MatrixStack(), RenderGameOverlayEvent.ElementType.ALL));
    }

    private static void post(Event event) {
        EffectiveSide.runOnClient(() -> MinecraftForge.EVENT_BUS.post(event));
    }
}
