package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.zomato.zimageloader.GlideRequestManager;

/**
 * The module Glide looks up by this name at its start (its annotation processor writes it for an app): every request
 * manager is the image loader's GlideRequestManager, whose builders ZImageLoader's loads cast to GlideRequestBuilder.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
