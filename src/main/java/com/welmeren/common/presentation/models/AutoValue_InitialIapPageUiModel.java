/*
 * Holds two string lists (SKU ids and upsell points) and two strings (disclaimer and
 * subscribe-button text) as a value object. Its Builder rejects null in each setter, and build()
 * fails until all four are set, so equals, hashCode and toString use every field directly.
 * Equality and hashing are by value over all four properties.
 */
package com.welmeren.common.presentation.models;

import java.util.List;

final class AutoValue_InitialIapPageUiModel extends InitialIapPageUiModel {

    /**
     * Both lists keep the references passed to the builder, so later changes made through the
     * caller's lists show up in equals and hashCode.
     */
    private final List<String> skuList;
    private final String disclaimer;
    private final String subscribeButton;
    private final List<String> upsellPoints;

    private AutoValue_InitialIapPageUiModel(
            List<String> skuList,
            String disclaimer,
            String subscribeButton,
            List<String> upsellPoints) {
        this.skuList = skuList;
        this.disclaimer = disclaimer;
        this.subscribeButton = subscribeButton;
        this.upsellPoints = upsellPoints;
    }

    @Override
    public List<String> getSkuList() {
        return skuList;
    }

    @Override
    public String getDisclaimer() {
        return disclaimer;
    }

    @Override
    public String getSubscribeButton() {
        return subscribeButton;
    }

    @Override
    public List<String> getUpsellPoints() {
        return upsellPoints;
    }

    @Override
    public String toString() {
        return "InitialIapPageUiModel{"
                + "skuList=" + skuList + ", "
                + "disclaimer=" + disclaimer + ", "
                + "subscribeButton=" + subscribeButton + ", "
                + "upsellPoints=" + upsellPoints
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other object through the abstract getters, so another InitialIapPageUiModel
        // implementation with equal values is equal; list equality is element by element in order,
        // so the same SKUs in a different order compare unequal.
        if (o instanceof InitialIapPageUiModel) {
            InitialIapPageUiModel that = (InitialIapPageUiModel) o;
            return this.skuList.equals(that.getSkuList())
                    && this.disclaimer.equals(that.getDisclaimer())
                    && this.subscribeButton.equals(that.getSubscribeButton())
                    && this.upsellPoints.equals(that.getUpsellPoints());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR step over the four fields in equals order,
        // wrapping on int overflow.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= skuList.hashCode();
        h$ *= 1000003;
        h$ ^= disclaimer.hashCode();
        h$ *= 1000003;
        h$ ^= subscribeButton.hashCode();
        h$ *= 1000003;
        h$ ^= upsellPoints.hashCode();
        return h$;
    }

    static final class Builder extends InitialIapPageUiModel.Builder {
        private List<String> skuList;
        private String disclaimer;
        private String subscribeButton;
        private List<String> upsellPoints;

        /**
         * Package-private, so code outside this package cannot instantiate it directly;
         * InitialIapPageUiModel.builder() calls it.
         */
        Builder() {
        }

        @Override
        public InitialIapPageUiModel.Builder setSkuList(List<String> skuList) {
            // Null fails here with the property name, rather than later as a missing property in
            // build().
            if (skuList == null) {
                throw new NullPointerException("Null skuList");
            }
            this.skuList = skuList;
            return this;
        }

        @Override
        public InitialIapPageUiModel.Builder setDisclaimer(String disclaimer) {
            if (disclaimer == null) {
                throw new NullPointerException("Null disclaimer");
            }
            this.disclaimer = disclaimer;
            return this;
        }

        @Override
        public InitialIapPageUiModel.Builder setSubscribeButton(String subscribeButton) {
            if (subscribeButton == null) {
                throw new NullPointerException("Null subscribeButton");
            }
            this.subscribeButton = subscribeButton;
            return this;
        }

        @Override
        public InitialIapPageUiModel.Builder setUpsellPoints(List<String> upsellPoints) {
            if (upsellPoints == null) {
                throw new NullPointerException("Null upsellPoints");
            }
            this.upsellPoints = upsellPoints;
            return this;
        }

        @Override
        public InitialIapPageUiModel build() {
            // Builds a space-prefixed list of unset names; if only upsellPoints was never set, the
            // message is "Missing required properties: upsellPoints".
            String missing = "";
            if (skuList == null) {
                missing += " skuList";
            }
            if (disclaimer == null) {
                missing += " disclaimer";
            }
            if (subscribeButton == null) {
                missing += " subscribeButton";
            }
            if (upsellPoints == null) {
                missing += " upsellPoints";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder keeps its state, so a later build() with no changes in between returns a
            // separate but equal instance sharing the same lists.
            return new AutoValue_InitialIapPageUiModel(
                    skuList,
                    disclaimer,
                    subscribeButton,
                    upsellPoints);
        }
    }

}
