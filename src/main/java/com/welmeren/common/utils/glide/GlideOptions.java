package com.welmeren.common.utils.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Typed wrapper over RequestOptions, so applied options keep the GlideOptions type.
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {
  public final GlideOptions applyOptions(RequestOptions options) {
    return (GlideOptions) super.apply(options);
  }
}
