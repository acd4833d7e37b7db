/*
 * Gives a tile entity a player owner and relays that owner's ProjectE EMC state to them. The owner
 * UUID is set from outside (OwnerAbleItem writes it on placement), saved under the "owner" NBT key
 * and restored on load. Subclasses call updateEMC or updateKnowledge after changing the owner's
 * knowledge. Both first resolve the owner's server player and do nothing when there is none.
 */
package com.minonex.project_architect.ownerable;

import java.util.UUID;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import moze_intel.projecte.api.ProjectEAPI;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class OwnerAbleTileEntity extends TileEntity {
    /**
     * Stays null until set. A null owner is skipped on save and comes back as null on load.
     */
    public UUID owner = null;

    public OwnerAbleTileEntity(TileEntityType<?> type) {
        super(type);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        if (owner != null)
            tag.func_74778_a("owner", owner.toString());
        return super.func_189515_b(tag);
    }
    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        super.func_230337_a_(state, tag);
        // Any string that UUID.fromString rejects clears the owner instead of failing the load.
        try {
            this.owner = UUID.fromString(tag.func_74779_i("owner"));
        } catch (IllegalArgumentException e) {
            this.owner = null;
        }
    }

    @Nullable
    public ServerPlayerEntity getServerPlayerOrNull() {
        // Returns null before a world is attached or when field_72995_K is set, so the player
        // lookup runs only through a server.
        if(field_145850_b == null || field_145850_b.field_72995_K)
            return null;

        MinecraftServer server = field_145850_b.func_73046_m();
        if (server == null)
            return null;

        return server.func_184103_al().func_177451_a(owner);
    }

    public IKnowledgeProvider getOwnerKnowledge() {
        return ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner);
    }
    public void updateEMC() {
        ServerPlayerEntity player = getServerPlayerOrNull();
        if(player != null)
            getOwnerKnowledge().syncEmc(player);
    }
    public void updateKnowledge() {
        ServerPlayerEntity player = getServerPlayerOrNull();
        if(player != null)
            getOwnerKnowledge().sync(player);
    }
}
