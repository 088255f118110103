/*
 * Declares four properties of the initial purchase page model and a fluent builder;
 * AutoValue_InitialIapPageUiModel implements both.
 */
package com.welmeren.common.presentation.models;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class InitialIapPageUiModel {

    public abstract List<String> getSkuList();

    public abstract String getDisclaimer();

    public abstract String getSubscribeButton();

    public abstract List<String> getUpsellPoints();

    /**
     * Starts with nothing set; each setter rejects null, and build() throws unless all four were
     * called.
     */
    public static Builder builder() {
        return new AutoValue_InitialIapPageUiModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setSkuList(List<String> skuList);

        public abstract Builder setDisclaimer(String disclaimer);

        public abstract Builder setSubscribeButton(String subscribeButton);

        public abstract Builder setUpsellPoints(List<String> upsellPoints);

        public abstract InitialIapPageUiModel build();
    }

}
