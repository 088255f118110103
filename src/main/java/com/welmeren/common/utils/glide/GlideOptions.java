package com.welmeren.common.utils.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed wrappers over RequestOptions. Each override sends the library method through a named
 * wrapper, so chained calls keep the GlideOptions type.
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * Every wrapper must call super and never the unqualified overridden method. Otherwise the
   * override calls the wrapper again and recursion never ends. The cast assumes super returns a
   * GlideOptions.
   */
  public final GlideOptions cloneAsGlideOptions() {
    return (GlideOptions) super.a();
  }

  public final GlideOptions lockAsGlideOptions() {
    return (GlideOptions) super.d();
  }

  public final GlideOptions autoCloneAsGlideOptions() {
    return (GlideOptions) super.e();
  }

  public final GlideOptions autoLockAsGlideOptions() {
    return (GlideOptions) super.f();
  }

  public final GlideOptions cloneAsGlideOptionsWithFlag() {
    return (GlideOptions) super.g();
  }

  public final GlideOptions lockAsGlideOptionsWithFlag() {
    return (GlideOptions) super.h();
  }

  public final GlideOptions withSizeMultiplier(float sizeMultiplier) {
    return (GlideOptions) super.a(sizeMultiplier);
  }

  public final GlideOptions withSize(int width, int height) {
    return (GlideOptions) super.a(width, height);
  }

  public final GlideOptions withPriority(Priority priority) {
    return (GlideOptions) super.a(priority);
  }

  public final <T> GlideOptions withOption(Option<T> option, T value) {
    return (GlideOptions) super.a(option, value);
  }

  public final GlideOptions transformBitmap(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.a(transformation);
  }

  public final GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
    return (GlideOptions) super.a(downsampleStrategy);
  }

  public final GlideOptions applyOptions(RequestOptions options) {
    return (GlideOptions) super.a(options);
  }

  public final GlideOptions withSignature(Key signature) {
    return (GlideOptions) super.b(signature);
  }

  public final GlideOptions withDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.b(diskCacheStrategy);
  }

  public final GlideOptions withResourceClass(Class<?> resourceClass) {
    return (GlideOptions) super.b(resourceClass);
  }

  public final GlideOptions withBooleanOption(boolean enabled) {
    return (GlideOptions) super.a(enabled);
  }

  public final GlideOptions withOtherBooleanOption(boolean enabled) {
    return (GlideOptions) super.b(enabled);
  }

  /**
   * Overrides below only delegate, so behaviour lives in the super calls made by the wrappers
   * above.
   */
  @Override
  public RequestOptions a() {
    return cloneAsGlideOptions();
  }

  @Override
  public RequestOptions a(float sizeMultiplier) {
    return withSizeMultiplier(sizeMultiplier);
  }

  @Override
  public RequestOptions a(int width, int height) {
    return withSize(width, height);
  }

  @Override
  public RequestOptions a(Priority priority) {
    return withPriority(priority);
  }

  /**
   * The raw Option type is passed through unchecked to the generic wrapper.
   */
  @Override
  public RequestOptions a(Option option, Object value) {
    return withOption(option, value);
  }

  /**
   * The raw Transformation is assumed to be a Transformation<Bitmap>, and nothing checks this at
   * runtime.
   */
  @Override
  public RequestOptions a(Transformation transformation) {
    return transformBitmap(transformation);
  }

  @Override
  public RequestOptions a(DownsampleStrategy downsampleStrategy) {
    return downsample(downsampleStrategy);
  }

  @Override
  public RequestOptions a(RequestOptions options) {
    return applyOptions(options);
  }

  @Override
  public RequestOptions a(boolean enabled) {
    return withBooleanOption(enabled);
  }

  @Override
  public RequestOptions b(Key signature) {
    return withSignature(signature);
  }

  @Override
  public RequestOptions b(DiskCacheStrategy diskCacheStrategy) {
    return withDiskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public RequestOptions b(Class resourceClass) {
    return withResourceClass(resourceClass);
  }

  @Override
  public RequestOptions b(boolean enabled) {
    return withOtherBooleanOption(enabled);
  }

  /**
   * Never throws CloneNotSupportedException itself; it returns the result of cloneAsGlideOptions.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return cloneAsGlideOptions();
  }

  @Override
  public RequestOptions d() {
    return lockAsGlideOptions();
  }

  @Override
  public RequestOptions e() {
    return autoCloneAsGlideOptions();
  }

  @Override
  public RequestOptions f() {
    return autoLockAsGlideOptions();
  }

  @Override
  public RequestOptions g() {
    return cloneAsGlideOptionsWithFlag();
  }

  @Override
  public RequestOptions h() {
    return lockAsGlideOptionsWithFlag();
  }
}
