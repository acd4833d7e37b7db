/*
 * Registers the seven EMC link block tiers with Forge's deferred block registry under the
 * project_architect namespace. The static block runs on the class's first use, attaches the
 * register to the mod event bus, then queues each tier, so the blocks are built only when Forge
 * fires the block registry event. ModItems and ModTileEntities read these fields.
 */
package com.minonex.project_architect;

import com.minonex.project_architect.emc_link.EMCLinkBlock;

import net.minecraft.block.Block;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {

    private ModBlocks() {}
    /**
     * Has no body; a call only forces class initialization, which runs the static block.
     */
    public static void loadClass() {}
    public static final DeferredRegister<Block> REGISTER;

    public static final RegistryObject<Block> EMC_LINK_1;
    public static final RegistryObject<Block> EMC_LINK_2;
    public static final RegistryObject<Block> EMC_LINK_3;
    public static final RegistryObject<Block> EMC_LINK_4;
    public static final RegistryObject<Block> EMC_LINK_5;
    public static final RegistryObject<Block> EMC_LINK_6;
    public static final RegistryObject<Block> EMC_LINK_7;

    static {
        REGISTER = DeferredRegister.create(ForgeRegistries.BLOCKS, "project_architect");
        REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());

        // Each tier's cap is four times the previous one (1, 4, 16 up to 1024); the last tier uses
        // Integer.MAX_VALUE, which EMCLinkBlock's tooltip shows with its infinity message.
        EMC_LINK_1 = REGISTER.register("emc_link_1", () -> new EMCLinkBlock(1));
        EMC_LINK_2 = REGISTER.register("emc_link_2", () -> new EMCLinkBlock(4));
        EMC_LINK_3 = REGISTER.register("emc_link_3", () -> new EMCLinkBlock(16));
        EMC_LINK_4 = REGISTER.register("emc_link_4", () -> new EMCLinkBlock(64));
        EMC_LINK_5 = REGISTER.register("emc_link_5", () -> new EMCLinkBlock(256));
        EMC_LINK_6 = REGISTER.register("emc_link_6", () -> new EMCLinkBlock(1024));
        EMC_LINK_7 = REGISTER.register("emc_link_7", () -> new EMCLinkBlock(Integer.MAX_VALUE));
    }

}
