/*
 * Stand-in for the Youbora analytics service's library (NPAW), which can't be had here: the options
 * of a view, a plain object that Gson stores. The setters keep the names their callers use.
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
    public void b(String value) {
        accountCode = value;
    }

    /** Content title. */
    public void k(String value) {
        contentTitle = value;
    }

    /** Program (series) title. */
    public void l(String value) {
        program = value;
    }

    /** User name. */
    public void c(String value) {
        username = value;
    }

    /** Extra parameters 1 to 8. */
    public void t(String value) {
        extraParams[0] = value;
    }

    public void u(String value) {
        extraParams[1] = value;
    }

    public void v(String value) {
        extraParams[2] = value;
    }

    public void w(String value) {
        extraParams[3] = value;
    }

    public void x(String value) {
        extraParams[4] = value;
    }

    public void A(String value) {
        extraParams[5] = value;
    }

    public void B(String value) {
        extraParams[6] = value;
    }

    public void C(String value) {
        extraParams[7] = value;
    }

    /** Content metadata. */
    public void a(Bundle metadata) {
        contentMetadata.clear();
        for (String key : metadata.keySet()) {
            contentMetadata.put(key, metadata.getString(key));
        }
    }
}
