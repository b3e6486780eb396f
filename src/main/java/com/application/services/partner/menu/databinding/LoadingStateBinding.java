/*
 * Gathers the views of a loading-state layout: a nested button-row binding, a group, an icon, two
 * progress bars and three text views, plus five upload-related views kept in separate fields. bind
 * looks up every view under the given root with findViewById and builds the binding from the first
 * eight. It then assigns the five extra fields one by one before returning.
 */
package com.application.services.partner.menu.databinding;

import com.application.services.partner.R;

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

    /**
     * These five fields are neither final nor set by the constructor, so they hold null until
     * bind, or any other code holding the binding, assigns them after construction.
     */
    public ImageView imgCatalogPoster;

    public ImageView imgDeleteRes;

    public ImageView imgPickRes;

    public View grpUpload;

    public ProgressBar uploadProgressBar;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static LoadingStateBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. The view
        // found under R.id.content goes straight into ButtonRowBinding.bind to build the nested
        // binding.
        LoadingStateBinding binding = new LoadingStateBinding((ConstraintLayout) rootView, ButtonRowBinding.bind(rootView.findViewById(R.id.content)), (Group) rootView.findViewById(R.id.group), (ImageView) rootView.findViewById(R.id.icon), (TextView) rootView.findViewById(R.id.titleText), (TextView) rootView.findViewById(R.id.subtitleText), (ProgressBar) rootView.findViewById(R.id.progressBar), (ProgressBar) rootView.findViewById(R.id.spinner), (SushiTextView) rootView.findViewById(R.id.captionText));
        binding.imgCatalogPoster = rootView.findViewById(R.id.imgCatalogPoster);
        binding.imgDeleteRes = rootView.findViewById(R.id.imgDeleteRes);
        binding.imgPickRes = rootView.findViewById(R.id.imgPickRes);
        binding.grpUpload = rootView.findViewById(R.id.grpUpload);
        binding.uploadProgressBar = rootView.findViewById(R.id.uploadProgressBar);
        return binding;
    }
}
