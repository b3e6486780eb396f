package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.splitinstall.l0;

/**
 * View binding of fragment_gallery: the paged gallery with its tab indicator and close icon.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 galleryViewPager;

  @NonNull
  public final TabLayout galleryTabLayout;

  @NonNull
  public final ImageView galleryCloseIcon;

  private FragmentGalleryBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 galleryViewPager, @NonNull TabLayout galleryTabLayout, @NonNull ImageView galleryCloseIcon) {
    this.rootView = rootView;
    this.galleryViewPager = galleryViewPager;
    this.galleryTabLayout = galleryTabLayout;
    this.galleryCloseIcon = galleryCloseIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.galleryViewPager;
      ViewPager2 galleryViewPager = (ViewPager2) l0.N(R.id.galleryViewPager, rootView);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.galleryTabLayout;
      TabLayout galleryTabLayout = (TabLayout) l0.N(R.id.galleryTabLayout, rootView);
      if (galleryTabLayout == null) {
        break missingId;
      }

      id = R.id.galleryCloseIcon;
      ImageView galleryCloseIcon = (ImageView) l0.N(R.id.galleryCloseIcon, rootView);
      if (galleryCloseIcon == null) {
        break missingId;
      }

      return new FragmentGalleryBinding((FrameLayout) rootView, galleryViewPager, galleryTabLayout, galleryCloseIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
