/*
 * Registers the mod's blocks under the project_architect namespace through a Forge
 * DeferredRegister: seven EMC link tiers and one EMC interface. ModItems and ModTileEntities build
 * their items and tile types from these RegistryObjects, so each block entry has matching entries
 * there.
 */
package com.minonex.project_architect.registry;

import com.minonex.project_architect.emc_interface.EMCInterfaceBlock;
import com.minonex.project_architect.emc_link.EMCLinkBlock;

import net.minecraft.block.Block;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModBlocks {
    private ModBlocks() {}
    /**
     * Calling it does nothing but force class initialization. That hooks REGISTER to the mod event
     * bus and queues every block entry below.
     */
    public static void loadClass() {}

    public static final DeferredRegister<Block> REGISTER = DeferredRegister.create(ForgeRegistries.BLOCKS, "project_architect");
    static {
        REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * Each tier passes four times the value of the tier before it, from 1 up to 1024, and the last
     * tier passes Integer.MAX_VALUE.
     */
    public static final RegistryObject<EMCLinkBlock> EMC_LINK_1 = REGISTER.register("emc_link_1", () -> new EMCLinkBlock(1));
    public static final RegistryObject<EMCLinkBlock> EMC_LINK_2 = REGISTER.register("emc_link_2", () -> new EMCLinkBlock(4));
    public static final RegistryObject<EMCLinkBlock> EMC_LINK_3 = REGISTER.register("emc_link_3", () -> new EMCLinkBlock(16));
    public static final RegistryObject<EMCLinkBlock> EMC_LINK_4 = REGISTER.register("emc_link_4", () -> new EMCLinkBlock(64));
    public static final RegistryObject<EMCLinkBlock> EMC_LINK_5 = REGISTER.register("emc_link_5", () -> new EMCLinkBlock(256));
    public static final RegistryObject<EMCLinkBlock> EMC_LINK_6 = REGISTER.register("emc_link_6", () -> new EMCLinkBlock(1024));
    public static final RegistryObject<EMCLinkBlock> EMC_LINK_7 = REGISTER.register("emc_link_7", () -> new EMCLinkBlock(Integer.MAX_VALUE));

    public static final RegistryObject<EMCInterfaceBlock> EMC_INTERFACE = REGISTER.register("emc_interface", EMCInterfaceBlock::new);
}
