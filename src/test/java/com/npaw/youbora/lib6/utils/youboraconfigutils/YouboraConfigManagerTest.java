/*
 * Checks that YouboraConfigManager writes Options as JSON to the youbora_options file and that
 * ResetClickListener wipes it. The manager is a shared singleton, so the test resets it first. It
 * then clears the cached options by reflection to show that values are read back from the file.
 */
package com.npaw.youbora.lib6.utils.youboraconfigutils;

import android.content.Context;

import com.npaw.youbora.lib6.plugin.Options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YouboraConfigManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final YouboraConfigManager manager = YouboraConfigManager.getInstance();

    private String stored() throws Exception {
        // Reads the whole file as UTF-8 on each call, so each assertion sees what the last store
        // wrote.
        return new String(Files.readAllBytes(new File(context.getFilesDir(), "youbora_options").toPath()), "UTF-8");
    }

    @Test
    public void storesOptionsAsJsonAndResetsThem() throws Exception {
        // Starting from a reset keeps options left by another test from reaching the stored JSON.
        manager.resetOptions(context);
        Options options = manager.getOptions(context);
        options.setAccountCode("account-1");
        manager.storeOptions(context);
        assertTrue(stored(), stored().contains("\"accountCode\":\"account-1\""));

        // read back from the file by a fresh manager state
        Field cached = YouboraConfigManager.class.getDeclaredField("options");
        cached.setAccessible(true);
        // With the cached field set to null, getOptions must load from the file, so accountCode
        // survives and contentTitle is added after it.
        cached.set(manager, null);
        manager.getOptions(context).setContentTitle("title");
        manager.storeOptions(context);
        assertTrue(stored(), stored().contains("\"accountCode\":\"account-1\",\"contentTitle\":\"title\""));

        // The listener's fields are set directly, and onClick is called with a null dialog and
        // button 0; the reset has to clear the account and call the callback.
        ResetClickListener reset = new ResetClickListener();
        reset.context = context;
        reset.manager = manager;
        boolean[] notified = {false};
        reset.listener = () -> notified[0] = true;
        reset.onClick(null, 0);

        assertTrue(notified[0]);
        assertFalse(stored(), stored().contains("account-1"));
    }
}
