/*
 * Stand-in for the Youbora analytics service's library (NPAW), which can't be had here: the options
 * of a view, a plain object that Gson stores.
 */
package com.npaw.youbora.lib6.plugin;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class Options {
    String accountCode;
    String contentTitle;
    String program;
    String username;
    String[] extraParams = new String[10];
    Map<String, String> contentMetadata = new HashMap<>();

    /** Account code. */
    public void setAccountCode(String value) {
        accountCode = value;
    }

    /** Content title. */
    public void setContentTitle(String value) {
        contentTitle = value;
    }

    /** Program (series) title. */
    public void setProgram(String value) {
        program = value;
    }

    /** User name. */
    public void setUsername(String value) {
        username = value;
    }

    /** Extra parameters 1 to 8. */
    public void setExtraparam1(String value) {
        extraParams[0] = value;
    }

    public void setExtraparam2(String value) {
        extraParams[1] = value;
    }

    public void setExtraparam3(String value) {
        extraParams[2] = value;
    }

    public void setExtraparam4(String value) {
        extraParams[3] = value;
    }

    public void setExtraparam5(String value) {
        extraParams[4] = value;
    }

    public void setExtraparam6(String value) {
        extraParams[5] = value;
    }

    public void setExtraparam7(String value) {
        extraParams[6] = value;
    }

    public void setExtraparam8(String value) {
        extraParams[7] = value;
    }

    /** Content metadata. */
    public void setContentMetadata(Bundle metadata) {
        contentMetadata.clear();
        for (String key : metadata.keySet()) {
            contentMetadata.put(key, metadata.getString(key));
        }
    }
}
