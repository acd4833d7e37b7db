// Stand-in for Minecraft's font renderer: 6 pixels a character, and each drawn text recorded with its position.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    public int func_238414_a_(ITextComponent text) {
        return text.getString().length() * 6;
    }

    public int func_243248_b(MatrixStack stack, ITextComponent text, float x, float y, int color) {
        drawn.add((int) x + "," + (int) y + " " + text);
        return (int) x + func_238414_a_(text);
    }
}
