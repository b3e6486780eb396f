/*
 * Lets several layouts share one class. Each constructor fills the same six View fields from a
 * different set of views and records its form in layoutVariant, and getRoot uses that value to
 * pick and cast the root. bind checks five required toolbar children and builds the variant 2
 * form. The getters below expose fields under another screen's view names.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ToolbarBinding implements ViewBinding {
   /**
    * 0 means a LinearLayout root, 1 a ConstraintLayout root and 2 the root as stored; any other
    * value makes getRoot return backIcon.
    */
   public final int layoutVariant;
   public final View closeIcon;
   public final View actionText;
   public final View backIcon;
   public final View titleText;
   public final View divider;
   public final View rootLayout;

   /**
    * layoutVariant must match the root's real type, 0 or 1, because getRoot casts by it.
    */
   public ToolbarBinding(ViewGroup rootLayout, SushiButton closeIcon, ViewGroup backIcon, View actionText, View titleText, View divider, int layoutVariant) {
      this.layoutVariant = layoutVariant;
      this.rootLayout = rootLayout;
      this.closeIcon = closeIcon;
      this.backIcon = backIcon;
      this.actionText = actionText;
      this.titleText = titleText;
      this.divider = divider;
   }

   public ToolbarBinding(View rootLayout, ImageView backIcon, SushiTextView closeIcon, SushiTextView actionText, SushiTextView titleText, View divider) {
      this.layoutVariant = 2;
      this.rootLayout = rootLayout;
      this.closeIcon = closeIcon;
      this.backIcon = backIcon;
      this.actionText = actionText;
      this.titleText = titleText;
      this.divider = divider;
   }

   /**
    * Fixes layoutVariant at 3, so getRoot returns the first argument, stored as backIcon, and not
    * the LinearLayout passed last.
    */
   public ToolbarBinding(View backIcon, ImageView closeIcon, ZIconFontTextView actionText, ZTextView titleText, ZIconFontTextView divider, LinearLayout rootLayout) {
      this.layoutVariant = 3;
      this.backIcon = backIcon;
      this.closeIcon = closeIcon;
      this.actionText = actionText;
      this.titleText = titleText;
      this.divider = divider;
      this.rootLayout = rootLayout;
   }

   public static ToolbarBinding bind(View rootView) {
      // id moves to each child before its lookup, so the exception names the first missing view in
      // the order ivBack, ivClose, tvAction, tvTitle, viewLine. For example, if tvAction is
      // absent, the message names tvAction.
      int id = R.id.ivBack;
      ImageView backIcon = (ImageView) com.google.android.play.core.splitinstall.l0.N(R.id.ivBack, rootView);
      ToolbarBinding loadingViewBinding;
      if (backIcon != null) {
         id = R.id.ivClose;
         SushiTextView closeIcon = (SushiTextView) com.google.android.play.core.splitinstall.l0.N(R.id.ivClose, rootView);
         if (closeIcon != null) {
            id = R.id.tvAction;
            SushiTextView actionText = (SushiTextView) com.google.android.play.core.splitinstall.l0.N(R.id.tvAction, rootView);
            if (actionText != null) {
               id = R.id.tvTitle;
               SushiTextView titleText = (SushiTextView) com.google.android.play.core.splitinstall.l0.N(R.id.tvTitle, rootView);
               if (titleText != null) {
                  id = R.id.viewLine;
                  View divider = com.google.android.play.core.splitinstall.l0.N(R.id.viewLine, rootView);
                  if (divider != null) {
                     // Builds the variant 2 form, so getRoot returns rootView without a cast.
                     loadingViewBinding = new ToolbarBinding(rootView, backIcon, closeIcon, actionText, titleText, divider);
                     return loadingViewBinding;
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public View getRoot() {
      switch (this.layoutVariant) {
         case 0:
            return (LinearLayout)this.rootLayout;
         case 1:
            return (ConstraintLayout)this.rootLayout;
         case 2:
            return this.rootLayout;
         default:
            return this.backIcon;
      }
   }

   // The contact-details edit screen reads its views under their layout ids; its own constructor
   // call (root, save button, container, progress bar, list, toolbar, 0) keeps them here.

   public View getEditContactDetailSave() {
      // Meaningful only on bindings from the seven-argument constructor; on a bind result this
      // returns the ivClose text view.
      return closeIcon;
   }

   public View getEditContactDetailsRV() {
      return titleText;
   }

   public View getEditContactDetailsToolbar() {
      return divider;
   }
}
