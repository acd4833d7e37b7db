// Stand-in for Minecraft's recipe type.
package net.minecraft.item.crafting;

public interface IRecipeType<T> {
}
