// Stand-in for Minecraft's key binding: its key and the presses not yet taken.
package net.minecraft.client.settings;

import net.minecraft.client.Minecraft;

public class KeyBinding {
    private int keyCode;
    private int pressTime;

    /**
     * Unlike Minecraft, the constructor registers nothing, so press reaches only bindings in
     * keyBindings.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public boolean func_151468_f() {
        if (pressTime == 0)
            return false;
        pressTime--;
        return true;
    }

    /**
     * Host step: the player binds it to a key on the controls screen.
     */
    public void bind(int keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * Host step: a press of the key reaches each registered binding on it.
     */
    public static void press(int keyCode) {
        for (KeyBinding binding : Minecraft.func_71410_x().keyBindings)
            if (binding.keyCode == keyCode)
                binding.pressTime++;
    }
}
