/*
 * Glide request manager whose request builders are GlideRequestBuilder instances: as creates one
 * directly, and the other asX and load overrides cast what the base class returns, which holds
 * because the base class routes them through as. Default options are stored as GlideOptions
 * whatever type is passed in. asBitmap and loadString return the same builders with generic result
 * types.
 */
package com.zomato.zimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(com.bumptech.glide.Glide glide, Lifecycle manager, RequestManagerTreeNode treeNode, Context context) {
        super(glide, manager, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // glide and context are fields inherited from RequestManager; each call yields a new
        // builder for the given resource class.
        return new com.zomato.zimageloader.GlideRequestBuilder(glide, this, cls, context);
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (com.zomato.zimageloader.GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public final RequestBuilder asFile() {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.asFile();
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.load(num);
    }

    @Override
    public final RequestBuilder load(String str) {
        // Strings go through asDrawable, so the builder produces Drawables.
        return (com.zomato.zimageloader.GlideRequestBuilder) super.load(str);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Options that are already GlideOptions are stored as given; any other RequestOptions are
        // merged into a new GlideOptions, so later casts of the defaults hold.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(options));
        }
    }

    public final GlideRequestBuilder<Bitmap> asBitmap() {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.asBitmap();
    }

    public final GlideRequestBuilder<Drawable> loadString( String string) {
        return (com.zomato.zimageloader.GlideRequestBuilder) super.load(string);
    }
}
