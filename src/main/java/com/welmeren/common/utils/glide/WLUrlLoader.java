/*
 * Glide model loader for String models. It turns each string into a Url with the target width
 * appended and leaves fetching to the GlideUrl-to-InputStream loader that Factory obtains from
 * Glide. Because handles returns true, every String model this loader is asked about goes through
 * it.
 */
package com.welmeren.common.utils.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

import timber.log.Timber;

public class WLUrlLoader extends BaseGlideUrlLoader<String>
{
  WLUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
    super(urlLoader);
  }

  /**
   * Appends the 'width' parameter to the requested Url.
   */
  protected String getUrl(String url, int width, int height, Options options) {
    return appendWidthParam(url, width);
  }

  public boolean handles(String url) {
    return true;
  }

  private static String appendWidthParam(String url, int width) {
    String urlWithWidth = url + "&width=" + width;
    Timber.d("Glide image request: " + urlWithWidth);
    return urlWithWidth;
  }

  public static class Factory implements ModelLoaderFactory<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new WLUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
    }
  }
}
