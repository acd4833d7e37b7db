// Stand-in for Minecraft's player: 36 inventory slots (slot 0 in the main hand), food, chat, and the host's right clicks.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final List<ItemStack> inventory = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
    private ItemStack offHand = ItemStack.field_190927_a;
    public final List<ITextComponent> chat = new ArrayList<>();
    public int foodLevel = 20;
    public float saturation = 5;

    public PlayerEntity(World world, UUID uuid) {
        super(world, uuid);
        // Joins the world's player list on construction, where Minecraft adds a player only when
        // the world takes it in as an entity.
        world.players.add(this);
    }

    @Override
    public ItemStack func_184586_b(Hand hand) {
        // The main hand is always slot 0 here, not the selected hotbar slot, and inventory ticks
        // mark only slot 0 as selected.
        return hand == Hand.MAIN_HAND ? inventory.get(0) : offHand;
    }

    @Override
    public void setHeldItem(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND)
            inventory.set(0, stack);
        else
            offHand = stack;
    }

    @Override
    public void func_145747_a(ITextComponent text, UUID sender) {
        chat.add(text);
    }

    public boolean func_71043_e(boolean ignoreHunger) {
        return ignoreHunger || foodLevel < 20;
    }

    @Override
    public ItemStack func_213357_a(World world, ItemStack stack) {
        Food food = stack.func_77973_b().getFood();
        if (food != null) {
            foodLevel = Math.min(foodLevel + food.hunger, 20);
            saturation = Math.min(saturation + food.hunger * food.saturation * 2, foodLevel);
        }
        // The stack comes back unshrunk, whereas Minecraft's onFoodEaten takes one item off
        // outside creative mode.
        return stack;
    }

    @Override
    public void tick() {
        for (int slot = 0; slot < inventory.size(); slot++) {
            ItemStack stack = inventory.get(slot);
            if (!stack.func_190926_b())
                stack.func_77973_b().func_77663_a(stack, world, this, slot, slot == 0);
        }
        super.tick();
    }

    /**
     * Host step: a right click on the block at pos, in Minecraft's order: the held item's
     * onItemUseFirst, the block, then the item's func_195939_a.
     */
    public ActionResultType rightClickBlock(Hand hand, BlockPos pos) {
        ItemStack stack = func_184586_b(hand);
        ItemUseContext context = new ItemUseContext(this, hand, pos);
        ActionResultType result = stack.func_190926_b() ? ActionResultType.PASS : stack.func_77973_b().onItemUseFirst(stack, context);
        BlockState state = world.getBlockState(pos);
        if (result == ActionResultType.PASS && state != null)
            result = state.func_177230_c().func_225533_a_(state, world, pos, this, hand, new BlockRayTraceResult());
        if (result == ActionResultType.PASS && !stack.func_190926_b())
            result = stack.func_77973_b().func_195939_a(context);
        return result;
    }

    /**
     * Host step: a right click with the held item in the air.
     */
    public ActionResultType rightClickItem(Hand hand) {
        ActionResult<ItemStack> result = func_184586_b(hand).func_77973_b().func_77659_a(world, this, hand);
        setHeldItem(hand, result.getResult());
        return result.getType();
    }
}
