// Stand-in for Minecraft's text formatting: the colours used here.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_AQUA, GRAY, GREEN, RED
}
