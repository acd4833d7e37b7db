/*
 * Client-side HUD overlay that shows the EMC total read from ProjectE's knowledge provider for
 * `new UUID(0,0)`, plus its rate of change per second. Each client tick writes one sample into the
 * static 100-slot ring buffer `emcValues` and advances `last`. The overlay render reads
 * `emcValues[last]`, the oldest sample, to compute the rate. When the client world changes, the
 * render re-seeds every slot with the current value, so the rate starts at zero in a new world.
 */
package com.minonex.project_architect;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.UUID;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import moze_intel.projecte.api.ProjectEAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
@Mod.EventBusSubscriber(modid = "project_architect", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class EMCDisplay {
    private EMCDisplay() {}

    /**
     * One EMC sample per client tick; the array length is also the window size that the per-second
     * rate divides by.
     */
    private static final BigInteger[] emcValues = new BigInteger[100];
    /**
     * Index of the next slot to overwrite. Right after a tick it points at the oldest sample,
     * about 100 ticks old.
     */
    private static int last;
    /**
     * Seeding every slot with one value makes the current-minus-oldest difference zero, instead of
     * comparing against samples from another world.
     */
    private static void init(){
        Arrays.fill(emcValues, getEMC());
    }

    private static BigInteger getEMC(){
        return ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(new UUID(0,0)).getEmc();
    }
    private static BigInteger getEMCBeforeTimeFrame(){
        return emcValues[last];
    }
    /**
     * World seen by the previous render. It is reset to null when no world is loaded, so rejoining
     * even the same world re-seeds the buffer.
     */
    private static ClientWorld lastLevel;
    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event){
        // Filtering to START keeps the sample rate at one per tick, because the event fires for
        // both phases.
        if (event.phase != TickEvent.Phase.START)
            return;
        Minecraft minecraft = Minecraft.func_71410_x();
        ClientWorld level = minecraft.field_71441_e;
        if (level == null || minecraft.field_71439_g == null){
            return;
        }

        //noinspection FieldAccessNotGuarded
        int previousLast = last;
        int nextLast = previousLast + 1;
        if (nextLast >= emcValues.length)
            nextLast = 0;
        // The index advances before the write, so the slot just filled is the newest sample and
        // `last` now names the oldest one.
        last = nextLast;

        emcValues[previousLast] = getEMC();
    }
    @SubscribeEvent
    public static void event(RenderGameOverlayEvent.Post event){
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL)
            return;

        Minecraft minecraft = Minecraft.func_71410_x();
        ClientWorld level = minecraft.field_71441_e;
        if (level == null || minecraft.field_71439_g == null){
            lastLevel = null;
            return;
        }
        // This check runs before the SHOW_EMC check, so a world change is still noticed while the
        // display is hidden.
        if (lastLevel != level){
            lastLevel = level;
            init();
        }

        if (!PAConfig.SHOW_EMC.get())
            return;

        BigInteger currentEmc = getEMC();
        // The change over the 100-tick window is scaled by 20 ticks per second. For example, a
        // gain of 500 EMC gives 500*20/100 = 100. Truncating division turns small changes into
        // zero: a change of 4 gives 80/100 = 0, so no rate line is drawn.
        BigInteger emcDelta = currentEmc
                .subtract(getEMCBeforeTimeFrame())
                .multiply(BigInteger.valueOf(20))
                .divide(BigInteger.valueOf(emcValues.length));
        ITextComponent displayText = getDisplayText(currentEmc);
        ITextComponent displayTextDelta = getDisplayTextDelta(emcDelta);

        FontRenderer font = minecraft.field_71466_p;
        MatrixStack stack = event.getMatrixStack();
        int width = font.func_238414_a_(displayText);
        // one line of text is 9 pixels high
        int height = 9;
        // A second line adds 9 pixels of height and can widen the box to fit the rate text.
        if (displayTextDelta != null) {
            width = Math.max(width, font.func_238414_a_(displayTextDelta));
            height = height + 9;
        }
        // Corners (7,7) and (width+12, height+12) leave a 3-pixel margin around text that starts
        // at (10,10). Alpha 0x5f makes the black backdrop translucent.
        AbstractGui.func_238467_a_(stack, 7, 7, width + 12, height + 12, 0x5f000000);
        font.func_243248_b(stack, displayText, 10, 10, 0xffffff);
        if (displayTextDelta != null) {
            font.func_243248_b(stack, displayTextDelta, 10, 10 + 9, 0xffffff);
        }
    }

    private static ITextComponent getDisplayText(BigInteger currentEmc){
        TextComponent text = new StringTextComponent("EMC: ");
        text.func_230529_a_(new StringTextComponent(bigIntToString(currentEmc)).func_240699_a_(TextFormatting.DARK_AQUA));
        return text;
    }

    @Nullable
    private static ITextComponent getDisplayTextDelta(BigInteger emcDelta){
        // Returning null for zero is how the render decides to draw only one line.
        int deltaSign = emcDelta.signum();
        if (deltaSign == 0)
            return null;

        // The magnitude is formatted on its own, and the sign character and red/green colour are
        // added here, so a loss shows as "(-100)".
        String deltaString = bigIntToString(deltaSign < 0 ? emcDelta.negate() : emcDelta);
        char deltaSignChar = deltaSign < 0 ? '-' : '+';
        TextFormatting deltaColor = deltaSign < 0 ? TextFormatting.RED : TextFormatting.GREEN;
        return new StringTextComponent("(" + deltaSignChar + deltaString + ")").func_240699_a_(deltaColor);
    }

    private static String bigIntToString(BigInteger num){
        // The value goes through double, so very large totals lose their low digits before
        // formatting.
        return Utils.doubleToStringNoFraction(num.doubleValue());
    }
}
