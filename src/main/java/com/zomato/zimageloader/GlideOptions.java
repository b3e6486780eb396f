/*
 * Glide request options subclass whose every override only delegates to RequestOptions and narrows
 * the return type to GlideOptions, so chained calls keep the subtype. Each cast holds because the
 * base methods hand back either this instance or a clone of it, and cloning preserves the runtime
 * class. GlideRequestManager relies on this type when it stores default options.
 */
package com.zomato.zimageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Not an override but behaves like apply: values set in the given options are merged into this
     * one; GlideRequestManager uses it to copy plain RequestOptions into a fresh GlideOptions.
     */
    public final GlideOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public final GlideOptions apply(BaseRequestOptions<?> other) {
        return (GlideOptions) super.apply(other);
    }

    @Override
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    /**
     * The copy is a GlideOptions too.
     */
    @Override
    public final GlideOptions clone() {
        // Cloning is the way to change options after lock(); the copy can be modified again.
        return (GlideOptions) super.clone();
    }

    @Override
    public final GlideOptions decode(Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    public final GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public final GlideOptions error(int id) {
        // The error image is shown when a load fails; this form takes a resource id, the next one
        // a Drawable.
        return (GlideOptions) super.error(id);
    }

    @Override
    public final GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    public final GlideOptions fallback(int id) {
        // The fallback image is shown instead when the model to load is null.
        return (GlideOptions) super.fallback(id);
    }

    @Override
    public final GlideOptions fallback(Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    /**
     * Locks the options and returns this instance.
     */
    @Override
    public final GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    @Override
    public final GlideOptions optionalCenterCrop() {
        // Optional variants apply the transformation where the resource type supports it and skip
        // it instead of failing otherwise.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    /**
     * Passes the one size as both width and height, e.g. Target.SIZE_ORIGINAL (Integer.MIN_VALUE).
     */
    @Override
    public final GlideOptions override(int size) {
        return (GlideOptions) super.override(size, size);
    }

    @Override
    public final GlideOptions override(int overrideWidth, int overrideHeight) {
        // Sizes are in pixels and replace the target's measured size.
        return (GlideOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final GlideOptions placeholder(int id) {
        return (GlideOptions) super.placeholder(id);
    }

    @Override
    public final GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public final GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public final <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public final GlideOptions signature(Key key) {
        // The signature becomes part of the cache key, so a new key forces fresh cache entries.
        return (GlideOptions) super.signature(key);
    }

    @Override
    public final GlideOptions sizeMultiplier(float sizeMultiplier) {
        // Glide accepts only values from 0 to 1 here and throws otherwise.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final GlideOptions skipMemoryCache(boolean skip) {
        // Skipping the memory cache still leaves disk caching to diskCacheStrategy.
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    public final GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public final GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }
}
