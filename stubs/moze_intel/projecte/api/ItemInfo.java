// Stand-in for ProjectE's ItemInfo: an item and its NBT (an empty tag counts as none), equal when both are.
package moze_intel.projecte.api;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public final class ItemInfo {
    private final Item item;
    @Nullable
    private final CompoundNBT nbt;

    private ItemInfo(Item item, @Nullable CompoundNBT nbt) {
        this.item = item;
        this.nbt = nbt == null || nbt.isEmpty() ? null : nbt.copy();
    }

    public static ItemInfo fromItem(Item item) {
        return new ItemInfo(item, null);
    }

    public static ItemInfo fromStack(ItemStack stack) {
        return new ItemInfo(stack.func_77973_b(), stack.getTag());
    }

    public Item getItem() {
        return item;
    }

    public ItemStack createStack() {
        ItemStack stack = new ItemStack(item);
        stack.setTag(nbt == null ? null : nbt.copy());
        return stack;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemInfo && item == ((ItemInfo) other).item && Objects.equals(nbt, ((ItemInfo) other).nbt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, nbt);
    }
}
