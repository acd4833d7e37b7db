// Stand-in for Minecraft's item with Forge's hooks, each with the vanilla default.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    @Nullable
    private final Food food;

    public Item(Item.Properties properties) {
        this.food = properties.food;
    }

    /**
     * Always passes, food included, unlike Minecraft, where a food item starts being eaten or
     * fails when the player cannot eat.
     */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return new ActionResult<>(ActionResultType.PASS, player.func_184586_b(hand));
    }

    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.NONE;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    /**
     * Returns the stack unchanged even for food, unlike Minecraft, which has the entity eat it.
     */
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        return stack;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public boolean func_219971_r() {
        return food != null;
    }

    @Nullable
    public Food getFood() {
        return food;
    }

    public boolean func_77634_r() {
        return false;
    }

    public boolean hasContainerItem(ItemStack stack) {
        return func_77634_r();
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return ItemStack.field_190927_a;
    }

    public int getBurnTime(ItemStack stack, @Nullable IRecipeType<?> type) {
        return -1;
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    @Override
    public String toString() {
        String name = ForgeRegistries.ITEMS.getKey(this);
        return name.substring(name.indexOf(':') + 1);
    }

    public static class Properties {
        private Food food;

        /**
         * The stack size is ignored here, unlike Minecraft, which sets it.
         */
        public Properties func_200917_a(int maxStackSize) {
            return this;
        }

        public Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }
    }
}
