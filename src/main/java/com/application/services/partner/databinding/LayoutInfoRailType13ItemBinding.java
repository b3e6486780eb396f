package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

/**
 * An info rail card: gradient container, top image, title, subtitle and background image.
 */
public final class LayoutInfoRailType13ItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View container;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final StaticTextView title;

  @NonNull
  public final StaticTextView subtitle;

  @NonNull
  public final AppCompatImageView bgImage;

  public LayoutInfoRailType13ItemBinding(@NonNull View rootView, @NonNull View container, @NonNull AppCompatImageView topImage, @NonNull StaticTextView title, @NonNull StaticTextView subtitle, @NonNull AppCompatImageView bgImage) {
    this.rootView = rootView;
    this.container = container;
    this.topImage = topImage;
    this.title = title;
    this.subtitle = subtitle;
    this.bgImage = bgImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoRailType13ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoRailType13ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_info_rail_type_13_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates the card into parent (attached) and binds its views; the parent is the root. */
  @NonNull
  public static LayoutInfoRailType13ItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.layout_info_rail_type_13_item, parent, true);
    return bind(parent);
  }

  @NonNull
  public static LayoutInfoRailType13ItemBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.container;
      View container = l0.N(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.topImage;
      AppCompatImageView topImage = (AppCompatImageView) l0.N(id, rootView);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.title;
      StaticTextView title = (StaticTextView) l0.N(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      StaticTextView subtitle = (StaticTextView) l0.N(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.bgImage;
      AppCompatImageView bgImage = (AppCompatImageView) l0.N(id, rootView);
      if (bgImage == null) {
        break missingId;
      }

      return new LayoutInfoRailType13ItemBinding(rootView, container, topImage, title, subtitle, bgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
