// Stand-in for ProjectE's NBT manager: no persistent NBT processors run here, so no NBT is kept.
package moze_intel.projecte.emc.nbt;

import moze_intel.projecte.api.ItemInfo;

public final class NBTManager {
    private NBTManager() {}

    public static ItemInfo getPersistentInfo(ItemInfo info) {
        return ItemInfo.fromItem(info.getItem());
    }
}
