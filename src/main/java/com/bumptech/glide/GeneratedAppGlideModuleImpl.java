/*
 * The module class Glide looks up for the app. Options and component registration are passed on to
 * WLAppGlideModule, no library modules are excluded, and every request manager Glide creates is a
 * GlideRequests, so calls that return request managers hand out that type.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.welmeren.common.utils.glide.GlideRequests;
import com.welmeren.common.utils.glide.WLAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app: applies WLAppGlideModule and makes
 * Glide's request managers GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * The one app module instance that applyOptions, registerComponents and isManifestParsingEnabled
   * all forward to.
   */
  private final WLAppGlideModule appGlideModule = new WLAppGlideModule();

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // Empty: no library module is excluded from registration.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new RequestManagerRetriever.RequestManagerFactory() {
      @Override
      public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
          Context context) {
        // Called by Glide for each lifecycle that needs a request manager; it passes the same
        // arguments on to GlideRequests.
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
