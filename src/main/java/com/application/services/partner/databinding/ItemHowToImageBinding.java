package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of item_how_to_image: a small web preview of a how-to image with the spinner shown until the page first draws (PhotoHowToVR).
 */
public final class ItemHowToImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView wvHowToSmall;

  @NonNull
  public final ProgressBar webProgressBar;

  private ItemHowToImageBinding(@NonNull FrameLayout rootView, @NonNull WebView wvHowToSmall, @NonNull ProgressBar webProgressBar) {
    this.rootView = rootView;
    this.wvHowToSmall = wvHowToSmall;
    this.webProgressBar = webProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHowToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHowToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_how_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHowToImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wvHowToSmall;
      WebView wvHowToSmall = (WebView) l0.N(R.id.wvHowToSmall, rootView);
      if (wvHowToSmall == null) {
        break missingId;
      }

      id = R.id.webProgressBar;
      ProgressBar webProgressBar = (ProgressBar) l0.N(R.id.webProgressBar, rootView);
      if (webProgressBar == null) {
        break missingId;
      }

      return new ItemHowToImageBinding((FrameLayout) rootView, wvHowToSmall, webProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
