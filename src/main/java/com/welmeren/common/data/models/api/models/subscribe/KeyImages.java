/*
 * Image references for the subscription, login and logout screens, parsed from JSON and read
 * through getters that filter each field through Utils.nullToEmpty.
 */
package com.welmeren.common.data.models.api.models.subscribe;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

public class KeyImages {

    @SerializedName("iap_background")
    private String iapBackground;
    @SerializedName("iap_image")
    private String iapImage;
    @SerializedName("login_background")
    private String loginBackground;
    @SerializedName("logout_background")
    private String logoutBackground;

    /**
     * Each getter maps one snake_case key, such as iap_background, to its field.
     */
    public String getIapBackground() {
        return Utils.nullToEmpty(iapBackground);
    }

    public String getIapImage() {
        return Utils.nullToEmpty(iapImage);
    }

    public String getLoginBackground() {
        return Utils.nullToEmpty(loginBackground);
    }

    public String getLogoutBackground() {
        return Utils.nullToEmpty(logoutBackground);
    }

}
