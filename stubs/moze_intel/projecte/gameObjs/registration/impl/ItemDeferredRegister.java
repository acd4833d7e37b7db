// Stand-in for ProjectE's item register: the base item properties.
package moze_intel.projecte.gameObjs.registration.impl;

import net.minecraft.item.Item;

public class ItemDeferredRegister {
    public static Item.Properties getBaseProperties() {
        return new Item.Properties();
    }
}
