/*
 * Registers the mod's tile entity types, each tied to the blocks allowed to host it. All seven
 * link tiers share one EMCLinkTileEntity type, and the interface block gets its own type. Both
 * come from the generic create helper.
 */
package com.minonex.project_architect.registry;

import com.minonex.project_architect.emc_interface.EMCInterfaceTileEntity;
import com.minonex.project_architect.emc_link.EMCLinkTileEntity;

import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModTileEntities {
    private ModTileEntities() {}
    /**
     * Calling it forces class initialization, which queues both tile types.
     */
    public static void loadClass() {}


    public static final DeferredRegister<TileEntityType<?>> REGISTER = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "project_architect");
    static {
        REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public static final RegistryObject<TileEntityType<EMCLinkTileEntity>> EMC_LINK = create("emc_link", EMCLinkTileEntity::new, ModBlocks.EMC_LINK_1, ModBlocks.EMC_LINK_2, ModBlocks.EMC_LINK_3, ModBlocks.EMC_LINK_4, ModBlocks.EMC_LINK_5, ModBlocks.EMC_LINK_6, ModBlocks.EMC_LINK_7);
    public static final RegistryObject<TileEntityType<EMCInterfaceTileEntity>> EMC_INTERFACE = create("emc_interface", EMCInterfaceTileEntity::new, ModBlocks.EMC_INTERFACE);

    @SafeVarargs
    public static <T extends TileEntity> RegistryObject<TileEntityType<T>> create(String name, Supplier<T> factory, RegistryObject<? extends Block>... blocks) {
        return REGISTER.register(name, () -> {
            // The blocks are resolved inside the supplier, when the tile type registry fills after
            // the blocks exist. A block passed twice collapses into one entry of the Set.
            Set<Block> blockSet = Stream.of(blocks).map(RegistryObject::get).collect(Collectors.toSet());
            return new TileEntityType<>(factory, blockSet, null);
        });
    }
}
