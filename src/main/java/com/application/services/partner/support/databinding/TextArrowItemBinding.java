/*
 * Inflates one item layout and binds its seven child views, refusing to build a binding if any
 * required id is absent. inflate() creates the tree without attaching it to the parent. It then
 * passes each id with the tree to l0.N and breaks out on a null result; only after all seven pass
 * does it build the binding. getRoot() returns the LinearLayout root.
 */
package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeaturesupport.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class TextArrowItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView activeIndicator;

  @NonNull
  public final ImageView ivForwardArrow;

  @NonNull
  public final ImageView ivLeadIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvTitle;

  public TextArrowItemBinding(@NonNull LinearLayout root, @NonNull CardView activeIndicator,
      @NonNull ImageView ivForwardArrow, @NonNull ImageView ivLeadIcon, @NonNull View separator,
      @NonNull LinearLayout textContainer, @NonNull SushiTextView tvSubtitle,
      @NonNull SushiTextView tvTitle) {
    this.root = root;
    this.activeIndicator = activeIndicator;
    this.ivForwardArrow = ivForwardArrow;
    this.ivLeadIcon = ivLeadIcon;
    this.separator = separator;
    this.textContainer = textContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TextArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the parent, if not null, only supplies layout parameters; the view
    // is not added to it, so the caller must attach it.
    View rootView = inflater.inflate(R.layout.layout_item_text_arrow, parent, false);
    int id;
    // Each null result breaks out of this labelled block to the exception below; the return inside
    // is reached only when all seven views are present.
    missingId: {
      id = R.id.activeIndicator;
      CardView activeIndicator = (CardView) l0.N(id, rootView);
      if (activeIndicator == null) {
        break missingId;
      }

      id = R.id.ivForwardArrow;
      ImageView ivForwardArrow = (ImageView) l0.N(id, rootView);
      if (ivForwardArrow == null) {
        break missingId;
      }

      // The ivLeadIcon field is filled from the ivTitleIcon id, so the field name and the id in
      // the layout differ.
      id = R.id.ivTitleIcon;
      ImageView ivLeadIcon = (ImageView) l0.N(id, rootView);
      if (ivLeadIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = l0.N(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = (LinearLayout) l0.N(id, rootView);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      SushiTextView tvSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes only after all seven checks pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new TextArrowItemBinding((LinearLayout) rootView, activeIndicator, ivForwardArrow,
          ivLeadIcon, separator, textContainer, tvSubtitle, tvTitle);
    }
    // Reached only after a break, with id still holding the id that failed. Checks run in a fixed
    // order, so with tvSubtitle and tvTitle both absent the message names tvSubtitle, the one
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
