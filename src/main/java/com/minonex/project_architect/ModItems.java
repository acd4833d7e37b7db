/*
 * Registers one EMCLinkItem for each EMC link block tier, reusing the block's registry name so
 * each item places its matching block. Reading ModBlocks fields in the static block initializes
 * ModBlocks first, so its block entries are queued before any item entry. The register is attached
 * to the mod event bus, and the items are built only when Forge fires the item registry event.
 */
package com.minonex.project_architect;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {

    private ModItems() {}
    public static void loadClass() {}
    public static final DeferredRegister<Item> REGISTER;

    public static final RegistryObject<EMCLinkItem> EMC_LINK_1;
    public static final RegistryObject<EMCLinkItem> EMC_LINK_2;
    public static final RegistryObject<EMCLinkItem> EMC_LINK_3;
    public static final RegistryObject<EMCLinkItem> EMC_LINK_4;
    public static final RegistryObject<EMCLinkItem> EMC_LINK_5;
    public static final RegistryObject<EMCLinkItem> EMC_LINK_6;
    public static final RegistryObject<EMCLinkItem> EMC_LINK_7;

    static {
        REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "project_architect");
        REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());

        EMC_LINK_1 = createEMCLink("emc_link_1", ModBlocks.EMC_LINK_1);
        EMC_LINK_2 = createEMCLink("emc_link_2", ModBlocks.EMC_LINK_2);
        EMC_LINK_3 = createEMCLink("emc_link_3", ModBlocks.EMC_LINK_3);
        EMC_LINK_4 = createEMCLink("emc_link_4", ModBlocks.EMC_LINK_4);
        EMC_LINK_5 = createEMCLink("emc_link_5", ModBlocks.EMC_LINK_5);
        EMC_LINK_6 = createEMCLink("emc_link_6", ModBlocks.EMC_LINK_6);
        EMC_LINK_7 = createEMCLink("emc_link_7", ModBlocks.EMC_LINK_7);
    }

    /**
     * block.get() sits inside the supplier because the block has no value until block registration
     * has run; Forge registers blocks before items, so the lookup succeeds there.
     */
    private static RegistryObject<EMCLinkItem> createEMCLink(String name, RegistryObject<Block> block) {
        return REGISTER.register(name, ()->new EMCLinkItem(block.get()));
    }

}
