package com.application.services.uikit.databinding;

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
 * A tag-text row: a tag above a title and subtitle, and an icon at the end.
 */
public final class TagTextSnippetType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTag topTag;

  @NonNull
  public final SushiTextView titleTv;

  @NonNull
  public final SushiTextView subtitleTv;

  @NonNull
  public final SushiIconTextView rightIconTv;

  public TagTextSnippetType1Binding(@NonNull LinearLayout rootView, @NonNull SushiTag topTag, @NonNull SushiTextView titleTv, @NonNull SushiTextView subtitleTv, @NonNull SushiIconTextView rightIconTv) {
    this.rootView = rootView;
    this.topTag = topTag;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.rightIconTv = rightIconTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTextSnippetType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTextSnippetType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tag_text_snippet_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTextSnippetType1Binding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.topTag;
      SushiTag topTag = (SushiTag) l0.N(id, rootView);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SushiTextView titleTv = (SushiTextView) l0.N(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      SushiTextView subtitleTv = (SushiTextView) l0.N(id, rootView);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.rightIconTv;
      SushiIconTextView rightIconTv = (SushiIconTextView) l0.N(id, rootView);
      if (rightIconTv == null) {
        break missingId;
      }

      return new TagTextSnippetType1Binding((LinearLayout) rootView, topTag, titleTv, subtitleTv, rightIconTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
