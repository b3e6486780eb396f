package com.zomato.zimageloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A network url cached under its own key instead of the url, so an image whose url changes (a
 * signed or resized url) is still found in the cache under the same key.
 */
public class FallbackUrlModel extends GlideUrl {

  private final String cacheKey;

  public FallbackUrlModel(String url, String cacheKey) {
    super(url);
    this.cacheKey = cacheKey;
  }

  /** The given cache key, or the url when there is none. */
  @NonNull
  @Override
  public String getCacheKey() {
    return cacheKey != null && !cacheKey.isEmpty() ? cacheKey : super.getCacheKey();
  }
}
