/*
 * Stand-in for the Amazon in-app purchasing SDK (billing), which can't join the build here: the store's successful answer to a command,
 * with its data.
 */
package com.amazon.venezia.command;

import java.util.Map;

public class SuccessResult {
    private final Map<String, Object> data;

    public SuccessResult(Map<String, Object> data) {
        this.data = data;
    }

    public Map getData() {
        return data;
    }
}
