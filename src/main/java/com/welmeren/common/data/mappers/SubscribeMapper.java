/*
 * Assembles the subscribe screen model from the settings response and two store prices.
 * mapSubscribe pairs iap_1 and iap_2 with the prices and builds one product per pair through
 * mapInAppProducts. It builds the initial page through mapInitialIapPage, and the remaining
 * settings pass through unchanged. A store flag, fixed when the class loads, decides whether
 * Amazon or Google SKU fields are read throughout.
 */
package com.welmeren.common.data.mappers;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.eggheadgames.inapppayments.IAPManager;
import com.welmeren.common.PlatformConstants;
import com.welmeren.common.data.models.api.SettingsResponse;
import com.welmeren.common.data.models.api.models.subscribe.Iap;
import com.welmeren.common.data.models.api.models.subscribe.InitialIapPage;
import com.welmeren.common.presentation.models.InAppProductUiModel;
import com.welmeren.common.presentation.models.InitialIapPageUiModel;
import com.welmeren.common.presentation.models.SubscribeUiModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SubscribeMapper {

    /** Whether this build sells through the Amazon store. */
    private static final boolean AMAZON_STORE = PlatformConstants.STORE_TYPE == IAPManager.BuildTarget.AMAZON;

    private static InitialIapPageUiModel mapInitialIapPage(InitialIapPage initialIapPage) {
        // Store flavour: only the Amazon build reads the Amazon SKUs
        String iapSkuList = AMAZON_STORE ?
                initialIapPage.getAmazonIapSkus() : initialIapPage.getGoogleIapSkus();
        // The SKU setting is one comma-separated string. Whitespace anywhere is removed before
        // splitting, so "a.one, a.two" gives ["a.one", "a.two"]. A null or empty string gives an
        // empty list, and a non-empty one gives a fixed-size list from Arrays.asList.
        List<String> skuList = !TextUtils.isEmpty(iapSkuList) ?
                Arrays.asList(iapSkuList.replaceAll("\\s+", "").split(","))
                : Collections.emptyList();
        return InitialIapPageUiModel.builder()
                .setSkuList(skuList)
                .setDisclaimer(initialIapPage.getDisclaimer())
                .setSubscribeButton(initialIapPage.getSubscribeButton())
                .setUpsellPoints(new ArrayList<String>() {{
                    add(initialIapPage.getUpsellPoint1());
                    add(initialIapPage.getUpsellPoint2());
                    add(initialIapPage.getUpsellPoint3());
                    add(initialIapPage.getUpsellPoint4());
                }})
                .build();
    }

    /**
     * price1 goes with iap_1 and price2 with iap_2, by position. Settings must have iap_1,
     * iap_2 and initial_iap_page, since each of them is dereferenced.
     */
    public static SubscribeUiModel mapSubscribe(SettingsResponse settings,
                                                String price1, String price2) {
        return SubscribeUiModel.builder()
                .setInAppProducts(mapInAppProducts(Arrays.asList(new Pair<>(settings.getIap1(), price1), new Pair<>(settings.getIap2(), price2))))
                .setKeyImages(settings.getKeyImages())
                .setInitialIapPage(mapInitialIapPage(settings.getInitialIapPage()))
                .setSocial(settings.getSocial())
                .setTheme(settings.getTheme())
                .setLinks(settings.getLinks())
                .build();
    }

    private static List<InAppProductUiModel> mapInAppProducts(List<Pair<Iap, String>> iapProducts) {
        List<InAppProductUiModel> inAppProductUiModels = new ArrayList<>();
        // The index, not the Iap, selects the SKU: position 0 reads SKU 1 and every later position
        // reads SKU 2, from the Amazon or Google getters according to the store flag. With the two
        // pairs from mapSubscribe, iap_1 supplies its SKU 1 and iap_2 its SKU 2.
        for (int i = 0; i < iapProducts.size(); i++) {
            Pair<Iap, String> tuple = iapProducts.get(i);
            Iap iap = tuple.first;
            String price = tuple.second;
            // The title comes from the settings pack name, while the price is the caller's value.
            InAppProductUiModel inAppProductUiModel = InAppProductUiModel.builder()
                    .setSkuId(AMAZON_STORE ?
                            (i == 0 ? iap.getAmazonSkuId1() : iap.getAmazonSkuId2()) :
                            (i == 0 ? iap.getGoogleSkuId1() : iap.getGoogleSkuId2()))
                    .setDisclaimer(iap.getDisclaimer())
                    .setPrice(price)
                    .setTitle(iap.getPackName())
                    .setBullets(new ArrayList<String>() {{
                        add(iap.getBullet1());
                        add(iap.getBullet2());
                        add(iap.getBullet3());
                        add(iap.getBullet4());
                    }})
                    .setSubscribeButton(iap.getSubscribeButton())
                    .setSubscribeText(iap.getSubscribeText())
                    .build();
            inAppProductUiModels.add(inAppProductUiModel);
        }
        return inAppProductUiModels;
    }
}
