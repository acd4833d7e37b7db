/*
 * Registers the mod's items: a block item for each link tier and for the interface, plus the link
 * configurator, the EMC coal and the EMC steak. The initializers below reference ModBlocks fields,
 * which triggers ModBlocks' class initialization, so its entries get queued too. Every item starts
 * from ProjectE's base item properties. Block items take those properties unchanged, while the
 * other items get an explicit maximum stack size.
 */
package com.minonex.project_architect.registry;

import com.minonex.project_architect.emc_link.EMCLinkConfigurator;
import com.minonex.project_architect.ownerable.OwnerAbleItem;
import com.minonex.project_architect.utility_items.EMCCoal;
import com.minonex.project_architect.utility_items.EMCSteak;

import java.util.function.Function;

import moze_intel.projecte.gameObjs.registration.impl.ItemDeferredRegister;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModItems {
    private ModItems() {}
    /**
     * Calling it forces class initialization, which hooks REGISTER to the mod event bus and queues
     * every item entry below.
     */
    public static void loadClass() {}

    public static final DeferredRegister<Item> REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, "project_architect");
    static {
        REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * Each block item is an OwnerAbleItem, so placing it records the placing player as owner of
     * the block's tile entity.
     */
    public static final RegistryObject<OwnerAbleItem> EMC_LINK_1 = createOwnerAble("emc_link_1", ModBlocks.EMC_LINK_1);
    public static final RegistryObject<OwnerAbleItem> EMC_LINK_2 = createOwnerAble("emc_link_2", ModBlocks.EMC_LINK_2);
    public static final RegistryObject<OwnerAbleItem> EMC_LINK_3 = createOwnerAble("emc_link_3", ModBlocks.EMC_LINK_3);
    public static final RegistryObject<OwnerAbleItem> EMC_LINK_4 = createOwnerAble("emc_link_4", ModBlocks.EMC_LINK_4);
    public static final RegistryObject<OwnerAbleItem> EMC_LINK_5 = createOwnerAble("emc_link_5", ModBlocks.EMC_LINK_5);
    public static final RegistryObject<OwnerAbleItem> EMC_LINK_6 = createOwnerAble("emc_link_6", ModBlocks.EMC_LINK_6);
    public static final RegistryObject<OwnerAbleItem> EMC_LINK_7 = createOwnerAble("emc_link_7", ModBlocks.EMC_LINK_7);

    public static final RegistryObject<OwnerAbleItem> EMC_INTERFACE = createOwnerAble("emc_interface", ModBlocks.EMC_INTERFACE);
    public static final RegistryObject<EMCLinkConfigurator> EMC_LINK_CONFIGURATOR = create("emc_link_configurator", EMCLinkConfigurator::new, 1);
    public static final RegistryObject<EMCCoal> EMC_COAL = create("emc_coal", EMCCoal::new, 16);
    public static final RegistryObject<EMCSteak> EMC_STEAK = create("emc_steak", EMCSteak::new, 1);



    private static Item.Properties createProperties() {
        return ItemDeferredRegister.getBaseProperties();
    }
    private static <T extends Item> RegistryObject<T> create(String name, Function<Item.Properties, T> factory) {
        return create(name, factory, 64);
    }
    private static <T extends Item> RegistryObject<T> create(String name, Function<Item.Properties, T> factory, int maxStack) {
        // The factory runs only when Forge fills the item registry, and maxStack is applied
        // through func_200917_a before the properties reach it.
        return REGISTER.register(name, () -> factory.apply(createProperties().func_200917_a(maxStack)));
    }
    private static RegistryObject<OwnerAbleItem> createOwnerAble(String name, RegistryObject<? extends Block> block) {
        // block.get() sits inside the supplier, so the block is resolved when items are registered
        // rather than during class initialization, before the block exists.
        return REGISTER.register(name, () -> new OwnerAbleItem(block.get(), createProperties()));
    }
}
