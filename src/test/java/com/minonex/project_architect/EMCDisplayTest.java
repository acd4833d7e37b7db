/*
 * Checks the client EMC overlay through the recorded text of rendered frames. Each test makes the
 * owner the local player in a fresh client world. syncEmc changes the server value and pushes it
 * to the client copy, runTick advances the rate window, and frame returns what was drawn. The
 * display flag lives in the shared config, so it is switched back on after every test.
 */
package com.minonex.project_architect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import moze_intel.projecte.api.ProjectEAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EMCDisplayTest extends ModTestBase {
    private final Minecraft minecraft = Minecraft.func_71410_x();

    @BeforeEach
    void joinAsLocalPlayer() {
        minecraft.field_71441_e = new ClientWorld();
        minecraft.field_71439_g = new ClientPlayerEntity(minecraft.field_71441_e, owner.func_110124_au());
    }

    @AfterEach
    void showEmc() {
        // SHOW_EMC is static config shared by all tests, so a test that hides the display would
        // otherwise leave it hidden for the next one.
        PAConfig.SHOW_EMC.set(true);
    }

    private void syncEmc(long emc) {
        setEmc(owner.func_110124_au(), emc);
        ProjectEAPI.getTransmutationProxy().getKnowledgeProviderFor(owner.func_110124_au()).syncEmc(owner);
    }

    private List<String> frame() {
        minecraft.field_71466_p.drawn.clear();
        minecraft.renderFrame();
        return new ArrayList<>(minecraft.field_71466_p.drawn);
    }

    /**
     * The expected rates fit the change from 1000 measured over 100 ticks and scaled to 20 ticks.
     * So 500 gives +100, −1 truncates to 0 and draws no rate line, and −500 gives −100.
     */
    @Test
    void overlayShowsEmcAndTheTruncatedRateOver100Ticks() {
        syncEmc(1000);
        assertEquals(Collections.singletonList("10,10 EMC: 1000"), frame());
        syncEmc(1500);
        minecraft.runTick();
        assertEquals(Arrays.asList("10,10 EMC: 1500", "10,19 [GREEN] (+100)"), frame());
        syncEmc(999);
        minecraft.runTick();
        assertEquals(Collections.singletonList("10,10 EMC: 999"), frame());
        syncEmc(500);
        minecraft.runTick();
        assertEquals(Arrays.asList("10,10 EMC: 500", "10,19 [RED] (-100)"), frame());
    }

    /**
     * After rejoining while hidden, the reshown frame has no rate line. The 1000 → 1500 history
     * from before the join must therefore have been dropped.
     */
    @Test
    void aNewWorldResetsTheRingEvenWhileHidden() {
        syncEmc(1000);
        frame();
        syncEmc(1500);
        minecraft.runTick();
        PAConfig.SHOW_EMC.set(false);
        joinAsLocalPlayer();
        assertTrue(frame().isEmpty());
        PAConfig.SHOW_EMC.set(true);
        assertEquals(Collections.singletonList("10,10 EMC: 1500"), frame());
    }

    /**
     * The first press happens with no client world, so the flag must still be true. After joining,
     * each press flips it.
     */
    @Test
    void toggleKeyFlipsTheDisplayOnlyWithAWorldAndPlayer() {
        ModKeys.TOGGLE_DISPLAY_EMC.bind(86);
        minecraft.field_71441_e = null;
        KeyBinding.press(86);
        minecraft.runTick();
        assertTrue(PAConfig.SHOW_EMC.get());
        joinAsLocalPlayer();
        KeyBinding.press(86);
        minecraft.runTick();
        assertFalse(PAConfig.SHOW_EMC.get());
        KeyBinding.press(86);
        minecraft.runTick();
        assertTrue(PAConfig.SHOW_EMC.get());
    }
}
