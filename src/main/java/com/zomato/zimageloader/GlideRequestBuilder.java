package com.zomato.zimageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Request builder whose overrides cast each result back to GlideRequestBuilder so chained calls
 * keep this type; GlideRequestManager creates it.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * Not meant to be used; construction always fails.
     */
    public GlideRequestBuilder() {
        // The superclass receives all nulls and the constructor then throws, so only the
        // four-argument constructor yields a usable instance.
        super(null, null, null, null);
        throw null;
    }

    public GlideRequestBuilder(com.bumptech.glide.Glide glide,  RequestManager requestManager,  Class cls,  Context context) {
        super(glide, requestManager, cls, context);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.Q_2(options);
    }

    /**
     * The named methods like apply, copy and listener forward to the same superclass calls as
     * these single-letter overrides.
     */
    @Override
    public final RequestBuilder Q_2(BaseRequestOptions baseRequestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.Q_2(baseRequestOptions);
    }

    /**
     * b is routed to Q_2, the same call as apply.
     */
    @Override
    public final BaseRequestOptions b(BaseRequestOptions baseRequestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.Q_2(baseRequestOptions);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public final BaseRequestOptions e() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public final BaseRequestOptions f() {
        return (GlideRequestBuilder<TranscodeType>) super.f();
    }

    @Override
    @Deprecated
    public final RequestBuilder f0() {
        return (GlideRequestBuilder<TranscodeType>) super.f0();
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.e_2<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.X(listener);
    }

    @Override
    public final RequestBuilder X(com.bumptech.glide.request.e_2 listener) {
        return (GlideRequestBuilder<TranscodeType>) super.X(listener);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> setPlaceholderId(Integer drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(drawable);
    }

    @Override
    public final RequestBuilder Z(Integer drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(drawable);
    }

    @Override
    public final RequestBuilder Y(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.Y(drawable);
    }

    /**
     * Always uses the sushi_grey_300 color resource as the placeholder.
     */
    public final GlideRequestBuilder setPlaceholderColor() {
        return (GlideRequestBuilder) super.y(com.application.services.partner.R.color.sushi_grey_300);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> setErrorDrawable(Drawable error) {
        return (GlideRequestBuilder<TranscodeType>) super.z(error);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.x(width, height);
    }

    @Override
    public final RequestBuilder P(com.bumptech.glide.request.e_2 listener) {
        return (GlideRequestBuilder<TranscodeType>) super.P(listener);
    }

    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> transition(
             TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(transitionOptions);
    }

    @Override
    public final RequestBuilder h0(TransitionOptions transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(transitionOptions);
    }

    /**
     * b0 and a0 both end in c0, so a String takes the same path as any other object.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final RequestBuilder b0(String str) {
        return (GlideRequestBuilder<TranscodeType>) c0(str);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final RequestBuilder a0(Object obj) {
        return (GlideRequestBuilder<TranscodeType>) c0(obj);
    }

    @Override
    public final GlideRequestBuilder g0(GlideRequestBuilder requestBuilder) {
        return (GlideRequestBuilder) super.g0(requestBuilder);
    }

    @Override
    public final RequestBuilder T(GlideRequestBuilder requestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.T(requestBuilder);
    }

    /**
     * clone goes through S_2 so the copy keeps this builder type.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (GlideRequestBuilder<TranscodeType>) super.S_2();
    }

    @Override
    public final RequestBuilder S_2() {
        return (GlideRequestBuilder<TranscodeType>) super.S_2();
    }

    /**
     * g_5 is routed to S_2 as well, so all three copy paths end in one call.
     */
    @Override
    public final BaseRequestOptions g_5() {
        return (GlideRequestBuilder<TranscodeType>) super.S_2();
    }

    @Override
    public final BaseRequestOptions h(Class cls) {
        return (GlideRequestBuilder<TranscodeType>) super.h(cls);
    }

    @Override
    public final BaseRequestOptions i(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions j(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions k(int i) {
        return (GlideRequestBuilder<TranscodeType>) super.k(i);
    }

    @Override
    public final BaseRequestOptions l(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.l(drawable);
    }

    @Override
    public final BaseRequestOptions m(int i) {
        return (GlideRequestBuilder<TranscodeType>) super.m(i);
    }

    @Override
    public final BaseRequestOptions n(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.n(drawable);
    }

    @Override
    public final BaseRequestOptions o() {
        return (GlideRequestBuilder<TranscodeType>) super.o();
    }

    /**
     * Only sets the a0 flag and returns this builder, without calling the superclass method.
     */
    @Override
    public final BaseRequestOptions r() {
        a0 = true;
        return this;
    }

    @Override
    public final BaseRequestOptions s() {
        return (GlideRequestBuilder<TranscodeType>) super.s();
    }

    @Override
    public final BaseRequestOptions t() {
        return (GlideRequestBuilder<TranscodeType>) super.t();
    }

    @Override
    public final BaseRequestOptions u() {
        return (GlideRequestBuilder<TranscodeType>) super.u();
    }

    @Override
    public final BaseRequestOptions x(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.x(overrideWidth, overrideHeight);
    }

    @Override
    public final BaseRequestOptions y(int id) {
        return (GlideRequestBuilder<TranscodeType>) super.y(id);
    }

    @Override
    public final BaseRequestOptions z(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.z(drawable);
    }

    @Override
    public final BaseRequestOptions A() {
        return (GlideRequestBuilder<TranscodeType>) super.A();
    }

    @Override
    public final BaseRequestOptions E(g_2 option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.E(option, value);
    }

    @Override
    public final BaseRequestOptions F(f_2 transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.F(transformation);
    }

    @Override
    public final BaseRequestOptions G(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.G(sizeMultiplier);
    }

    @Override
    public final BaseRequestOptions H() {
        return (GlideRequestBuilder<TranscodeType>) super.H();
    }

    @Override
    public final BaseRequestOptions I(Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.I(theme);
    }

    /**
     * Forwards to J with true as its second argument instead of calling super.K.
     */
    @Override
    public final BaseRequestOptions K(BitmapTransformation transformation) {
        return (GlideRequestBuilder<TranscodeType>) J(transformation, true);
    }

    @Override
    public final BaseRequestOptions O() {
        return (GlideRequestBuilder<TranscodeType>) super.O();
    }
}
