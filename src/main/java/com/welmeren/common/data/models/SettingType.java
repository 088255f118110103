/*
 * Names the settings entries by their string values, converting both ways through from and
 * toString.
 */
package com.welmeren.common.data.models;

public enum SettingType {
    RATE("rate"),
    SHARE("share"),
    ZENDESK("zendesk"),
    EMAIL("email"),
    URI("url"),
    TERMS("terms"),
    PRIVACY("privacy"),
    ABOUT("about");

    private final String value;

    SettingType(String value) {
        this.value = value;
    }

    /**
     * The match is exact and case-sensitive. Unknown values and null return null, so callers must
     * check the result.
     */
    public static SettingType from(String value) {
        for (SettingType settingType : SettingType.values()) {
            if (settingType.value.equals(value)) return settingType;
        }
        return null;
    }

    @Override
    public String toString() {
        return value;
    }
}
