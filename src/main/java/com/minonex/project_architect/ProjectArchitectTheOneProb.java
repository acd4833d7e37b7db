/*
 * Shows an EMC link block's details in The One Probe's overlay: its configured item, its
 * per-second item limit and whether NBT matching is on. getFunction hands apply to the probe mod,
 * which calls it with the probe API; apply registers one provider.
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

public class ProjectArchitectTheOneProb {
    public static Function<ITheOneProbe, Void> getFunction() { return ProjectArchitectTheOneProb::apply; }
    private static Void apply(ITheOneProbe top) {
        top.registerProvider(new EMCLinkProvider());
        // Function must return a value, so the Void result is null.
        return null;
    }

    private static class EMCLinkProvider implements IProbeInfoProvider {

        private final String ID = "project_architect:emc_link";
        @Override
        public String getID()
        { return ID; }

        @Override public void addProbeInfo(ProbeMode probeMode, IProbeInfo iProbeInfo, PlayerEntity playerEntity, World world, BlockState blockState, IProbeHitData iProbeHitData) {
            // Any other block entity, or none at this position, adds nothing to the probe.
            TileEntity tile = world.func_175625_s(iProbeHitData.getPos());
            if (tile instanceof EMCLinkTileEntity) {
                iProbeInfo.item(((EMCLinkTileEntity)tile).setting);
                int max = ((EMCLinkTileEntity)tile).max;
                // Integer.MAX_VALUE reads as "Infinity"; a max of 64 gives "64 items per second."
                iProbeInfo.text(max == Integer.MAX_VALUE ? "Infinity items per second." : max + " items per second.");
                // matchNBT picks which translation key is shown.
                iProbeInfo.text(new TranslationTextComponent(((EMCLinkTileEntity)tile).matchNBT ? "NBT matching enabled" : "NBT matching disabled"));
            }
        }
    }
}
