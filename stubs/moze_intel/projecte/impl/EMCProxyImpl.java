// Stand-in for ProjectE's EMC proxy: EMC values per item, set as ProjectE's setemc command does; selling pays the full value.
package moze_intel.projecte.impl;

import java.util.HashMap;
import java.util.Map;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.emc.nbt.NBTManager;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class EMCProxyImpl {
    private final Map<ItemInfo, Long> values = new HashMap<>();

    /**
     * Host step: sets an item's EMC value.
     */
    public void setValue(Item item, long value) {
        values.put(ItemInfo.fromItem(item), value);
    }

    public long getValue(ItemInfo info) {
        return values.getOrDefault(NBTManager.getPersistentInfo(info), 0L);
    }

    public long getValue(ItemStack stack) {
        return getValue(ItemInfo.fromStack(stack));
    }

    public long getSellValue(ItemStack stack) {
        return getValue(stack);
    }

    public boolean hasValue(ItemStack stack) {
        return getValue(stack) > 0;
    }
}
