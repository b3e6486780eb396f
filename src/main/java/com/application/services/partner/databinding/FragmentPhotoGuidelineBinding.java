package com.application.services.partner.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View binding of fragment_photo_guideline: toolbar and its separator, the intro pager list, the
 * video preview, and the next button below a separator (PhotoGuidelineFragment builds it from the
 * inflated views).
 */
public final class FragmentPhotoGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SushiButton btnNext;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LineSeparator separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LineSeparator tbSeparator;

  @NonNull
  public final RecyclerView vpIntro;

  @NonNull
  public final YoutubeVideoPreviewView youtubePlayerPreviewView;

  public FragmentPhotoGuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull SushiButton btnNext, @NonNull NestedScrollView nestedScrollView, @NonNull LineSeparator separator, @NonNull Toolbar toolbar, @NonNull LineSeparator tbSeparator, @NonNull RecyclerView vpIntro, @NonNull YoutubeVideoPreviewView youtubePlayerPreviewView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.nestedScrollView = nestedScrollView;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tbSeparator = tbSeparator;
    this.vpIntro = vpIntro;
    this.youtubePlayerPreviewView = youtubePlayerPreviewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
