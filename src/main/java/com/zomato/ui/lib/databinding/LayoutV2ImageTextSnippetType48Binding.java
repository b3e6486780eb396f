package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View references of layout_v2_image_text_snippet_type_48, inflated into the snippet view itself
 * (the root): the icon, title, subtitle and bottom button.
 */
public final class LayoutV2ImageTextSnippetType48Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZButton btnBottom;

  @NonNull
  public final ZRoundedImageView ivIcon;

  @NonNull
  public final ZTextView tvSubtitle;

  @NonNull
  public final ZTextView tvTitle;

  public LayoutV2ImageTextSnippetType48Binding(@NonNull LinearLayout rootView, @NonNull ZButton btnBottom,
      @NonNull ZRoundedImageView ivIcon, @NonNull ZTextView tvSubtitle, @NonNull ZTextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
