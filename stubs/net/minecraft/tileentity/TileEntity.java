// Stand-in for Minecraft's tile entity: its world, and saving and loading through the tile entity type registry.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class TileEntity {
    private final TileEntityType<?> type;
    @Nullable
    public World field_145850_b;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    public void func_70296_d() {
    }

    /**
     * Reads nothing, unlike Minecraft, which reads the position back.
     */
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
    }

    /**
     * Writes only the id; Minecraft also writes the position as x, y and z.
     */
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", ForgeRegistries.TILE_ENTITIES.getKey(type));
        return nbt;
    }

    public static TileEntity func_235657_b_(BlockState state, CompoundNBT nbt) {
        TileEntity tileEntity = ForgeRegistries.TILE_ENTITIES.getValue(nbt.func_74779_i("id")).create();
        tileEntity.func_230337_a_(state, nbt);
        return tileEntity;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        return LazyOptional.empty();
    }
}
