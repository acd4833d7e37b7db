/*
 * Registers a single tile entity type shared by all seven EMC link tiers. The type's factory is
 * EMCLinkTileEntity's no-argument constructor, which starts with a cap of 1; the tier's real cap
 * comes from EMCLinkBlock.createTileEntity, or from the block state when the tile is loaded.
 */
package com.minonex.project_architect;

import com.minonex.project_architect.emc_link.EMCLinkTileEntity;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModTileEntities {

    private ModTileEntities() {}
    public static void loadClass() {}
    public static final DeferredRegister<TileEntityType<?>> REGISTER;

    public static final RegistryObject<TileEntityType<EMCLinkTileEntity>> EMC_LINK;

    static {
        REGISTER = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "project_architect");
        REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());

        EMC_LINK = create("emc_link", EMCLinkTileEntity::new,
                ModBlocks.EMC_LINK_1,
                ModBlocks.EMC_LINK_2,
                ModBlocks.EMC_LINK_3,
                ModBlocks.EMC_LINK_4,
                ModBlocks.EMC_LINK_5,
                ModBlocks.EMC_LINK_6,
                ModBlocks.EMC_LINK_7
        );
    }

    /**
     * The valid-block set is built inside the supplier because the block RegistryObjects resolve
     * only after block registration; duplicates collapse in the HashSet, and the null third
     * argument means no data fixer type.
     */
    @SafeVarargs
    public static <T extends TileEntity> RegistryObject<TileEntityType<T>> create(String name, Supplier<T> factory, RegistryObject<Block>... blocks) {
        return REGISTER.register(name, () -> {
            Set<Block> blockSet = new HashSet<>();
            for (RegistryObject<Block> block : blocks) blockSet.add(block.get());
            return new TileEntityType<>(factory, blockSet, null);
        });
    }
}
