/*
 * Exposes the link as a two-slot item handler tied to an owner's EMC. Slot 1 accepts items that
 * have an EMC value and credits their sell value to the owner, while slot 0 offers copies of
 * setting, paid for out of that EMC. Inserts and extracts share one budget, remaining, which the
 * tick refills to max whenever the game time is a multiple of 20. Insert, extract and the slot-0
 * view refuse everything while owner is null, and max is restored from the block on load rather
 * than from NBT.
 */
package com.minonex.project_architect.emc_link;

import com.minonex.project_architect.ownerable.OwnerAbleTileEntity;
import com.minonex.project_architect.registry.ModTileEntities;

import java.math.BigInteger;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.ProjectEAPI;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.emc.nbt.NBTManager;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

@MethodsReturnNonnullByDefault
@ParametersAreNonnullByDefault
public class EMCLinkTileEntity extends OwnerAbleTileEntity implements IItemHandler, ITickableTileEntity {

    public int max;
    public int remaining;
    /**
     * The item that slot 0 hands out; an empty stack disables extraction.
     */
    public ItemStack setting;
    public boolean matchNBT;

    public EMCLinkTileEntity(int max) {
        super(ModTileEntities.EMC_LINK.get());
        this.max = max;
        this.remaining = max;
        this.setting = ItemStack.field_190927_a;
    }

    public EMCLinkTileEntity() {
        this(1);
    }

    @Override
    public void func_73660_a() {
        if (field_145850_b == null) return;
        if (field_145850_b.func_82737_E() % 20L != 0L) return;
        // The budget is reset, not added to: with max 64, at most 64 items in total move in and
        // out per 20-tick window.
        remaining = max;
    }

    public ItemStack setSetting(ItemStack item) {
        // Stores the stack rebuilt from its persistent info, which drops NBT that ProjectE's
        // NBTManager does not keep, then marks the tile dirty and returns the normalized stack.
        setting = NBTManager.getPersistentInfo(ItemInfo.fromStack(item)).createStack();
        func_70296_d();
        return setting;
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, Direction face) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return LazyOptional.of(()->this).cast();
        }
        return super.getCapability(cap, face);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        super.func_230337_a_(state, tag);
        System.out.println("load "+tag.func_74764_b("owner"));
        Block block = state.func_177230_c();
        // max comes from the block because it is never saved; on any other block it keeps the
        // constructor value.
        if (block instanceof EMCLinkBlock) this.max = ((EMCLinkBlock) block).max;
        remaining = tag.func_74762_e("remaining");
        matchNBT = tag.func_74767_n("matchNBT");
        setSetting(ItemStack.func_199557_a(tag.func_74775_l("item")));
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        System.out.println("save " + (owner != null));
        tag.func_74768_a("remaining", remaining);
        tag.func_74757_a("matchNBT", matchNBT);
        tag.func_218657_a("item", setting.serializeNBT());
        return super.func_189515_b(tag);
    }

    @Override
    public int getSlots() {
        return 2;
    }

    @Nonnull
    @Override
    public ItemStack getStackInSlot(int slot) {
        // The reported count is what the owner's EMC can pay for and is not capped by remaining or
        // max: EMC 1000 with a setting value of 64 shows 15.
        if (slot != 0 || owner == null || setting.func_190926_b()) return ItemStack.field_190927_a;
        int count = getMaxExtract();
        if (count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack content = setting.func_77946_l();
        content.func_190920_e(count);
        return content;
    }

    @Nonnull
    @Override
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        // Returning the stack unchanged means nothing was accepted.
        if (slot != 1 || remaining <= 0 || owner == null || !ProjectEAPI.getEMCProxy().hasValue(stack)) {
            return stack;
        }
        ItemInfo info = ItemInfo.fromStack(stack);
        // With matchNBT on, a stack carrying NBT beyond its persistent info is refused.
        if (matchNBT && !NBTManager.getPersistentInfo(info).equals(info)) return stack;
        // A one-item copy prices a single unit and is what addKnowledge learns; the real count is
        // kept in count.
        stack = stack.func_77946_l();
        int count = stack.func_190916_E();
        stack.func_190920_e(1);
        if (count < 0) return stack;
        // Takes at most the remaining budget: 40 offered with remaining 16 credits 16 and returns
        // 24.
        int addCount = Math.min(count, remaining);
        if (!simulate) {
            long value = ProjectEAPI.getEMCProxy().getSellValue(stack);
            IKnowledgeProvider knowledgeProvider = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner);
            // The total is computed in BigInteger, so the per-unit value times the count cannot
            // overflow a long; for example, a sell value of 32 times 16 adds 512 EMC.
            BigInteger addValue = BigInteger.valueOf(value).multiply(BigInteger.valueOf(addCount));
            knowledgeProvider.setEmc(knowledgeProvider.getEmc().add(addValue));
            if (knowledgeProvider.addKnowledge(stack)) updateKnowledge();
            remaining -= addCount;
            this.func_70296_d();
            updateEMC();
        }
        if (addCount == count) return ItemStack.field_190927_a;
        stack.func_190920_e(count - addCount);
        return stack;
    }

    @Nonnull
    @Override
    public ItemStack extractItem(int slot, int count, boolean simulate) {
        if (slot != 0 || remaining <= 0 || owner == null || setting.func_190926_b()) return ItemStack.field_190927_a;
        // The amount is limited by the request, by what the EMC pays for and by the budget: asking
        // for 64 with 15 affordable and 16 remaining gives 15.
        int removeCount = Math.min(count, Math.min(getMaxExtract(), remaining));
        if (removeCount <= 0) return ItemStack.field_190927_a;
        if (!simulate) {
            // Extraction charges the full EMC value, while insertion credits only the sell value.
            long value = ProjectEAPI.getEMCProxy().getValue(setting);
            BigInteger removeValue = BigInteger.valueOf(value).multiply(BigInteger.valueOf(removeCount));
            IKnowledgeProvider knowledgeProvider = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner);
            knowledgeProvider.setEmc(knowledgeProvider.getEmc().subtract(removeValue));
            remaining -= removeCount;
            this.func_70296_d();
            updateEMC();
        }
        // The same stack is returned when simulating, so callers see what a real extract would
        // give.
        ItemStack stack = setting.func_77946_l();
        stack.func_190920_e(removeCount);
        return stack;
    }

    private int getMaxExtract() {
        IKnowledgeProvider knowledgeProvider = ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner);
        // Integer division rounds down, so leftover EMC worth less than one unit is not counted;
        // quotients beyond the int range are reported as Integer.MAX_VALUE.
        BigInteger maxExtract = knowledgeProvider.getEmc().divide(BigInteger.valueOf(ProjectEAPI.getEMCProxy().getValue(setting)));
        try {
            return maxExtract.intValueExact();
        }catch (ArithmeticException ex) {
            return Integer.MAX_VALUE;
        }

    }

    @Override
    public int getSlotLimit(int slot) {
        return max;
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        // The slot 1 checks match insertItem's except for the budget and matchNBT, so a stack
        // reported valid may still be refused.
        return (slot == 0 && setting.func_77969_a(stack)) || (slot == 1 && owner != null && ProjectEAPI.getEMCProxy().hasValue(stack));
    }
}
