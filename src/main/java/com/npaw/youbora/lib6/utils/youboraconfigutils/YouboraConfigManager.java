/*
 * Keeps one Options object per process. It is loaded lazily from a JSON file named
 * "youbora_options" in the app's files directory and written back by storeOptions. getOptions must
 * run before storeOptions, which throws while nothing is cached. resetOptions replaces the cache
 * with a fresh Options and saves it immediately. The holder class builds the singleton the first
 * time getInstance is called.
 */
package com.npaw.youbora.lib6.utils.youboraconfigutils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.npaw.youbora.lib6.plugin.Options;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class YouboraConfigManager {

    private static class YouboraConfigManagerHolder {
        private static final YouboraConfigManager instance = new YouboraConfigManager();
    }

    public interface OnYouboraOptionsResetListener {
        void onReset();
    }

    private YouboraConfigManager() {
        // singleton, empty constuctor
    }

    public static YouboraConfigManager getInstance() {
        return YouboraConfigManagerHolder.instance;
    }

    private Options options;

    public Options getOptions(Context context) {

        String fileName = "youbora_options";

        // The file is read only while nothing is cached, so later changes to the file are not
        // picked up.
        if (options == null) {
            File file = new File(context.getFilesDir(), fileName);
            if (file.exists()) {
                try {

                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(
                                    new FileInputStream(file)
                            )
                    );

                    // Only the first line is parsed, which matches storeOptions writing the Gson
                    // JSON as a single line.
                    String jsonStr = in.readLine();
                    in.close();

                    Gson gson = new Gson();
                    options = gson.fromJson(jsonStr, Options.class);
                    Log.i("YouboraConfigManager", "loaded youbora config from file");
                } catch (Exception e) {
                    Log.wtf("YouboraConfigManager", "exception when loading config to file: " + e.toString());
                }
            }
        }
        // Covers a missing file, a failed read, or JSON that parses to null, so this method never
        // returns null.
        if (options == null) {
            options = new Options();
        }
        return options;
    }

    public void storeOptions(Context context) {
        if (options == null) {
            throw new IllegalStateException("storeOptions called before getOptions");
        }

        Gson gson = new Gson();
        String jsonStr = gson.toJson(options);

        String fileName = "youbora_options";

        File file = new File(context.getFilesDir(), fileName);
        // FileOutputStream truncates any existing file. Failures are only logged, so the cache can
        // differ from what is on disk.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jsonStr.getBytes("UTF-8"));
            out.flush();
            Log.i("YouboraConfigManager", "saved youbora config to file");
        } catch (Exception e) {
            Log.wtf("YouboraConfigManager", "exception when saving config to file: " + e.toString());
        }
    }

    public void resetOptions(Context context) {
        options = new Options();
        storeOptions(context);
    }

}
