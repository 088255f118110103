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

/**
 * Request manager that hands out GlideRequest builders and stores options as GlideOptions.
 */
@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder a(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder a(String model) {
        return loadUrl(model);
    }

    @Override
    protected void a(RequestOptions toSet) {
        // Plain RequestOptions are copied into a new GlideOptions, so the stored options are
        // always a GlideOptions.
        if (!(toSet instanceof GlideOptions)) {
            toSet = (new GlideOptions()).applyOptions(toSet);
        }

        super.a((RequestOptions) toSet);
    }

    /**
     * The cast assumes super.a(String) returns a GlideRequest.
     */
    public GlideRequest<Drawable> loadUrl(String model) {
         return (GlideRequest<Drawable>)super.a(model);
    }

    /**
     * Builds a GlideRequest directly from this manager's inherited a and b fields.
     */
    public <ResourceType> GlideRequest<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @Override
    public RequestBuilder f() {
        return asBitmap();
    }

    @Override
    public RequestBuilder g() {
        return asDrawable();
    }

    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>)super.f();
    }

     public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>)super.g();
     }

}
