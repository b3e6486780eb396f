package com.zomato.zimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.g_2;
import com.bumptech.glide.manager.m;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out GlideRequestBuilder instances in place of plain builders.
 */
public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(com.bumptech.glide.Glide glide, g_2 manager, m treeNode, Context context) {
        super(glide, manager, treeNode, context);
    }

    /**
     * Every builder made through b is a GlideRequestBuilder, which the casts in the other
     * overrides rely on.
     */
    @Override
    public final RequestBuilder b(Class cls) {
        return new com.zomato.zimageloader.GlideRequestBuilder(a, this, cls, b);
    }

    @Override
    public final RequestBuilder k() {
        return (com.zomato.zimageloader.GlideRequestBuilder) b(Drawable.class);
    }

    @Override
    public final RequestBuilder d() {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.d();
    }

    @Override
    public final RequestBuilder l() {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder o(Drawable drawable) {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.o(drawable);
    }

    @Override
    public final RequestBuilder p(com.bumptech.glide.load.model.c_2 model) {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.p(model);
    }

    @Override
    public final RequestBuilder q(Integer num) {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.q(num);
    }

    @Override
    public final RequestBuilder r(String str) {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.r(str);
    }

    /**
     * Options that are not GlideOptions are copied into a new GlideOptions first, so stored
     * options are always of that type.
     */
    @Override
    public final void u(RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.u(options);
        } else {
            super.u(new GlideOptions().applyOptions(options));
        }
    }

    /**
     * Typed entry points for a Bitmap request and a String load.
     */
    public final GlideRequestBuilder<Bitmap> asBitmap() {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.d();
    }

    public final GlideRequestBuilder<Drawable> loadString( String string) {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.r(string);
    }
}
