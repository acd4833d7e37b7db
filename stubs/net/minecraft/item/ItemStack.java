// Stand-in for Minecraft's item stack: an item, a count and an optional tag, saved through the item registry.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundNBT tag;

    public ItemStack(@Nullable Item item) {
        this(item, 1);
    }

    public ItemStack(@Nullable Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    @Nullable
    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    /**
     * Copies an empty stack too, unlike Minecraft, which returns the shared empty stack.
     */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item;
    }

    @Nullable
    public CompoundNBT getTag() {
        return tag;
    }

    public void setTag(@Nullable CompoundNBT tag) {
        this.tag = tag;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null)
            tag = new CompoundNBT();
        return tag;
    }

    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("id", func_190926_b() ? "minecraft:air" : ForgeRegistries.ITEMS.getKey(item));
        // The count is stored as an int here; Minecraft stores it as a byte.
        nbt.func_74768_a("Count", count);
        if (tag != null)
            nbt.func_218657_a("tag", tag.copy());
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(nbt.func_74779_i("id")), nbt.func_74762_e("Count"));
        if (nbt.func_74764_b("tag"))
            stack.tag = nbt.func_74775_l("tag").copy();
        return stack;
    }

    @Override
    public String toString() {
        return count + " " + (func_190926_b() ? "air" : item);
    }
}
