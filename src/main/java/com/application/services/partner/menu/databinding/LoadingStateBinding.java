package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class LoadingStateBinding implements ViewBinding {
   public final ButtonRowBinding content;
   public final Group group;
   public final ImageView icon;
   public final ConstraintLayout rootView;
   public final TextView subtitleText;
   public final ProgressBar progressBar;
   public final ProgressBar spinner;
   public final TextView titleText;
   public final SushiTextView captionText;

   /**
    * content is a nested ButtonRowBinding. progressBar and spinner share a type, so swapping those
    * two arguments still compiles.
    */
   public LoadingStateBinding(ConstraintLayout rootView, ButtonRowBinding content, Group group, ImageView icon, TextView titleText, TextView subtitleText, ProgressBar progressBar, ProgressBar spinner, SushiTextView captionText) {
      this.rootView = rootView;
      this.content = content;
      this.group = group;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.progressBar = progressBar;
      this.spinner = spinner;
      this.captionText = captionText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
