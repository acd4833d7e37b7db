/*
 * Integrates with The One Probe. The function from getFunction receives the probe API and
 * registers one info provider. That provider adds lines only when the probed block's tile entity
 * is an EMCLinkTileEntity. It shows the tile's configured item stack, its per-second transfer
 * limit, and whether NBT matching is on.
 */
package com.minonex.project_architect;

import com.minonex.project_architect.emc_link.EMCLinkTileEntity;

import java.util.function.Function;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class PATheOneProb {
    /**
     * The function's Void result is always null; its only effect is registering the provider on
     * the probe it is given.
     */
    public static Function<ITheOneProbe, Void> getFunction(){
        return PATheOneProb::apply;
    }
    private static Void apply(ITheOneProbe top){
        top.registerProvider(new EMCLinkProvider());
        return null;
    }

    private static class EMCLinkProvider implements IProbeInfoProvider {
        private final String ID = "project_architect:emc_link";

        public String getID() {
            return ID;
        }

        @Override
        public void addProbeInfo(ProbeMode probeMode, IProbeInfo info, PlayerEntity player, World world, BlockState state, IProbeHitData data) {
            // The tile entity at the hit position is looked up fresh each time the probe updates.
            // Any other block gets no extra lines.
            TileEntity tileEntity = world.func_175625_s(data.getPos());
            if (tileEntity instanceof EMCLinkTileEntity) {
                info.item(((EMCLinkTileEntity) tileEntity).setting);
                int max = ((EMCLinkTileEntity) tileEntity).max;
                // Integer.MAX_VALUE is treated as "no limit" and printed as Infinity instead of
                // the number.
                info.text(max == Integer.MAX_VALUE ? "Infinity items per second." : max + " items per second.");
                info.text(new TranslationTextComponent(((EMCLinkTileEntity) tileEntity).matchNBT ? "NBT matching enabled" : "NBT matching disabled"));
            }
        }
    }
}
