// Stand-in for Minecraft's tickable tile entity.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}
