/*
 * Holds one in-app product's display text as a value object: the nested Builder collects six
 * strings plus a list of bullet strings, rejects null as each is set, and build() refuses to
 * construct until all seven are present. Every field of a built instance is therefore non-null,
 * which is why equals, hashCode and toString dereference fields without checks. Equality and
 * hashing cover all seven properties, so instances built from equal inputs are interchangeable as
 * map keys.
 */
package com.welmeren.common.presentation.models;

import java.util.List;

final class AutoValue_InAppProductUiModel extends InAppProductUiModel {

    private final String skuId;
    private final String disclaimer;
    private final String title;
    /**
     * The list reference the builder received is kept as is, so if a caller later changes that
     * list, this object's equals and hashCode results change too.
     */
    private final List<String> bullets;
    private final String subscribeText;
    private final String price;
    private final String subscribeButton;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that no
     * argument is null.
     */
    private AutoValue_InAppProductUiModel(
            String skuId,
            String disclaimer,
            String title,
            List<String> bullets,
            String subscribeText,
            String price,
            String subscribeButton) {
        this.skuId = skuId;
        this.disclaimer = disclaimer;
        this.title = title;
        this.bullets = bullets;
        this.subscribeText = subscribeText;
        this.price = price;
        this.subscribeButton = subscribeButton;
    }

    @Override
    public String getSkuId() {
        return skuId;
    }

    @Override
    public String getDisclaimer() {
        return disclaimer;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<String> getBullets() {
        return bullets;
    }

    @Override
    public String getSubscribeText() {
        return subscribeText;
    }

    @Override
    public String toString() {
        return "InAppProductUiModel{"
                + "skuId=" + skuId + ", "
                + "disclaimer=" + disclaimer + ", "
                + "title=" + title + ", "
                + "bullets=" + bullets + ", "
                + "subscribeText=" + subscribeText + ", "
                + "price=" + price + ", "
                + "subscribeButton=" + subscribeButton
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Tests against the abstract type and reads the other object through its getters, so any
        // InAppProductUiModel implementation holding the same seven values compares equal.
        if (o instanceof InAppProductUiModel) {
            InAppProductUiModel that = (InAppProductUiModel) o;
            // Compares in declaration order and stops at the first mismatch; no null checks are
            // needed because build() guarantees non-null values.
            return this.skuId.equals(that.getSkuId())
                    && this.disclaimer.equals(that.getDisclaimer())
                    && this.title.equals(that.getTitle())
                    && this.bullets.equals(that.getBullets())
                    && this.subscribeText.equals(that.getSubscribeText())
                    && this.price.equals(that.getPrice())
                    && this.subscribeButton.equals(that.getSubscribeButton());
        }
        return false;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getSubscribeButton() {
        return subscribeButton;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in the same order as equals by multiplying the running value by
        // 1000003 and then XORing the field hash, with int overflow wrapping silently. For
        // example, with skuId "a" (hash 97), h$ after the first field is 1000003 ^ 97 = 999970.
        // Every field used in equals appears here, so equal objects hash equally.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= skuId.hashCode();
        h$ *= 1000003;
        h$ ^= disclaimer.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= bullets.hashCode();
        h$ *= 1000003;
        h$ ^= subscribeText.hashCode();
        h$ *= 1000003;
        h$ ^= price.hashCode();
        h$ *= 1000003;
        h$ ^= subscribeButton.hashCode();
        return h$;
    }

    /**
     * Holds properties in mutable fields; each setter returns this for chaining, and calling a
     * setter again replaces the earlier value.
     */
    static final class Builder extends InAppProductUiModel.Builder {
        private String skuId;
        private String disclaimer;
        private String title;
        private List<String> bullets;
        private String subscribeText;
        private String price;
        private String subscribeButton;

        @Override
        public InAppProductUiModel.Builder setSkuId(String skuId) {
            // Null is rejected at set time, so the NullPointerException points at the caller that
            // passed it instead of surfacing later in build().
            if (skuId == null) {
                throw new NullPointerException("Null skuId");
            }
            this.skuId = skuId;
            return this;
        }

        @Override
        public InAppProductUiModel.Builder setDisclaimer(String disclaimer) {
            if (disclaimer == null) {
                throw new NullPointerException("Null disclaimer");
            }
            this.disclaimer = disclaimer;
            return this;
        }

        @Override
        public InAppProductUiModel.Builder setTitle(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public InAppProductUiModel.Builder setBullets(List<String> bullets) {
            if (bullets == null) {
                throw new NullPointerException("Null bullets");
            }
            this.bullets = bullets;
            return this;
        }

        @Override
        public InAppProductUiModel.Builder setSubscribeText(String subscribeText) {
            if (subscribeText == null) {
                throw new NullPointerException("Null subscribeText");
            }
            this.subscribeText = subscribeText;
            return this;
        }

        @Override
        public InAppProductUiModel.Builder setPrice(String price) {
            if (price == null) {
                throw new NullPointerException("Null price");
            }
            this.price = price;
            return this;
        }

        @Override
        public InAppProductUiModel.Builder setSubscribeButton(String subscribeButton) {
            if (subscribeButton == null) {
                throw new NullPointerException("Null subscribeButton");
            }
            this.subscribeButton = subscribeButton;
            return this;
        }

        @Override
        public InAppProductUiModel build() {
            // Appends a space and the name of each unset property, so one exception lists every
            // gap; with only title and price unset the message reads "Missing required properties:
            // title price".
            String missing = "";
            if (skuId == null) {
                missing += " skuId";
            }
            if (disclaimer == null) {
                missing += " disclaimer";
            }
            if (title == null) {
                missing += " title";
            }
            if (bullets == null) {
                missing += " bullets";
            }
            if (subscribeText == null) {
                missing += " subscribeText";
            }
            if (price == null) {
                missing += " price";
            }
            if (subscribeButton == null) {
                missing += " subscribeButton";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // build() does not reset the builder, so building again returns a new, separate
            // instance that shares the same values, including the same bullets list.
            return new AutoValue_InAppProductUiModel(
                    skuId,
                    disclaimer,
                    title,
                    bullets,
                    subscribeText,
                    price,
                    subscribeButton);
        }
    }

}
