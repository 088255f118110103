/*
 * Maps the API's free-tag code to paid or free by exact string match.
 */
package com.welmeren.common.data.mappers.enums;

import java.io.Serializable;

public enum FreeTag implements Serializable {
    PAID("0"), FREE("1");
    private String code;

    FreeTag(String code) {
        this.code = code;
    }

    /**
     * Returns FREE only for "1". The code "0", any other code and null all give PAID, since equals
     * on a constant's code is false for null.
     */
    public static FreeTag fromCode(String code) {
        for (FreeTag status : FreeTag.values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return PAID;
    }
}
