/*
 * Groups six parts into one value object: key images, the list of in-app product models, the
 * initial purchase page model, and social, theme and links data. The Builder rejects null in each
 * setter, and build() fails until all six are set, so every field of a built instance is non-null.
 * Equality and hashing nest: the product list and the page model are compared by their own value
 * equality, and the other four by whatever equals and hashCode their types define.
 */
package com.welmeren.common.presentation.models;

import com.welmeren.common.data.models.api.models.subscribe.KeyImages;
import com.welmeren.common.data.models.api.models.subscribe.Links;
import com.welmeren.common.data.models.api.models.subscribe.Social;
import com.welmeren.common.data.models.api.models.subscribe.Theme;

import java.util.List;

final class AutoValue_SubscribeUiModel extends SubscribeUiModel {

    private final KeyImages keyImages;
    /**
     * Exposed through inAppProducts(), while the field, toString and the builder messages use the
     * name inAppProductUiModels.
     */
    private final List<InAppProductUiModel> inAppProductUiModels;
    /**
     * Exposed through initialIapPage(), while toString and the builder messages say
     * initialIapPageUiModel.
     */
    private final InitialIapPageUiModel initialIapPageUiModel;
    private final Social social;
    private final Theme theme;
    private final Links links;

    /**
     * Private; only build() calls it, after checking that each argument is non-null.
     */
    private AutoValue_SubscribeUiModel(
            KeyImages keyImages,
            List<InAppProductUiModel> inAppProductUiModels,
            InitialIapPageUiModel initialIapPageUiModel,
            Social social,
            Theme theme,
            Links links) {
        this.keyImages = keyImages;
        this.inAppProductUiModels = inAppProductUiModels;
        this.initialIapPageUiModel = initialIapPageUiModel;
        this.social = social;
        this.theme = theme;
        this.links = links;
    }

    @Override
    public KeyImages keyImages() {
        return keyImages;
    }

    @Override
    public List<InAppProductUiModel> inAppProducts() {
        return inAppProductUiModels;
    }

    @Override
    public InitialIapPageUiModel initialIapPage() {
        return initialIapPageUiModel;
    }

    @Override
    public Social social() {
        return social;
    }

    @Override
    public Theme theme() {
        return theme;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public String toString() {
        return "SubscribeUiModel{"
                + "keyImages=" + keyImages + ", "
                + "inAppProductUiModels=" + inAppProductUiModels + ", "
                + "initialIapPageUiModel=" + initialIapPageUiModel + ", "
                + "social=" + social + ", "
                + "theme=" + theme + ", "
                + "links=" + links
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubscribeUiModel) {
            SubscribeUiModel that = (SubscribeUiModel) o;
            // Product lists are compared element by element in order, each through
            // InAppProductUiModel's equals. KeyImages, Social, Theme and Links use their own
            // equals, so if any of them keeps Object's identity equality, two separately built
            // models with matching contents are unequal.
            return this.keyImages.equals(that.keyImages())
                    && this.inAppProductUiModels.equals(that.inAppProducts())
                    && this.initialIapPageUiModel.equals(that.initialIapPage())
                    && this.social.equals(that.social())
                    && this.theme.equals(that.theme())
                    && this.links.equals(that.links());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes with the multiply-by-1000003-then-XOR step in equals order;
        // the product list's hash combines each product's hash, so the result depends on all seven
        // properties of every product.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= keyImages.hashCode();
        h$ *= 1000003;
        h$ ^= inAppProductUiModels.hashCode();
        h$ *= 1000003;
        h$ ^= initialIapPageUiModel.hashCode();
        h$ *= 1000003;
        h$ ^= social.hashCode();
        h$ *= 1000003;
        h$ ^= theme.hashCode();
        h$ *= 1000003;
        h$ ^= links.hashCode();
        return h$;
    }

    static final class Builder extends SubscribeUiModel.Builder {
        private KeyImages keyImages;
        private List<InAppProductUiModel> inAppProductUiModels;
        private InitialIapPageUiModel initialIapPageUiModel;
        private Social social;
        private Theme theme;
        private Links links;

        @Override
        public SubscribeUiModel.Builder setKeyImages(KeyImages keyImages) {
            if (keyImages == null) {
                throw new NullPointerException("Null keyImages");
            }
            this.keyImages = keyImages;
            return this;
        }

        @Override
        public SubscribeUiModel.Builder setInAppProducts(
                List<InAppProductUiModel> inAppProductUiModels) {
            // An empty product list passes; only null is rejected, both here and in build().
            if (inAppProductUiModels == null) {
                throw new NullPointerException("Null inAppProductUiModels");
            }
            this.inAppProductUiModels = inAppProductUiModels;
            return this;
        }

        @Override
        public SubscribeUiModel.Builder setInitialIapPage(
                InitialIapPageUiModel initialIapPageUiModel) {
            if (initialIapPageUiModel == null) {
                throw new NullPointerException("Null initialIapPageUiModel");
            }
            this.initialIapPageUiModel = initialIapPageUiModel;
            return this;
        }

        @Override
        public SubscribeUiModel.Builder setSocial(Social social) {
            if (social == null) {
                throw new NullPointerException("Null social");
            }
            this.social = social;
            return this;
        }

        @Override
        public SubscribeUiModel.Builder setTheme(Theme theme) {
            if (theme == null) {
                throw new NullPointerException("Null theme");
            }
            this.theme = theme;
            return this;
        }

        @Override
        public SubscribeUiModel.Builder setLinks(Links links) {
            if (links == null) {
                throw new NullPointerException("Null links");
            }
            this.links = links;
            return this;
        }

        @Override
        public SubscribeUiModel build() {
            // Names every unset property in declaration order; if only setTheme and setLinks were
            // called, the message is "Missing required properties: keyImages inAppProductUiModels
            // initialIapPageUiModel social".
            String missing = "";
            if (keyImages == null) {
                missing += " keyImages";
            }
            if (inAppProductUiModels == null) {
                missing += " inAppProductUiModels";
            }
            if (initialIapPageUiModel == null) {
                missing += " initialIapPageUiModel";
            }
            if (social == null) {
                missing += " social";
            }
            if (theme == null) {
                missing += " theme";
            }
            if (links == null) {
                missing += " links";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The builder keeps its references after build(), so two builds from one builder share
            // the same product list and nested models.
            return new AutoValue_SubscribeUiModel(
                    keyImages,
                    inAppProductUiModels,
                    initialIapPageUiModel,
                    social,
                    theme,
                    links);
        }
    }

}
