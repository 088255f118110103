/*
 * First subscription screen content parsed from JSON: disclaimer, button text, four upsell points,
 * and one Google and one Amazon product id string. Text getters filter through Utils.nullToEmpty,
 * and the two id strings are returned raw.
 */
package com.welmeren.common.data.models.api.models.subscribe;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.utils.Utils;

public class InitialIapPage {

    @SerializedName("disclaimer")
    private String disclaimer;
    @SerializedName("subscribe_button")
    private String subscribeButton;
    @SerializedName("upsell_point_1")
    private String upsellPoint1;
    @SerializedName("upsell_point_2")
    private String upsellPoint2;
    @SerializedName("upsell_point_3")
    private String upsellPoint3;
    @SerializedName("upsell_point_4")
    private String upsellPoint4;
    /**
     * Each store's ids arrive as one String field, not a list, and are kept unparsed.
     */
    @SerializedName("all_iap_sku")
    private String allIapSku;
    @SerializedName("all_iap_sku_amazon")
    private String allIapSkuAmazon;

    /**
     * Getter names differ from field names: this returns allIapSkuAmazon, and getGoogleIapSkus
     * returns allIapSku. Both are null when their key is absent.
     */
    public String getAmazonIapSkus() {
        return allIapSkuAmazon;
    }

    public String getDisclaimer() {
        return Utils.nullToEmpty(disclaimer);
    }

    public String getGoogleIapSkus() {
        return allIapSku;
    }

    public String getSubscribeButton() {
        return Utils.nullToEmpty(subscribeButton);
    }

    public String getUpsellPoint1() {
        return Utils.nullToEmpty(upsellPoint1);
    }

    public String getUpsellPoint2() {
        return Utils.nullToEmpty(upsellPoint2);
    }

    public String getUpsellPoint3() {
        return Utils.nullToEmpty(upsellPoint3);
    }

    public String getUpsellPoint4() {
        return Utils.nullToEmpty(upsellPoint4);
    }

}
