// Stand-in for Minecraft's AbstractGui: filling a rectangle draws nothing here, as no renderer runs.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class AbstractGui {
    public static void func_238467_a_(MatrixStack stack, int x1, int y1, int x2, int y2, int color) {
    }
}
