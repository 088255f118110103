/*
 * Resolves string resource ids through the Context supplied at construction.
 */
package com.welmeren.common.utils;

import android.content.Context;

public class ResourceProvider {
  private Context context;

  public ResourceProvider(Context context) {
    this.context = context;
  }

  public String getString(int resourceId) {
    return context.getString(resourceId);
  }
}
