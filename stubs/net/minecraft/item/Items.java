// Stand-in for Minecraft's Items: cooked beef.
package net.minecraft.item;

public class Items {
    public static final Item field_151083_be = new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(8).func_221454_a(0.8F).func_221453_d()));
}
