package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * Text snippet type 1: title and subtitle, top and side tags, a right icon, left and right text containers and up to three bottom tags.
 */
public final class LayoutTextSnippetType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTag topTag;

  @NonNull
  public final SushiTag tag;

  @NonNull
  public final SushiIconTextView tvRightIcon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final SushiTextView leftContainerTitleTv;

  @NonNull
  public final SushiTextView leftContainerSubtitleTv;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final SushiTextView rightContainerTitleTv;

  @NonNull
  public final SushiTextView rightContainerSubtitleTv;

  @NonNull
  public final SushiTag tagOne;

  @NonNull
  public final SushiTag tagTwo;

  @NonNull
  public final SushiTag tagThree;

  @NonNull
  public final LinearLayout tagsFlowLayout;

  private LayoutTextSnippetType1Binding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiTag topTag, @NonNull SushiTag tag, @NonNull SushiIconTextView tvRightIcon, @NonNull LinearLayout leftContainer, @NonNull SushiTextView leftContainerTitleTv, @NonNull SushiTextView leftContainerSubtitleTv, @NonNull LinearLayout rightContainer, @NonNull SushiTextView rightContainerTitleTv, @NonNull SushiTextView rightContainerSubtitleTv, @NonNull SushiTag tagOne, @NonNull SushiTag tagTwo, @NonNull SushiTag tagThree, @NonNull LinearLayout tagsFlowLayout) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.topTag = topTag;
    this.tag = tag;
    this.tvRightIcon = tvRightIcon;
    this.leftContainer = leftContainer;
    this.leftContainerTitleTv = leftContainerTitleTv;
    this.leftContainerSubtitleTv = leftContainerSubtitleTv;
    this.rightContainer = rightContainer;
    this.rightContainerTitleTv = rightContainerTitleTv;
    this.rightContainerSubtitleTv = rightContainerSubtitleTv;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.tagsFlowLayout = tagsFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_snippet_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextSnippetType1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.topTag;
      SushiTag topTag = (SushiTag) l0.N(id, rootView);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.tag;
      SushiTag tag = (SushiTag) l0.N(id, rootView);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvRightIcon;
      SushiIconTextView tvRightIcon = (SushiIconTextView) l0.N(id, rootView);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = (LinearLayout) l0.N(id, rootView);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.leftContainerTitleTv;
      SushiTextView leftContainerTitleTv = (SushiTextView) l0.N(id, rootView);
      if (leftContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.leftContainerSubtitleTv;
      SushiTextView leftContainerSubtitleTv = (SushiTextView) l0.N(id, rootView);
      if (leftContainerSubtitleTv == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = (LinearLayout) l0.N(id, rootView);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightContainerTitleTv;
      SushiTextView rightContainerTitleTv = (SushiTextView) l0.N(id, rootView);
      if (rightContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.rightContainerSubtitleTv;
      SushiTextView rightContainerSubtitleTv = (SushiTextView) l0.N(id, rootView);
      if (rightContainerSubtitleTv == null) {
        break missingId;
      }

      id = R.id.tagOne;
      SushiTag tagOne = (SushiTag) l0.N(id, rootView);
      if (tagOne == null) {
        break missingId;
      }

      id = R.id.tagTwo;
      SushiTag tagTwo = (SushiTag) l0.N(id, rootView);
      if (tagTwo == null) {
        break missingId;
      }

      id = R.id.tagThree;
      SushiTag tagThree = (SushiTag) l0.N(id, rootView);
      if (tagThree == null) {
        break missingId;
      }

      id = R.id.tagsFlowLayout;
      LinearLayout tagsFlowLayout = (LinearLayout) l0.N(id, rootView);
      if (tagsFlowLayout == null) {
        break missingId;
      }

      return new LayoutTextSnippetType1Binding((LinearLayout) rootView, tvTitle, tvSubtitle, topTag, tag, tvRightIcon, leftContainer, leftContainerTitleTv, leftContainerSubtitleTv, rightContainer, rightContainerTitleTv, rightContainerSubtitleTv, tagOne, tagTwo, tagThree, tagsFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
