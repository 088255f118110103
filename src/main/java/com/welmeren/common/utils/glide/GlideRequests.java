/*
 * RequestManager that hands out GlideRequest builders and stores its request options as
 * GlideOptions. asType builds a GlideRequest directly, while loadUrl, asBitmap and asDrawable cast
 * what the superclass returns. as(Class) and load(String) forward to these typed methods.
 */
package com.welmeren.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder load(String model) {
        return loadUrl(model);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options that are not already GlideOptions are copied into a new GlideOptions before
        // being stored, so the stored options are always that type.
        if (!(toSet instanceof GlideOptions)) {
            toSet = (new GlideOptions()).applyOptions(toSet);
        }

        super.setRequestOptions((RequestOptions) toSet);
    }

    /**
     * The cast assumes super.load(String) returns a GlideRequest.
     */
    public GlideRequest<Drawable> loadUrl(String model) {
         return (GlideRequest<Drawable>)super.load(model);
    }

    /**
     * Builds a GlideRequest directly from this manager's inherited glide and context fields.
     */
    public <ResourceType> GlideRequest<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast holds only if the superclass builds its bitmap request through the as(Class)
        // override above, which returns a GlideRequest.
        return (GlideRequest<Bitmap>)super.asBitmap();
    }

    @Override
     public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>)super.asDrawable();
     }

}
