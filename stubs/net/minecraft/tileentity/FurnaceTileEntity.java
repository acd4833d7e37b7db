// Stand-in for Minecraft's furnace: its fuel slot and the fuel step.
package net.minecraft.tileentity;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceTileEntity extends TileEntity {
    public ItemStack fuel = ItemStack.field_190927_a;

    public FurnaceTileEntity() {
        super(null);
    }

    /**
     * Host step: lights the next fuel, as the furnace does while it has something to smelt, and
     * returns its burn time, 0 when it does not burn.
     */
    public int burnFuel() {
        Item item = fuel.func_77973_b();
        // A -1 gives no burn here; Forge falls back to vanilla times.
        int burnTime = fuel.func_190926_b() ? 0 : item.getBurnTime(fuel, null);
        if (burnTime <= 0)
            return 0;
        if (item.hasContainerItem(fuel))
            fuel = item.getContainerItem(fuel);
        else
            fuel.func_190920_e(fuel.func_190916_E() - 1);
        return burnTime;
    }
}
