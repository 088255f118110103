package com.welmeren.common.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * Registers {@link WLUrlLoader} so that a Url parameter called 'width' is added to Glide requests.
 */
public final class WLAppGlideModule extends AppGlideModule
{
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry)
  {
    // Load String models through WLUrlLoader
    registry.prepend(String.class, InputStream.class, new WLUrlLoader.Factory());
  }

  /**
   * Adds nothing beyond the base class; GlideBuilder customisation would go here.
   */
  @Override
  public void applyOptions(Context context, GlideBuilder builder)
  {
    super.applyOptions(context, builder);
  }
}
