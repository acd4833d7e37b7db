/*
 * Tile entity that exposes its owner's ProjectE EMC as an item handler on every side. Inserting
 * into slot 0 converts items to EMC at their sell value and teaches them to the owner. Each slot
 * from 1 upward stands for one item the owner knows. Its count is how many the owner can afford,
 * and extracting from it deducts EMC. The known-item array is cached in `info` and cleared every
 * tick, so slot numbers follow the owner's knowledge and can shift between ticks.
 */
package com.minonex.project_architect.emc_interface;

import com.minonex.project_architect.ownerable.OwnerAbleTileEntity;
import com.minonex.project_architect.registry.ModTileEntities;

import java.math.BigInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.ProjectEAPI;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.emc.nbt.NBTManager;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class EMCInterfaceTileEntity extends OwnerAbleTileEntity implements IItemHandler, ITickableTileEntity {
	/**
	 * Cached snapshot of the owner's known items; null means getInfo must rebuild it.
	 */
	private ItemInfo[] info;
	public EMCInterfaceTileEntity() {
		super(ModTileEntities.EMC_INTERFACE.get());
	}
	
	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		// Only the item handler capability is answered, and it is answered with this object
		// itself, for any side.
		return 
			cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY 
				? LazyOptional.of(() -> (T) this) 
				: super.getCapability(cap, side);
	}
	
	@Override
	public void func_73660_a() {
		// Clearing the cache each tick means knowledge changes show up in the slot layout at most
		// one tick late.
		info = null;
	}
	public ItemInfo[] getInfo(){
		return info == null 
				? (info = getOwnerKnowledge().getKnowledge().toArray(new ItemInfo[0])) 
				: info;
	}
	private int getMax(int slot) {
		try {
			// Affordable count is total EMC divided by the item's value. For example, 1000 EMC at
			// 64 per item gives 15. A quotient too large for an int throws in intValueExact, and a
			// zero value throws in divide; both cases return Integer.MAX_VALUE.
			BigInteger val = getOwnerKnowledge().getEmc().divide(BigInteger.valueOf(ProjectEAPI.getEMCProxy().getValue(getInfo()[slot])));
			return val.intValueExact();
		} catch (ArithmeticException e) {
			return Integer.MAX_VALUE;
		}
	}
	// slot 0 takes inserted items, the other slots expose the owner's known items
	@Override
	public int getSlots() {
		return getInfo().length + 1;
	}

	@Override
	@Nonnull
	public ItemStack getStackInSlot(int slot) {
		if (owner == null)
			return ItemStack.field_190927_a;
		getInfo();
		// Slot 0 is input-only and always reads empty. Slot n maps to info[n-1], so n must be at
		// most info.length.
		if (slot <= 0 || info.length < slot)
			return ItemStack.field_190927_a;
		int max = this.getMax(slot - 1);
		if (max <= 0)
			return ItemStack.field_190927_a;
		ItemStack item = 
				info[slot - 1].createStack();
		// The count can be far above a normal stack size, which getSlotLimit permits.
		item.func_190920_e(max);
		return item;
	}

	@Override
	@Nonnull
	public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
		// Only slot 0 accepts items, and only when an owner is set and the stack is non-empty with
		// an EMC value; otherwise the whole stack is handed back.
		if (slot != 0 || owner == null || !ProjectEAPI.getEMCProxy().hasValue(stack) || stack.func_190926_b())
			return stack;
		getInfo();
		ItemInfo info = ItemInfo.fromStack(stack);
		// Refuses any stack whose ItemInfo would change under NBTManager.getPersistentInfo.
		if (!NBTManager.getPersistentInfo(info).equals(info))
			return stack;
		// Works on a one-item copy, so the caller's stack is not modified; the original count is
		// kept for the EMC total.
		stack = stack.func_77946_l();
		int count = stack.func_190916_E();
		stack.func_190920_e(1);
		if (count <= 0)
			return stack;
		// Simulation reports the whole stack as accepted without changing any EMC.
		if (simulate)
			return ItemStack.field_190927_a;
		long value = ProjectEAPI.getEMCProxy().getSellValue(stack);
		IKnowledgeProvider knowledge = getOwnerKnowledge();
		// For example, a sell value of 32 for 10 items adds 320 EMC.
		BigInteger addValue = BigInteger.valueOf(value).multiply(BigInteger.valueOf(count));
		knowledge.setEmc(knowledge.getEmc().add(addValue));
		// A newly learned item does not get a slot until the next tick clears the cached array.
		if (knowledge.addKnowledge(stack))
			updateKnowledge();
		updateEMC();
		return ItemStack.field_190927_a;
	}

	@Override
	@Nonnull
	public ItemStack extractItem(int slot, int count, boolean simulate) {
		if (owner == null || slot <= 0 || getInfo().length < slot)
			return ItemStack.field_190927_a;
		getInfo();
		// The request is clamped to what the owner can afford.
		count = Math.min(count, getMax(slot - 1));
		if (count <= 0)
			return ItemStack.field_190927_a;
		ItemStack item = 
				info[slot - 1]
				.createStack();
		item.func_190920_e(count);
		if (simulate)
			return item;
		// Cost uses the full EMC value, not the sell value used when inserting.
		long value = ProjectEAPI.getEMCProxy().getValue(info[slot - 1]);
		BigInteger removeValue = BigInteger.valueOf(value).multiply(BigInteger.valueOf(count));
		IKnowledgeProvider knowledge = getOwnerKnowledge();
		knowledge.setEmc(knowledge.getEmc().subtract(removeValue));
		updateEMC();
		return item;
	}

	@Override
	public int getSlotLimit(int slot) {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
		return ProjectEAPI.getEMCProxy().hasValue(stack);
	}
	
}
