/*
 * Gson target for the app settings. It maps snake_case keys to the two subscription products, the
 * initial purchase page, key images, social, links and theme, which SubscribeMapper copies into
 * the subscribe model.
 */
package com.welmeren.common.data.models.api;

import com.google.gson.annotations.SerializedName;
import com.welmeren.common.data.models.api.models.subscribe.Iap;
import com.welmeren.common.data.models.api.models.subscribe.InitialIapPage;
import com.welmeren.common.data.models.api.models.subscribe.KeyImages;
import com.welmeren.common.data.models.api.models.subscribe.Links;
import com.welmeren.common.data.models.api.models.subscribe.Social;
import com.welmeren.common.data.models.api.models.subscribe.Theme;

public class SettingsResponse {

    /**
     * Pairs by position with price1 in SubscribeMapper; iap_2 pairs with price2.
     */
    @SerializedName("iap_1")
    private Iap iap1;

    /**
     * SubscribeMapper reads only the SKU 2 fields from this product, since it is always the second
     * pair.
     */
    @SerializedName("iap_2")
    private Iap iap2;

    /**
     * Holds the comma-separated Amazon and Google SKU lists and the upsell points read by
     * SubscribeMapper.mapInitialIapPage.
     */
    @SerializedName("initial_iap_page")
    private InitialIapPage initialIapPage;

    /**
     * Key images, social, links and theme pass to the subscribe model as they are, so a missing
     * key leaves null there.
     */
    @SerializedName("key_images")
    private KeyImages keyImages;

    @SerializedName("social")
    private Social social;

    @SerializedName("links")
    private Links links;

    @SerializedName("theme")
    private Theme theme;

    public Iap getIap1() {
        return iap1;
    }

    public Iap getIap2() {
        return iap2;
    }

    public InitialIapPage getInitialIapPage() {
        return initialIapPage;
    }

    public KeyImages getKeyImages() {
        return keyImages;
    }

    public Links getLinks() {
        return links;
    }

    public Social getSocial() {
        return social;
    }

    public Theme getTheme() {
        return theme;
    }
}
