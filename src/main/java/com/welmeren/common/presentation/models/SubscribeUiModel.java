/*
 * Immutable value type gathering what a subscription screen needs: key images, the list of in-app
 * products, the initial in-app-purchase page model, and social, theme and link data taken directly
 * from the subscribe API models. It is created only through builder(). The setters may be called
 * in any order, but all six must be called before build().
 */
package com.welmeren.common.presentation.models;

import com.google.auto.value.AutoValue;
import com.welmeren.common.data.models.api.models.subscribe.KeyImages;
import com.welmeren.common.data.models.api.models.subscribe.Links;
import com.welmeren.common.data.models.api.models.subscribe.Social;
import com.welmeren.common.data.models.api.models.subscribe.Theme;

import java.util.List;

/**
 * View Model for information about an subscribe product
 */
@AutoValue
public abstract class SubscribeUiModel {

    public abstract KeyImages keyImages();

    public abstract List<InAppProductUiModel> inAppProducts();

    public abstract InitialIapPageUiModel initialIapPage();

    public abstract Social social();

    public abstract Theme theme();

    public abstract Links links();

    public static Builder builder() {
        return new AutoValue_SubscribeUiModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setKeyImages(KeyImages keyImages);

        public abstract Builder setInitialIapPage(InitialIapPageUiModel initialIapPage);

        public abstract Builder setInAppProducts(List<InAppProductUiModel> inAppProducts);

        /**
         * Theme and Links are written fully qualified here, but they are the same types as the
         * imported ones, so the getter and the setter agree.
         */
        public abstract Builder setTheme(com.welmeren.common.data.models.api.models.subscribe.Theme theme);

        public abstract Builder setSocial(Social social);

        public abstract Builder setLinks(com.welmeren.common.data.models.api.models.subscribe.Links links);

        public abstract SubscribeUiModel build();
    }

}
