/*
 * Raw-typed RequestBuilder subclass whose overrides delegate to Glide and cast the result back to
 * GlideRequestBuilder, so a chain of option and load calls stays on this type. The casts hold
 * because the base methods return this builder or a clone of it. Overrides inherited from the
 * options base class still declare BaseRequestOptions as their return type, so callers must cast
 * before calling builder-only methods such as into or listener. A few methods add names of their
 * own, such as copy, setPlaceholderId, setPlaceholderColor and setErrorDrawable, each mapping onto
 * a single base call. GlideRequestManager creates instances through the four-argument constructor.
 */
package com.zomato.zimageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * Not meant to be used; construction always fails.
     */
    public GlideRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * The arguments pass straight to RequestBuilder: the Glide instance, the owning manager, the
     * class of resource to produce, and the context.
     */
    public GlideRequestBuilder(com.bumptech.glide.Glide glide,  RequestManager requestManager,  Class cls,  Context context) {
        super(glide, requestManager, cls, context);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> copy() {
        // Same as clone under another name; the copy can be changed without touching this builder.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    @Deprecated
    public final GlideRequestBuilder thumbnail(float sizeMultiplier) {
        // Loads a smaller copy of the same model, scaled by the given fraction, and shows it until
        // the full image is ready.
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> listener(RequestListener listener) {
        // Replaces any listeners set before, whereas addListener below appends one.
        return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> setPlaceholderId(Integer drawable) {
        // The Integer is unboxed to reach placeholder(int), so a null argument throws
        // NullPointerException.
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestBuilder load(Integer drawable) {
        // An Integer model is treated as an Android resource id.
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public final GlideRequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    public final GlideRequestBuilder setPlaceholderColor() {
        // Takes no argument: the placeholder is always the same color resource, passed as a
        // resource id.
        return (GlideRequestBuilder) super.placeholder(com.application.services.partner.R.color.sushi_grey_300);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> setErrorDrawable(Drawable error) {
        return (GlideRequestBuilder<TranscodeType>) super.error(error);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public final GlideRequestBuilder addListener(RequestListener listener) {
        // Keeps earlier listeners and adds this one, so each of them gets the request events.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> transition(
             TransitionOptions transitionOptions) {
        // Transition options decide how the loaded resource animates into the target.
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final GlideRequestBuilder load(String str) {
        return (GlideRequestBuilder<TranscodeType>) super.load(str);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final GlideRequestBuilder load(Object obj) {
        // Glide picks how to load an Object model from its registered loaders, such as for a URL,
        // file or Uri.
        return (GlideRequestBuilder<TranscodeType>) super.load(obj);
    }

    @Override
    public final GlideRequestBuilder thumbnail(RequestBuilder requestBuilder) {
        // The thumbnail request runs alongside this one and is shown only until the full load
        // finishes.
        return (GlideRequestBuilder) super.thumbnail(requestBuilder);
    }

    @Override
    public final GlideRequestBuilder error(RequestBuilder requestBuilder) {
        // The error request starts only if this request fails.
        return (GlideRequestBuilder<TranscodeType>) super.error(requestBuilder);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions error(int i) {
        return (GlideRequestBuilder<TranscodeType>) super.error(i);
    }

    @Override
    public final BaseRequestOptions error(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    public final BaseRequestOptions fallback(int i) {
        // The fallback image is used when the model is null.
        return (GlideRequestBuilder<TranscodeType>) super.fallback(i);
    }

    @Override
    public final BaseRequestOptions fallback(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public final BaseRequestOptions lock() {
        // Unlike its neighbours this returns the base result uncast; after locking, further option
        // changes throw until the builder is cloned.
        return super.lock();
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions placeholder(int id) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(id);
    }

    @Override
    public final BaseRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        // With raw types the compiler no longer checks that the value matches the option's type.
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key transformation) {
        // The key, despite the parameter name, is a signature added to the cache key.
        return (GlideRequestBuilder<TranscodeType>) super.signature(transformation);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        // The accepted range is 0 to 1.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // The raw Transformation is passed on unchecked; Glide applies it to the decoded resource.
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public final BaseRequestOptions useAnimationPool(boolean flag) {
        // The flag selects Glide's separate animation executor for running the load.
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }
}
