/*
 * Declares seven read-only properties of an in-app product model and a fluent builder for them;
 * AutoValue_InAppProductUiModel supplies the fields, null checks, equals and hashCode.
 */
package com.welmeren.common.presentation.models;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class InAppProductUiModel {

    public abstract String getSkuId();

    public abstract String getDisclaimer();

    public abstract String getTitle();

    public abstract List<String> getBullets();

    public abstract String getSubscribeText();

    public abstract String getPrice();

    public abstract String getSubscribeButton();

    /**
     * Returns an empty builder; all seven setters must be called before build(), which otherwise
     * throws IllegalStateException naming the unset ones.
     */
    public static Builder builder() {
        return new AutoValue_InAppProductUiModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setSkuId(String skuId);

        public abstract Builder setDisclaimer(String disclaimer);

        public abstract Builder setTitle(String title);

        public abstract Builder setBullets(List<String> bullets);

        public abstract Builder setSubscribeText(String subscribeText);

        public abstract Builder setPrice(String price);

        public abstract Builder setSubscribeButton(String subscribeButton);

        public abstract InAppProductUiModel build();
    }
}
