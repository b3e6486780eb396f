/*
 * Binds a status row: a ConstraintLayout with an icon, a forward arrow, a separator, a count text,
 * a new tag and two titles. bind() checks each required id in turn against the given root and
 * stops at the first null. It then throws with that id's resource name; otherwise it builds the
 * binding with all seven views. The two getters at the end give the renderer's names for the title
 * and the separator.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class ItemStatusRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivForwardArrow;

  @NonNull
  public final View separator;

  @NonNull
  public final SushiTextView tagCount;

  @NonNull
  public final SushiTag tagNew;

  @NonNull
  public final SushiTextView tvStatusTitle;

  @NonNull
  public final SushiTextView tvTitle;

  public ItemStatusRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView ivForwardArrow, @NonNull View separator,
      @NonNull SushiTextView tagCount, @NonNull SushiTag tagNew,
      @NonNull SushiTextView tvStatusTitle, @NonNull SushiTextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivForwardArrow = ivForwardArrow;
    this.separator = separator;
    this.tagCount = tagCount;
    this.tagNew = tagNew;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusRowBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so the error path can name it.
    int id;
    // Any break jumps past the return to the error path; the block ends in a return, so it is
    // never left by falling through.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = (ImageView) l0.N(id, rootView);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ivForwardArrow;
      ImageView ivForwardArrow = (ImageView) l0.N(id, rootView);
      if (ivForwardArrow == null) {
        break missingId;
      }

      id = R.id.separator;
      // No cast is needed here because the field is typed View.
      View separator = l0.N(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tagCount;
      SushiTextView tagCount = (SushiTextView) l0.N(id, rootView);
      if (tagCount == null) {
        break missingId;
      }

      id = R.id.tagNew;
      SushiTag tagNew = (SushiTag) l0.N(id, rootView);
      if (tagNew == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      SushiTextView tvStatusTitle = (SushiTextView) l0.N(id, rootView);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException even
      // when all seven views were found.
      return new ItemStatusRowBinding((ConstraintLayout) rootView, imgIcon, ivForwardArrow,
          separator, tagCount, tagNew, tvStatusTitle, tvTitle);
    }
    // For example, if tagNew is null, id still holds R.id.tagNew, so the message carries that id's
    // resource name and the checks for tvStatusTitle and tvTitle never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The row renderer reads the title and the separator as titleView and separatorView.

  @NonNull
  public SushiTextView getTitleView() {
    return tvTitle;
  }

  @NonNull
  public View getSeparatorView() {
    return separator;
  }
}
