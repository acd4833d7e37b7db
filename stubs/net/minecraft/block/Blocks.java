// Stand-in for Minecraft's Blocks: the two whose properties are copied here.
package net.minecraft.block;

public class Blocks {
    public static final Block field_150339_S = new Block(new AbstractBlock.Properties());
    public static final Block field_150343_Z = new Block(new AbstractBlock.Properties());
}
