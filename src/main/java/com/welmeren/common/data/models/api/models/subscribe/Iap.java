/*
 * Subscription offer content parsed from JSON: Google and Amazon product ids, background image,
 * bullet texts, disclaimer and button text. Display text getters use Utils.nullToEmpty, and the
 * four store ids are returned raw.
 */
package com.welmeren.common.data.models.api.models.subscribe;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

public class Iap {
    /**
     * The four store id fields read keys named *_iap_package_name_N, with Google ids under
     * android_ keys and Amazon ids under amazon_ keys.
     */
    @SerializedName("android_iap_package_name_1")
    private String googleSkuId1;
    @SerializedName("android_iap_package_name_2")
    private String googleSkuId2;
    @SerializedName("amazon_iap_package_name_1")
    private String amazonSkuId1;
    @SerializedName("amazon_iap_package_name_2")
    private String amazonSkuId2;
    @SerializedName("background_image")
    private String backgroundImage;
    @SerializedName("bullet_1")
    private String bullet1;
    @SerializedName("bullet_2")
    private String bullet2;
    @SerializedName("bullet_3")
    private String bullet3;
    @SerializedName("bullet_4")
    private String bullet4;
    @SerializedName("disclaimer")
    private String disclaimer;
    @SerializedName("pack_name")
    private String packName;
    @SerializedName("subscribe_button")
    private String subscribeButton;
    @SerializedName("subscribe_text")
    private String subscribeText;

    /**
     * Store id getters return null when the key is missing, so callers must check before using the
     * id.
     */
    public String getAmazonSkuId1() {
        return amazonSkuId1;
    }

    public String getAmazonSkuId2() {
        return amazonSkuId2;
    }

    /**
     * Display strings from here on go through Utils.nullToEmpty.
     */
    public String getBackgroundImage() {
        return Utils.nullToEmpty(backgroundImage);
    }

    public String getBullet1() {
        return Utils.nullToEmpty(bullet1);
    }

    public String getBullet2() {
        return Utils.nullToEmpty(bullet2);
    }

    public String getBullet3() {
        return Utils.nullToEmpty(bullet3);
    }

    public String getBullet4() {
        return Utils.nullToEmpty(bullet4);
    }

    public String getDisclaimer() {
        return Utils.nullToEmpty(disclaimer);
    }

    public String getGoogleSkuId1() { return googleSkuId1; }

    public String getGoogleSkuId2() {
        return googleSkuId2;
    }

    public String getPackName() {
        return Utils.nullToEmpty(packName);
    }

    public String getSubscribeButton() {
        return Utils.nullToEmpty(subscribeButton);
    }

    public String getSubscribeText() {
        return Utils.nullToEmpty(subscribeText);
    }

}
