/*
 * RequestBuilder whose apply, load and clone overrides forward to typed methods. Those call the
 * superclass and cast the result to GlideRequest, so chained calls keep this type. The casts hold
 * only while the superclass returns this builder or a GlideRequest copy.
 */
package com.welmeren.common.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings({"unused", "deprecation"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
  // Package-private; GlideRequests.asType is the shown caller.
  GlideRequest(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  // Each override delegates to a typed variant that calls super rather than the override, so there
  // is no recursion.
  @Override
  public RequestBuilder apply(RequestOptions requestOptions) {
    return applyOptions(requestOptions);
  }

  @Override
  public RequestBuilder load(Object model) {
    return loadModel(model);
  }

  @Override
  public RequestBuilder load(String string) {
    return loadString(string);
  }

  @Override
  public RequestBuilder clone() {
    return cloneRequest();
  }

  public GlideRequest<TranscodeType> applyOptions(RequestOptions requestOptions) {
    RequestBuilder requestBuilder = (RequestBuilder)super.apply(requestOptions);
    return (GlideRequest)requestBuilder;

  }

  public GlideRequest<TranscodeType> loadModel(Object model) {
    RequestBuilder requestBuilder = (RequestBuilder)super.load(model);
    return (GlideRequest)requestBuilder;

  }

  public GlideRequest<TranscodeType> loadString(String string) {
    return (GlideRequest)super.load(string);
  }

  public GlideRequest<TranscodeType> cloneRequest() {
    return (GlideRequest)super.clone();
  }

}
