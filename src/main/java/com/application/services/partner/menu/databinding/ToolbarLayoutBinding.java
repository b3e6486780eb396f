/*
 * Holds a toolbar screen's views under a ConstraintLayout root: a toolbar, a button, five text
 * views and three nested bindings. The nested bindings are one header and two footers, and the
 * footers share one binding type. Every view comes in through the constructor, and getRoot returns
 * the ConstraintLayout.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
   public final EditCategoryValidateBinding footer;
   public final TipInfoBinding header;
   public final ZButton button;
   public final ConstraintLayout rootView;
   public final SushiTextView detailText;
   public final EditCategoryValidateBinding secondaryFooter;
   public final SushiTextView subtitleText;
   public final Toolbar toolbar;
   public final SushiTextView titleText;
   public final SushiTextView captionText;
   public final SushiTextView labelText;

   /**
    * The parameters do not follow field order: header comes fifth, footer eighth and
    * secondaryFooter last, so callers must match this signature exactly.
    */
   public ToolbarLayoutBinding(ConstraintLayout rootView, ZButton button, SushiTextView titleText, Toolbar toolbar, TipInfoBinding header, SushiTextView subtitleText, SushiTextView detailText, EditCategoryValidateBinding footer, SushiTextView captionText, SushiTextView labelText, EditCategoryValidateBinding secondaryFooter) {
      this.rootView = rootView;
      this.button = button;
      this.titleText = titleText;
      this.toolbar = toolbar;
      this.header = header;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.footer = footer;
      this.captionText = captionText;
      this.labelText = labelText;
      this.secondaryFooter = secondaryFooter;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
