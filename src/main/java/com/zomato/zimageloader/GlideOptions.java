package com.zomato.zimageloader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options subclass whose overrides cast each result back to GlideOptions, so chained calls keep
 * this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Copies the given options onto this instance, used to wrap plain RequestOptions.
     */
    public final GlideOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideOptions) super.b(options);
    }

    @Override
    public final BaseRequestOptions b(BaseRequestOptions other) {
        return (GlideOptions) super.b(other);
    }

    @Override
    public final BaseRequestOptions c() {
        return (GlideOptions) super.c();
    }

    /**
     * clone goes through g_5 so the copy is a GlideOptions too.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideOptions) super.g_5();
    }

    @Override
    public final BaseRequestOptions g_5() {
        return (GlideOptions) super.g_5();
    }

    @Override
    public final BaseRequestOptions h(Class clazz) {
        return (GlideOptions) super.h(clazz);
    }

    @Override
    public final BaseRequestOptions i(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.i(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions j(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.j(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions k(int id) {
        return (GlideOptions) super.k(id);
    }

    @Override
    public final BaseRequestOptions l(Drawable drawable) {
        return (GlideOptions) super.l(drawable);
    }

    @Override
    public final BaseRequestOptions m(int id) {
        return (GlideOptions) super.m(id);
    }

    @Override
    public final BaseRequestOptions n(Drawable drawable) {
        return (GlideOptions) super.n(drawable);
    }

    /**
     * Only sets the a0 flag and returns this instance, without calling the superclass method.
     */
    @Override
    public final BaseRequestOptions r() {
        a0 = true;
        return this;
    }

    @Override
    public final BaseRequestOptions s() {
        return (GlideOptions) super.s();
    }

    @Override
    public final BaseRequestOptions t() {
        return (GlideOptions) super.t();
    }

    @Override
    public final BaseRequestOptions u() {
        return (GlideOptions) super.u();
    }

    /**
     * Takes no arguments and passes Integer.MIN_VALUE for both width and height to x.
     */
    @Override
    public final BaseRequestOptions w() {
        return (GlideOptions) super.x(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final BaseRequestOptions x(int overrideWidth, int overrideHeight) {
        return (GlideOptions) super.x(overrideWidth, overrideHeight);
    }

    @Override
    public final BaseRequestOptions y(int id) {
        return (GlideOptions) super.y(id);
    }

    @Override
    public final BaseRequestOptions z(Drawable drawable) {
        return (GlideOptions) super.z(drawable);
    }

    @Override
    public final BaseRequestOptions A() {
        return (GlideOptions) super.A();
    }

    @Override
    public final BaseRequestOptions E(g_2 option, Object value) {
        return (GlideOptions) super.E(option, value);
    }

    @Override
    public final BaseRequestOptions F(f_2 transformation) {
        return (GlideOptions) super.F(transformation);
    }

    @Override
    public final BaseRequestOptions G(float sizeMultiplier) {
        return (GlideOptions) super.G(sizeMultiplier);
    }

    @Override
    public final BaseRequestOptions H() {
        return (GlideOptions) super.H();
    }

    @Override
    public final BaseRequestOptions I(Resources.Theme theme) {
        return (GlideOptions) super.I(theme);
    }

    /**
     * Forwards to J with true as its second argument instead of calling super.K.
     */
    @Override
    public final BaseRequestOptions K(BitmapTransformation transformation) {
        return (GlideOptions) J(transformation, true);
    }

    @Override
    public final BaseRequestOptions O() {
        return (GlideOptions) super.O();
    }
}
