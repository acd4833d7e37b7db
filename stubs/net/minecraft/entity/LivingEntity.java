// Stand-in for Minecraft's living entity: held items and an item in use, finished when its duration has passed.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    private Hand activeHand = Hand.MAIN_HAND;
    private int useCount;

    protected LivingEntity(World world, UUID uuid) {
        super(world, uuid);
    }

    public abstract ItemStack func_184586_b(Hand hand);

    public abstract void setHeldItem(Hand hand, ItemStack stack);

    public void func_184598_c(Hand hand) {
        activeHand = hand;
        useCount = func_184586_b(hand).func_77973_b().func_77626_a(func_184586_b(hand));
    }

    public ItemStack func_213357_a(World world, ItemStack food) {
        // Returns the stack unshrunk; Minecraft's takes one item off.
        return food;
    }

    /**
     * Host step: one game tick of the entity.
     */
    public void tick() {
        if (useCount > 0 && --useCount == 0) {
            ItemStack stack = func_184586_b(activeHand);
            setHeldItem(activeHand, stack.func_77973_b().func_77654_b(stack, world, this));
        }
    }
}
