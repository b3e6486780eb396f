/*
 * Binds the tag_card layout, a ConstraintLayout holding a tag, an icon, a separator and seven text
 * views. inflate creates the layout and passes it to bind, which finds each child by id and hands
 * them to the constructor. The getters then return the views under names matching the layout ids
 * they came from, such as getAdTag for the view from R.id.adTag.
 */
package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

public final class TagCardBinding implements ViewBinding {
  @NonNull
  public final SushiTextView accessoryText;

  @NonNull
  public final SushiTextView detailText;

  @NonNull
  public final SushiTextView footerText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SushiTextView labelText;

  @NonNull
  public final SushiTextView primaryText;

  @NonNull
  public final LineSeparator separator;

  @NonNull
  public final SushiTextView secondaryText;

  @NonNull
  public final SushiTag tag;

  @NonNull
  public final SushiTextView tertiaryText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Seven parameters share SushiTextView, so their order (primary, secondary, tertiary, detail,
   * label, footer, accessory) cannot be checked by the compiler.
   */
  public TagCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final SushiTag tag, @NonNull final ImageView iconView,
      @NonNull final LineSeparator separator, @NonNull final SushiTextView primaryText,
      @NonNull final SushiTextView secondaryText, @NonNull final SushiTextView tertiaryText,
      @NonNull final SushiTextView detailText, @NonNull final SushiTextView labelText,
      @NonNull final SushiTextView footerText, @NonNull final SushiTextView accessoryText) {
    this.rootView = rootView;
    this.tag = tag;
    this.iconView = iconView;
    this.separator = separator;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.detailText = detailText;
    this.labelText = labelText;
    this.footerText = footerText;
    this.accessoryText = accessoryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // The same views under the names the ads performance metric renderer reads (layout tag_card).
  @NonNull
  public ConstraintLayout getRootLayout() {
    // Same object as getRoot, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public SushiTag getAdTag() {
    return tag;
  }

  @NonNull
  public ImageView getIvIcon() {
    return iconView;
  }

  @NonNull
  public LineSeparator getSingleLine() {
    return separator;
  }

  @NonNull
  public SushiTextView getTvTitle() {
    return primaryText;
  }

  @NonNull
  public SushiTextView getTvSubtitle() {
    return secondaryText;
  }

  @NonNull
  public SushiTextView getTvInfo() {
    return tertiaryText;
  }

  @NonNull
  public SushiTextView getTvDataInfo() {
    return detailText;
  }

  @NonNull
  public SushiTextView getTvExtraInfo() {
    return labelText;
  }

  /**
   * tvTitle2 and tvSubtitle2 are held in footerText and accessoryText, not next to primaryText and
   * secondaryText.
   */
  @NonNull
  public SushiTextView getTvTitle2() {
    return footerText;
  }

  @NonNull
  public SushiTextView getTvSubtitle2() {
    return accessoryText;
  }

  @NonNull
  public static TagCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params without attaching; the root is added only when attachToParent is
    // true and parent is non-null, and bind runs either way.
    View root = inflater.inflate(R.layout.tag_card, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagCardBinding bind(@NonNull View rootView) {
    // findViewById results go in unchecked, so an id absent from the tree leaves that field null;
    // the root cast throws ClassCastException for a root that is not a ConstraintLayout.
    return new TagCardBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.adTag),
        rootView.findViewById(R.id.ivIcon), rootView.findViewById(R.id.singleLine),
        rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.tvSubtitle),
        rootView.findViewById(R.id.tvInfo), rootView.findViewById(R.id.tvDataInfo),
        rootView.findViewById(R.id.tvExtraInfo), rootView.findViewById(R.id.tvTitle2),
        rootView.findViewById(R.id.tvSubtitle2));
  }
}
