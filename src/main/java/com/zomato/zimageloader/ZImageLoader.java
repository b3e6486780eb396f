package com.zomato.zimageloader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.NoTransition;
import androidx.core.content.ContextCompat;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ZImageLoader {

  static {
    // Static initializer; it runs once when the class is first loaded and builds a
    // GradientDrawable that is not kept.
    new GradientDrawable();
  }
  /**
   * Shared context used by loadBitmap, loadWithScaleType and buildPlaceholderOptions; when it is
   * null, buildPlaceholderOptions resolves every resource drawable to null.
   */
  public static Context context;
  /**
   * Optional hook. When it is non-null, b receives an InvalidUriException for empty uris and a
   * receives Glide load failures from GlideLoadListener.
   */
  public static BaseRepo errorListener;
  public static ImageLoaderCallback resourceResolver;
  public static boolean debugMode;
  public static int imageQuality = 100;
  /**
   * Global cross-fade switch. isCrossFadeEnabled returns it unless a CrossFadeConfig overrides it,
   * and loadBitmap reads it directly.
   */
  public static Boolean useTransitionOptions = false;
  /**
   * Fade length in ms that getTransitionOptions uses when no CrossFadeConfig duration is given; a
   * duration equal to this value selects defaultTransitionOptions.
   */
  public static int defaultFadeDuration = 100;
  /**
   * Lazily built transition caches, filled on first use by applyTransition or getTransitionOptions
   * and then shared by all later requests; fast is a 400 ms cross fade and slow is 800 ms.
   */
  public static BitmapTransitionOptions defaultTransitionOptions;
  public static BitmapTransitionOptions fastTransitionOptions;
  public static BitmapTransitionOptions slowTransitionOptions;
  public static BitmapTransitionOptions conditionalTransitionOptions;
  /**
   * Built the first time a config sets forceCrossFade, using that request's duration.
   */
  public static ForceBitmapTransitionOptions forcedTransitionOptions;

  public interface ImageLoadingListener {
    /**
     * Receives null from loadUrlWithSize, which has no view, and receives the target ImageView
     * from applyLoadingAndStart.
     */
    void onLoadingStarted(@Nullable View imageView);

    /**
     * Called by GlideLoadListener.onResourceReady only when the listener is not a
     * SkippableLoadingListener.
     */
    void onLoadingComplete(@Nullable View imageView, @Nullable Bitmap loadedImage);

    /**
     * The exceptions list holds the Glide exception's root causes, or is null when Glide passed no
     * exception.
     */
    void onLoadingFailed(
        View thisView, @Nullable Exception exception, @Nullable List<Throwable> exceptions);
  }

  /**
   * Replaces onLoadingComplete: when shouldSkip returns true, Glide is told the resource was
   * handled, so the target never receives the bitmap.
   */
  public interface SkippableLoadingListener extends ImageLoadingListener {
    boolean shouldSkip();
  }

  /**
   * Decode size in pixels. Callers pass it to Glide's override only when both sides are positive;
   * loadWithScaleType also requires type 8.
   */
  public static final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  /**
   * Adapts Glide's RequestListener to ImageLoadingListener. It hides the progress bar on either
   * outcome and also reports failures to the static errorListener.
   */
  public static final class GlideLoadListener implements com.bumptech.glide.request.RequestListener<Bitmap> {

    public final ZImageLoader.ImageLoadingListener listener;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    /**
     * Used where there is no view or progress bar, so listener callbacks receive null as the view.
     */
    public GlideLoadListener(ZImageLoader.ImageLoadingListener listener) {
      progressBar = null;
      imageView = null;
      this.listener = listener;
    }

    public GlideLoadListener(
        ImageLoadingListener listener,
        ProgressBar progressBar,
        ImageView imageView) {
      this.listener = listener;
      this.progressBar = progressBar;
      this.imageView = imageView;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model,
                  com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
      Bitmap bitmap = (Bitmap) resource;
      boolean skipped = false;
      if (listener != null) {
        // A skippable listener never gets onLoadingComplete; its shouldSkip answer becomes the
        // return value below.
        if (listener instanceof SkippableLoadingListener) {
          skipped = ((SkippableLoadingListener) listener).shouldSkip();
        } else {
          listener.onLoadingComplete(imageView, bitmap);
        }
      }

      // Hides the spinner that applyLoadingAndStart made visible, on success here and on failure
      // below.
      if (progressBar != null && progressBar.getVisibility() != View.GONE) {
        progressBar.setVisibility(View.GONE);
      }

      // True keeps Glide from handing the bitmap to the target; false lets the target display it.
      return skipped;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                     com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
      if (listener != null) {
        ArrayList<Throwable> causes;
        // With no GlideException there are no causes, so the listener receives null rather than an
        // empty list.
        if (e == null) {
          causes = null;
        } else {
          causes = new ArrayList<>();
          causes.addAll(e.getRootCauses());
        }
        listener.onLoadingFailed(imageView, e, causes);
      }
      if (progressBar != null && progressBar.getVisibility() != View.GONE) {
        progressBar.setVisibility(View.GONE);
      }
      // Runs whether or not a listener was given, so every failed request with this listener
      // reaches errorListener.
      if (errorListener != null) {
        // String.valueOf turns a null model into the text "null" instead of throwing.
        String modelString = String.valueOf(model);
        ArrayList<Throwable> errorCauses = null;
        if (e != null) {
          errorCauses = new ArrayList<>();
          errorCauses.addAll(e.getRootCauses());
        }
        errorListener.a(modelString, e, errorCauses);
      }
      // Returning false lets Glide go on and show the error or fallback drawable on the target.
      return false;
    }
  }

  /**
   * Used by applyTransition for type 6. A new 400 ms DrawableCrossFadeFactory is built on each
   * non-memory-cache load rather than cached.
   */
  public static final class ConditionalCrossFadeFactory
      implements com.bumptech.glide.request.transition.TransitionFactory<Bitmap> {

    @Override
    public final com.bumptech.glide.request.transition.Transition<Bitmap> build(
        DataSource dataSource, boolean isFirstResource) {
      // No transition for memory cache hits, otherwise a 400 ms cross fade
      if (dataSource == DataSource.MEMORY_CACHE) {
        return NoTransition.<Bitmap>get();
      }
      DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(400);
      builder.setCrossFadeEnabled(true);
      DrawableCrossFadeFactory factory = builder.build();
      // BitmapTransitionFactory adapts the drawable cross-fade so it can be applied to Bitmap
      // resources.
      return new com.bumptech.glide.request.transition.BitmapTransitionFactory(factory).build(dataSource, isFirstResource);
    }
  }

  /**
   * Built and handed to errorListener.b when a uri is empty; the shown code does not throw it.
   */
  public static class InvalidUriException extends RuntimeException {
    public InvalidUriException() {
      super("Uri null or empty");
    }
  }

  /**
   * Resolves whether to cross fade. For example, with the global flag false and
   * config.crossFadeEnabled true, the result is true; with a null config or null field, the global
   * flag is returned.
   */
  public static boolean isCrossFadeEnabled(@Nullable CrossFadeConfig config) {
    boolean shouldUseTransitionOptions = useTransitionOptions;
    if (config != null && config.crossFadeEnabled != null) {
      shouldUseTransitionOptions = config.crossFadeEnabled;
    }
    return shouldUseTransitionOptions;
  }

  /**
   * Decides whether a load for this context should be dropped; a true result makes callers return
   * before building any request.
   */
  public static boolean isContextDestroyed(@Nullable Context context) {
    if (context == null) {
      return true;
    }

    // An Application context lives as long as the process, so it never counts as destroyed.
    if (context instanceof Application) {
      return false;
    }

    // A LifecycleOwner context in DESTROYED state is rejected before the Activity lookup.
    if (context instanceof LifecycleOwner) {
      LifecycleOwner lifecycleOwner = (LifecycleOwner) context;
      if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
        return true;
      }
    }

    // Unwraps ContextWrapper layers to find an Activity. A non-Application context with no
    // Activity behind it, such as a Service, counts as destroyed, so loads from it are dropped.
    Activity activity = findActivity(context);
    if (activity == null) {
      return true;
    }
    // A finishing Activity is treated the same as a destroyed one.
    return activity.isDestroyed() || activity.isFinishing();
  }

  /**
   * A null view, a destroyed context, or a destroyed view-tree lifecycle each make the load be
   * skipped.
   */
  public static boolean isViewDestroyed(View view) {
    if (view == null) {
      return true;
    }

    if (isContextDestroyed(view.getContext())) {
      return true;
    }

    // ViewTreeLifecycleOwner catches views whose owner, for example a fragment view lifecycle, is
    // destroyed while the Activity is still alive.
    LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(view);
    if (lifecycleOwner != null) {
      return lifecycleOwner.getLifecycle().getCurrentState()
          == Lifecycle.State.DESTROYED;
    }

    // With no lifecycle owner in the view tree, only the context check applies, so the view counts
    // as alive.
    return false;
  }

  /**
   * Blocks the calling thread until Glide finishes, which is why it is marked for worker threads;
   * it uses the static context, so that must be set first.
   */
  @WorkerThread
  @Nullable
  public static Bitmap loadBitmap(String uri) {

    // An empty uri is reported to errorListener, but the load is still submitted and its failure
    // then surfaces as null.
    if (TextUtils.isEmpty(uri)) {
      if (errorListener != null) {
        errorListener.b(new ZImageLoader.InvalidUriException());
      }
    }

    try {
      final Future<Bitmap> future;
      if (useTransitionOptions) {
        future = ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(context))
            .asBitmap()
            .load(uri))
            .transition(getTransitionOptions(null))
            .submit();
      } else {
        future = ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(context))
            .asBitmap()
            .load(uri))
            .submit();
      }
      try {
        // future.get blocks until the load finishes; a failed load throws ExecutionException,
        // which is caught below and returns null.
        Bitmap bitmap = future.get();
        // getConfig can return null, so ARGB_8888 is used as the copy format in that case.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        // Returns a copy because the clear in the finally block releases the loaded bitmap back to
        // Glide, which may reuse it.
        return bitmap.copy(config, bitmap.isMutable());
      } finally {
        // Runs on success and on failure, so the future target is always released.
        com.bumptech.glide.Glide.with(context)
            .clear((com.bumptech.glide.request.FutureTarget<Bitmap>) future);
      }
    } catch (InterruptedException | ExecutionException e) {
      return null;
    }
  }

  /**
   * Starts an asynchronous load into a detached RequestFutureTarget of width by height. Results
   * reach the caller only through the listener, because the target is not returned.
   */
  public static void loadUrlWithSize(
      final Context context,
      final String uri,
      final int type,
      final int width,
      final int height,
      ImageLoadingListener listener,
      CrossFadeConfig config) {

    if (TextUtils.isEmpty(uri)) {
      if (errorListener != null) {
        errorListener.b(new ZImageLoader.InvalidUriException());
      }
    }

    // The context check comes after the empty-uri report, so an empty uri is reported even when
    // the context is already gone.
    if (isContextDestroyed(context)) {
      return;
    }

    if (listener != null) {
      // There is no view here, so the listener receives null.
      listener.onLoadingStarted(null);
    }

    final java.util.concurrent.Executor callbackExecutor =
        com.bumptech.glide.util.Executors.directExecutor();
    final GlideRequestBuilder request;

    // Type 7 attaches a thumbnail request for the same uri with the same options and a second
    // listener; only the thumbnail gets a transition, and only when cross fade is enabled.
    if (type == 7) {
      request = ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(context))
          .asBitmap()
          .load(uri))
          .apply(getRequestOptions(type))
          .listener(new GlideLoadListener(listener));

      if (isCrossFadeEnabled(config)) {
        request.thumbnail(
            ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(context))
                .asBitmap()
                .load(uri))
                .transition(getTransitionOptions(config))
                .apply(getRequestOptions(type))
                .listener(new GlideLoadListener(listener))
        );
      } else {
        request.thumbnail(
            ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(context))
                .asBitmap()
                .load(uri))
                .apply(getRequestOptions(type))
                .listener(new GlideLoadListener(listener))
        );
      }

      // RequestFutureTarget takes the width and height Glide decodes to; into starts the request
      // at once.
      final com.bumptech.glide.request.RequestFutureTarget<Bitmap> target =
          new com.bumptech.glide.request.RequestFutureTarget<>(width, height);
      request.into(target);

    } else {

      request = ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(context))
          .asBitmap()
          .load(uri))
          .apply(getRequestOptions(type))
          .listener(new GlideLoadListener(listener));

      if (isCrossFadeEnabled(config)) {
        RequestBuilder transitionRequest = request.transition(getTransitionOptions(config));
        com.bumptech.glide.request.RequestFutureTarget<Bitmap> target =
            new com.bumptech.glide.request.RequestFutureTarget<>(width, height);
        transitionRequest.into(target);
      } else {
        com.bumptech.glide.request.RequestFutureTarget<Bitmap> target =
            new com.bumptech.glide.request.RequestFutureTarget<>(width, height);
        request.into(target);
      }
    }
  }

  /**
   * Last step of every view load. It notifies the listener, shows the progress bar, which
   * GlideLoadListener hides again, and starts the request.
   */
  public static void applyLoadingAndStart(ImageLoadingListener listener,
                                           ProgressBar progressBar,
                                           ImageView imageView,
                                           GlideRequestBuilder requestBuilder,
                                           boolean isSolid) {

    if (listener != null) {
      listener.onLoadingStarted(imageView);
    }

    if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
      progressBar.setVisibility(View.VISIBLE);
    }

    if (isSolid) {
      // RESOURCE stores only the decoded and transformed result in the disk cache, not the
      // downloaded source data.
      requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    // into starts the request and replaces any earlier request that Glide tracked on this view.
    requestBuilder.into(imageView);
  }

  /**
   * Maps the type to a cached transition: 1 and 2 give 400 ms, 3 and 4 give 800 ms, and 6 gives
   * the conditional fade. Callers run this after the CrossFadeConfig transition, so for these
   * types it replaces that transition; other types leave the request unchanged.
   */
  public static void applyTransition(int type, GlideRequestBuilder request) {
    BitmapTransitionOptions transitionOptions = null;
    switch (type) {
      case 1:
      case 2:
        if (fastTransitionOptions == null) {
          DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(400);
          builder.setCrossFadeEnabled(true);
          fastTransitionOptions = BitmapTransitionOptions.withCrossFade(builder.build());
        }
        transitionOptions = fastTransitionOptions;
        break;

      case 6:
        if (conditionalTransitionOptions == null) {
          ConditionalCrossFadeFactory factory = new ConditionalCrossFadeFactory();
          BitmapTransitionOptions options = new BitmapTransitionOptions();
          options.transition(factory);
          conditionalTransitionOptions = options;
        }
        transitionOptions = conditionalTransitionOptions;
        break;

      case 3:
      case 4:
        if (slowTransitionOptions == null) {
          DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(800);
          builder.setCrossFadeEnabled(true);
          slowTransitionOptions = BitmapTransitionOptions.withCrossFade(builder.build());
        }
        transitionOptions = slowTransitionOptions;
    }

    if (transitionOptions != null) {
      request.transition(transitionOptions);
    }
  }

  public static RequestOptions buildRequestOptions(
      ImageView imageView,
        int type,
        int placeHolderId,
        int errorResId) {

    // getRequestOptions returns a new instance on each call, so the changes made below affect no
    // other request.
    final RequestOptions options = getRequestOptions(type);

    // The value -2147483647 leaves the placeholder unset, so the type's default from
    // getRequestOptions stays; error works the same way below.
    if (placeHolderId != -2147483647) {
      options.placeholder(placeHolderId);
    }

    if (errorResId != -2147483647) {
      // The same resource serves both for load failures and for a null model.
      options.error(errorResId);
      options.fallback(errorResId);
    }

    // Wrap-content height with wrap-content or match-parent width
    if (imageView.getLayoutParams() != null) {
      ViewGroup.LayoutParams params = imageView.getLayoutParams();
      if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT
          && (params.width == ViewGroup.LayoutParams.WRAP_CONTENT
          || params.width == ViewGroup.LayoutParams.MATCH_PARENT)) {
        // dontTransform stops Glide from fitting the bitmap to the view's scale type, so a
        // wrap-content view keeps the image's own aspect ratio.
        options.dontTransform();
      }
    }

    return options;
  }

  public static RequestOptions buildPlaceholderOptions(
        ImageView imageView,
        int type,
        int placeHolderId,
        int errorResId,
        Drawable drawable) {

    RequestOptions options = getRequestOptions(type);

    // Picks the placeholder in this order: a positive resource id, then the supplied drawable,
    // then the default placeholder colour. For example, -2147483647 with a gradient supplied gives
    // the gradient; a null static context gives null.
    Drawable placeholderDrawable = placeHolderId > 0
        ? (context != null ? ContextCompat.getDrawable(context, placeHolderId) : null)
        : (drawable != null
        ? drawable
        : (context != null
        ? ContextCompat.getDrawable(context, com.application.services.partner.R.color.default_placeholder_color)
        : null));

    options = options
        .placeholder(placeholderDrawable);

    // Uses the same priority chain as the placeholder but starts from errorResId; the result is
    // used for both error and fallback.
    Drawable fallbackDrawable = errorResId > 0
        ? (context != null ? ContextCompat.getDrawable(context, errorResId) : null)
        : (drawable != null
        ? drawable
        : (context != null ? ContextCompat.getDrawable(context, com.application.services.partner.R.color.default_placeholder_color) : null));

    options = options
        .error(fallbackDrawable)
        .fallback(fallbackDrawable);

    // Wrap-content height with wrap-content or match-parent width
    if (imageView.getLayoutParams() != null) {
      ViewGroup.LayoutParams params = imageView.getLayoutParams();
      if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT
          && (params.width == ViewGroup.LayoutParams.WRAP_CONTENT
          || params.width == ViewGroup.LayoutParams.MATCH_PARENT)) {
        options = options.dontTransform();
      }
    }

    return options;
  }

  /**
   * Builds the request but does not start it; the caller must pass it to applyLoadingAndStart.
   */
  public static GlideRequestBuilder buildRequest(
      RequestOptions requestOptions,
        ImageView imageView,
        String original,
        int type,
        ImageLoadingListener listener,
        @Nullable ProgressBar progressBar,
        String placeholder,
        @Nullable CrossFadeConfig config
  ) {
    // The FallbackUrlModel is used only when a placeholder string is given and original is an http
    // or https URL; otherwise the raw string is loaded.
    final boolean isFallback =
        placeholder != null && !placeholder.isEmpty() && URLUtil.isNetworkUrl(original);

    if (TextUtils.isEmpty(original)) {
      if (errorListener != null) {
        errorListener.b(new ZImageLoader.InvalidUriException());
      }
    }

    final GlideRequestBuilder request = ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(imageView))
        .asBitmap()
        .load(isFallback ? new FallbackUrlModel(original, placeholder) : original))
        .apply(requestOptions)
        .listener(new GlideLoadListener(listener, progressBar, imageView));

    // The transition from the config is set first, so the applyTransition call at the end can
    // replace it for types it handles.
    if (isCrossFadeEnabled(config)) {
      request.transition(getTransitionOptions(config));
    }

    // For type 7, a thumbnail of the same model and options is added, with a cross fade only when
    // cross fade is enabled.
    if (type == 7) {
      if (isCrossFadeEnabled(config)) {
        request.thumbnail(
            ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(imageView))
                .asBitmap()
                .apply(requestOptions)
                .load(isFallback ? new FallbackUrlModel(original, placeholder) : original))
                .transition(getTransitionOptions(config))
        );
      } else {
        request.thumbnail(
            (GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(imageView))
                .asBitmap()
                .apply(requestOptions)
                .load(isFallback ? new FallbackUrlModel(original, placeholder) : original)
        );
      }
    }

    // Runs last so the type-based transition takes precedence.
    applyTransition(type, request);
    return request;
  }

  public static boolean loadDrawableUri(
          ImageView imageView,
          @Nullable ProgressBar progressBar,
          String uri,
          int type,
          ImageLoadingListener listener,
          int placeHolderId,
          int errorResId,
          Drawable drawable,
          @Nullable CrossFadeConfig config) {
    if (!TextUtils.isEmpty(uri) && uri.startsWith("drawable://")) {
      //drawable://1234 -> 1234
      String drawableIdString = uri.replaceAll("drawable://", "");
      try {
        int resId = Integer.parseInt(drawableIdString);
        loadResourceId(
            imageView,
            progressBar,
            resId,
            type,
            listener,
            placeHolderId,
            errorResId,
            drawable,
            config);
        return true;
      } catch (NumberFormatException ignore) {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * Sets the resource directly on the view without Glide, so no listener, progress bar or
   * placeholder is involved; it returns false for any other uri or a non-numeric id.
   */
  public static boolean loadVectorUri(ImageView imageView, String uri) {
    if (!TextUtils.isEmpty(uri) && uri.startsWith("vector://")) {
      //vector://1234 -> 1234
      String drawableIdString = uri.replaceAll("vector://", "");
      try {
        int resId = Integer.parseInt(drawableIdString);
        imageView.setImageResource(resId);
        return true;
      } catch (NumberFormatException ignore) {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * Loads a resource id using the id-based options from buildRequestOptions and always caches it
   * as RESOURCE; loadResourceId differs only in using buildPlaceholderOptions.
   */
  public static void loadDrawableId(
      int resourceId,
      int type,
      int placeHolderId,
      int errorResId,
      ImageView imageView,
      @Nullable ProgressBar progressBar,
      @Nullable CrossFadeConfig config, ImageLoadingListener listener) {

    if (isViewDestroyed(imageView)) {
      return;
    }

    final RequestOptions options =
        buildRequestOptions(imageView, type, placeHolderId, errorResId);

    GlideRequestBuilder<Bitmap> requestBuilder =
        ((GlideRequestBuilder<Bitmap>) ((GlideRequestManager) com.bumptech.glide.Glide.with(imageView))
            .asBitmap()
            .load(resourceId))
            .apply(options)
            .listener(new GlideLoadListener(listener, progressBar, imageView));
    if (isCrossFadeEnabled(config)) {
      requestBuilder.transition(getTransitionOptions(config));
    }
    applyTransition(type, requestBuilder);
    applyLoadingAndStart(listener, progressBar, imageView, requestBuilder, true);
  }

  /**
   * Reached from loadDrawableUri. Here the placeholder and error can fall back to the supplied
   * drawable or the default colour.
   */
  public static void loadResourceId(
      ImageView imageView,
      @Nullable ProgressBar progressBar,
      int resourceId,
      int type,
      ImageLoadingListener listener,
      int placeHolderId,
      int errorResId,
      Drawable drawable,
      @Nullable CrossFadeConfig config) {

    if (isViewDestroyed(imageView)) {
      return;
    }

    final RequestOptions options =
        buildPlaceholderOptions(imageView, type, placeHolderId, errorResId, drawable);

    GlideRequestBuilder<Bitmap> requestBuilder =
        ((GlideRequestBuilder<Bitmap>) ((GlideRequestManager) com.bumptech.glide.Glide.with(imageView))
            .asBitmap()
            .load(resourceId))
            .apply(options)
            .listener(new GlideLoadListener(listener, progressBar, imageView));
    if (isCrossFadeEnabled(config)) {
      requestBuilder.transition(getTransitionOptions(config));
    }
    applyTransition(type, requestBuilder);
    applyLoadingAndStart(listener, progressBar, imageView, requestBuilder, true);
  }

  /**
   * Adds a Glide transformation matching the view's scale type, unless one is already set,
   * transformation is disallowed (for example after dontTransform), or the scale type is null.
   */
  public static void applyScaleType(RequestOptions requestOptions, ImageView.ScaleType scaleType) {
    if (requestOptions.isTransformationSet()) {
      return;
    }

    if (!requestOptions.isTransformationAllowed() || scaleType == null) {
      return;
    }

    // The optional variants apply only to resource types that support the transformation; scale
    // types not listed, such as CENTER and MATRIX, add nothing.
    switch (scaleType) {
      case CENTER_CROP:
        requestOptions.optionalCenterCrop();
        break;
      case CENTER_INSIDE:
        requestOptions.optionalCenterInside();
        break;
      case FIT_CENTER:
      case FIT_START:
      case FIT_END:
        requestOptions.optionalFitCenter();
        break;
      case FIT_XY:
        requestOptions.optionalCenterInside();
        break;

    }
  }


  public static void loadUrlWithPlaceholder(
      ImageView imageView,
      @Nullable ProgressBar progressBar,
      String uri,
      int type,
      ImageLoadingListener listener,
      int placeHolderId,
        int errorResId,
        Drawable drawable,
        String placeholder,
        @Nullable CrossFadeConfig config,
        boolean isSolid) {

    if (isViewDestroyed(imageView)) {
      return;
    }

    // Vector uris are checked before drawable uris, and either one ends the call without a Glide
    // network request.
    if (loadVectorUri(imageView, uri)) {
      return;
    }

    if (loadDrawableUri(
        imageView, progressBar, uri, type, listener, placeHolderId, errorResId, drawable, config)) {
      return;
    }

    // Options are built before the request because buildRequest applies them to both the main and
    // thumbnail requests.
    final RequestOptions options = buildPlaceholderOptions(imageView, type, placeHolderId, errorResId, drawable);
    GlideRequestBuilder request =
        buildRequest(options, imageView, uri, type, listener, progressBar, placeholder, config);
    applyLoadingAndStart(listener, progressBar, imageView, request, isSolid);
  }

  public static void loadUrl(
      ImageView imageView,
      @Nullable ProgressBar progressBar,
      String uri,
      int type,
      ImageLoadingListener listener,
      int placeHolderId,
        int errorResId,
        @Nullable CrossFadeConfig config,
        boolean isSolid) {

    if (isViewDestroyed(imageView)) {
      return;
    }

    if (loadVectorUri(imageView, uri)) {
      return;
    }

    // Unlike loadUrlWithPlaceholder, this parses drawable uris inline and uses
    // buildRequestOptions; a non-numeric id falls through and the raw string is loaded through
    // Glide.
    if (!TextUtils.isEmpty(uri) && uri.startsWith("drawable://")) {
      //drawable://1234 -> 1234
      String drawableIdString = uri.replaceAll("drawable://", "");
      try {
        int resId = Integer.parseInt(drawableIdString);
        loadDrawableId(resId, type, placeHolderId, errorResId, imageView, progressBar, config, listener);
        return;
      } catch (NumberFormatException ignore) {

      }
    }

    // This is always false here, so both the main and thumbnail requests load the plain uri
    // string.
    final boolean useFallback = false;
    final RequestOptions options = buildRequestOptions(imageView, type, placeHolderId, errorResId);
    final GlideRequestBuilder request =
        ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(imageView))
            .asBitmap()
            .load(useFallback ? new FallbackUrlModel(uri, null) : uri))
            .apply(options)
            .listener(new GlideLoadListener(listener, progressBar, imageView));
    if (isCrossFadeEnabled(config)) {
      request.transition(getTransitionOptions(config));
    }
    // The type 7 thumbnail always receives getTransitionOptions(config), even when
    // isCrossFadeEnabled is false.
    if (type == 7) {
      request.thumbnail(
          ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(imageView))
              .asBitmap()
              .apply(options)
              .load(useFallback ? new FallbackUrlModel(uri, null) : uri))
              .transition(getTransitionOptions(config))
      );
    }
    applyTransition(type, request);
    applyLoadingAndStart(listener, progressBar, imageView, request, isSolid);
  }

  /**
   * Passes -2147483647 for both ids and no drawable, so the placeholder and error become the
   * default colour; a non-empty placeholder string with a network uri selects the FallbackUrlModel
   * path.
   */
  public static void loadUrlWithKey(ImageView imageView, @Nullable ProgressBar progressBar,
                                    String uri, int type,
                                    ImageLoadingListener listener, String placeholder,
                                    @Nullable CrossFadeConfig config) {

    loadUrlWithPlaceholder(imageView, progressBar, uri, type, listener, -2147483647,
                            -2147483647, null, placeholder, config, true);
  }

  /**
   * Type 0 gives defaultRequestOptions with no listener and RESOURCE disk caching.
   */
  public static void loadUrlWithConfig(ImageView imageView, @Nullable ProgressBar progressBar,
                                       String uri, @Nullable CrossFadeConfig config) {

    loadUrl(imageView, progressBar, uri, 0, null,
            -2147483647, -2147483647, config,
            true);
  }

  /**
   * Passes the caller's resource ids through with type 0 and no CrossFadeConfig, so only the
   * global cross-fade flag applies.
   */
  public static void loadUrlWithDimensions(ImageView imageView, String uri, int placeHolderId, int errorResId) {
    loadUrl(imageView, null, uri, 0, null,
        placeHolderId, errorResId, null, true);
  }

  /**
   * Uses the caller's type, so applyTransition and getRequestOptions follow that type.
   */
  public static void loadUrlWithFade(ImageView imageView, String uri, int type,
                                     CrossFadeConfig config) {

    loadUrl(imageView, null, uri, type, null,
            -2147483647, -2147483647, config,
            true);
  }

  public static void loadUrlSimple(ImageView imageView, String uri, CrossFadeConfig config) {
    loadUrl(imageView, null, uri, 0, null,
            -2147483647, -2147483647, config,
            true);
  }

  /**
   * The gradient becomes both the placeholder and the error drawable, because both ids are
   * -2147483647.
   */
  public static void loadUrlWithGradient(
      ImageView imageView,
        String uri,
        ImageLoadingListener listener,
        GradientDrawable drawable,
        String placeholder,
        @Nullable CrossFadeConfig config) {

    loadUrlWithPlaceholder(imageView, null, uri, 0, listener, -2147483647,
            -2147483647, drawable, placeholder, config, true);
  }

  /**
   * The given drawable serves as placeholder and error; with no placeholder string, the plain uri
   * is loaded.
   */
  public static void loadUrlWithDrawable(
          ImageView imageView,
          @Nullable ProgressBar progressBar,
          String uri,
          Drawable placeholderDrawable,
          @Nullable CrossFadeConfig config) {
    loadUrlWithPlaceholder(
                            imageView,
                            progressBar,
                            uri,
            0,
                            null,
            -2147483647,
            -2147483647,
                            placeholderDrawable,
                            null,
                            config,
                            true);
  }

  /**
   * Loads defaultImageSrc first; url is requested only as the error request, which runs if that
   * first load fails.
   */
  public static void loadRoundedImage(
      SushiRoundedImageView contactImage, String url,
      String defaultImageSrc) {
    if (isViewDestroyed(contactImage)) {
      return;
    }

    RequestOptions options = getRequestOptions(0);
    // The same options object, including its scale transformation, is applied to both the primary
    // and the error request.
    applyScaleType(options, contactImage.getScaleType());
    final GlideRequestBuilder requestBuilder =
        (GlideRequestBuilder) ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(contactImage))
            .asBitmap()
            .load(defaultImageSrc))
            .error(
                ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(contactImage))
                    .asBitmap()
                    .load(url))
                    .apply(options)
            )
            .apply(options)
            .listener(new GlideLoadListener(null));

    // With a null config, only the global useTransitionOptions flag decides whether to fade.
    if (isCrossFadeEnabled(null)) {
      requestBuilder.transition(getTransitionOptions(null));
    }
    requestBuilder.into(contactImage);
  }

  /**
   * Starts a request for the uri without a target view. Empty and base64 uris are skipped.
   */
  public static void loadWithScaleType(
      String uri,
        int type,
        ImageView.ScaleType scaleType,
        ImageSize imageSize) {

    // Both an empty uri and a base64-prefixed uri return before any report or request.
    if (TextUtils.isEmpty(uri) || uri.startsWith("base64")) {
      return;
    }

    if (TextUtils.isEmpty(uri)) {
      if (errorListener != null) {
        errorListener.b(new ZImageLoader.InvalidUriException());
      }
    }

    RequestOptions options = getRequestOptions(type);
    // The override is used only for type 8 with a positive width and height, for example 300 by
    // 200; otherwise the size is left unset.
    if (type == 8 && imageSize != null && imageSize.width > 0
        && imageSize.height > 0) {
      options = options.override(imageSize.width, imageSize.height);
    }
    // Runs after override so the scale transformation joins the already sized options.
    applyScaleType(options, scaleType);
    final RequestBuilder request =
        ((GlideRequestBuilder) ((GlideRequestManager) com.bumptech.glide.Glide.with(context))
            .asBitmap()
            .load(uri))
            .transition(getTransitionOptions(null))
            .apply(options);
    // preload fills Glide's caches without a target, at the override size when one was set.
    request.preload();
  }


  /**
   * Follows ContextWrapper base contexts recursively; for example, a ContextThemeWrapper around an
   * Activity returns that Activity, and a chain with no Activity returns null.
   */
  public static Activity findActivity(Context context) {
    if (context == null) {
      return null;
    }

    if (context instanceof Activity) {
      return (Activity) context;
    }

    if (context instanceof ContextWrapper) {
      Context baseContext = ((ContextWrapper) context).getBaseContext();
      if (baseContext != null) {
        return findActivity(baseContext);
      }
    }

    return null;
  }

  /**
   * Fixes the type at 8 throughout and requires a non-null imageSize, which is dereferenced below.
   */
  public static void loadUrlWithImageSize(
          ImageView imageView,
        @Nullable ProgressBar progressBar,
        String uri,
            ImageLoadingListener listener,
            int placeHolderId,
            int errorResId,
            Drawable drawable,
            String placeholder,
            ImageSize imageSize,
            @Nullable CrossFadeConfig config) {

    if (isViewDestroyed(imageView)) {
      return;
    }

    if (loadVectorUri(imageView, uri)) {
      return;
    }

    if (loadDrawableUri(
        imageView,
        progressBar,
        uri,
            8,
        listener,
        placeHolderId,
        errorResId,
        drawable,
        config)) {
      return;
    }

    RequestOptions options = buildPlaceholderOptions(imageView, 8,
                                                    placeHolderId, errorResId, drawable);
    // Sizes that are zero or negative skip the override, leaving Glide to size the load from the
    // view.
    if (imageSize.width > 0 && imageSize.height > 0) {
      options = options.override(imageSize.width, imageSize.height);
    }
    GlideRequestBuilder builder =
        buildRequest(options, imageView, uri, 8, listener, progressBar,
                     placeholder, config);
    applyLoadingAndStart(listener, progressBar, imageView, builder, true);
  }

  /**
   * Has no listener, progress bar or placeholder string, so buildRequest loads the plain uri and
   * the gradient serves as placeholder and error.
   */
  public static void loadRoundedWithGradient(SushiRoundedImageView imageView, String uri, ImageSize imageSize,
                                             GradientDrawable placeholder) {
    if (isViewDestroyed(imageView)) {
      return;
    }

    if (loadVectorUri(imageView, uri)) {
      return;
    }

    if (loadDrawableUri(
        imageView,
        null,
        uri,
            8,
        null,
            -2147483647,
            -2147483647,
        placeholder,
        null)) {
      return;
    }

    RequestOptions options = buildPlaceholderOptions(imageView, 8,
            -2147483647, -2147483647,
                    placeholder);
    if (imageSize.width > 0 && imageSize.height > 0) {
      options = options.override(imageSize.width, imageSize.height);
    }
    GlideRequestBuilder builder =
        buildRequest(options, imageView, uri, 8, null, null,
                     null, null);
    applyLoadingAndStart(null, null, imageView, builder, true);
  }

  /**
   * Base options: a 15000 ms HTTP timeout, the default placeholder colour for placeholder and
   * fallback, and an explicitly null error drawable.
   */
  public static RequestOptions defaultRequestOptions() {
    return new RequestOptions()
        .set(HttpGlideUrlLoader.TIMEOUT, 15000)
        .placeholder(com.application.services.partner.R.color.default_placeholder_color)
        .fallback(com.application.services.partner.R.color.default_placeholder_color)
        .error((Drawable) null);
  }

  /**
   * Returns a new RequestOptions for each call, so callers may change it freely. Types 2, 4 and 6
   * clear fallback and error, 3 keeps only the colour fallback, 5 uses a transparent fallback, 7
   * adds dontTransform, and unknown types behave like 0.
   */
  public static RequestOptions getRequestOptions(final int type) {
    RequestOptions options;
    switch (type) {
      case 0:
      case 1:
        options = defaultRequestOptions();
        break;

      case 2:
      case 6:
        options = new RequestOptions()
            .set(HttpGlideUrlLoader.TIMEOUT, 15000)
            .fallback((Drawable) null)
            .error((Drawable) null);
        break;

      case 3:
        options = new RequestOptions()
            .set(HttpGlideUrlLoader.TIMEOUT, 15000)
            .fallback(com.application.services.partner.R.color.default_placeholder_color)
            .error((Drawable) null);
        break;

      case 4:
        options = new RequestOptions()
            .set(HttpGlideUrlLoader.TIMEOUT, 15000)
            .fallback((Drawable) null)
            .error((Drawable) null);
        break;

      case 5:
        options = new RequestOptions()
            .set(HttpGlideUrlLoader.TIMEOUT, 15000)
            .fallback(android.R.color.transparent)
            .error((Drawable) null);
        break;

      case 7:
        options = defaultRequestOptions().dontTransform();
        break;

      default:
        options = defaultRequestOptions();
        break;
    }

    return options;
  }

  /**
   * Chooses the transition from the config. forceCrossFade takes precedence, then a duration equal
   * to defaultFadeDuration, then 800 and 400 map to cached options. For example, a null config
   * gives 100 ms and returns defaultTransitionOptions, while 250 builds new uncached options on
   * each call.
   */
  public static TransitionOptions<?, Bitmap> getTransitionOptions(@Nullable CrossFadeConfig config) {
    TransitionOptions<?, Bitmap> transitionOptions;
    int duration = defaultFadeDuration;
    // A null config or null duration keeps defaultFadeDuration.
    if (config != null && config.duration != null) {
      duration = config.duration;
    }
    if (config != null && config.forceCrossFade != null && config.forceCrossFade) {
      if (forcedTransitionOptions == null) {
        ForceDrawableCrossFadeFactory.Builder builder =
            new ForceDrawableCrossFadeFactory.Builder(duration);
        builder.isCrossFadeEnabled = true;
        ForceDrawableCrossFadeFactory factory = new ForceDrawableCrossFadeFactory(
            builder.durationMillis, builder.isCrossFadeEnabled, null);
        ForceBitmapTransitionOptions options = new ForceBitmapTransitionOptions();
        options.transition(new com.bumptech.glide.request.transition.BitmapTransitionFactory(factory));
        forcedTransitionOptions = options;
      }
      transitionOptions = forcedTransitionOptions;
    } else if (duration == defaultFadeDuration) {
      if (defaultTransitionOptions == null) {
        DrawableCrossFadeFactory.Builder builder =
            new DrawableCrossFadeFactory.Builder(defaultFadeDuration);
        builder.setCrossFadeEnabled(true);
        defaultTransitionOptions = BitmapTransitionOptions.withCrossFade(builder.build());
      }
      transitionOptions = defaultTransitionOptions;
    } else {
      switch (duration) {
        case 800:
          if (slowTransitionOptions == null) {
            DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(800);
            builder.setCrossFadeEnabled(true);
            slowTransitionOptions = BitmapTransitionOptions.withCrossFade(builder.build());
          }
          transitionOptions = slowTransitionOptions;
          break;
        case 400:
          if (fastTransitionOptions == null) {
            DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(400);
            builder.setCrossFadeEnabled(true);
            fastTransitionOptions = BitmapTransitionOptions.withCrossFade(builder.build());
          }
          transitionOptions = fastTransitionOptions;
          break;
        // Any other duration is not cached, so each call builds a new factory.
        default:
          DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder(duration);
          builder.setCrossFadeEnabled(true);
          transitionOptions = BitmapTransitionOptions.withCrossFade(builder.build());
          break;
      }
    }
    return transitionOptions;
  }
}
