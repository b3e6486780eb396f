/*
 * Inflates fragment_with_container and wraps its root ConstraintLayout, but only after checking
 * that the container child is present.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

public final class FragmentDelightBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;

   // the int argument is accepted but not stored
   public FragmentDelightBinding(ConstraintLayout rootLayout, int variant) {
      this.rootLayout = rootLayout;
   }

   public static FragmentDelightBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The root is inflated with attachToRoot false, so the caller must add it to parent itself.
      View root = inflater.inflate(R.layout.fragment_with_container, parent, false);
      int id = R.id.container;
      // Only a null check is made on the result, and the container view is not kept. A null result
      // throws NullPointerException naming R.id.container.
      FragmentContainerView container = (FragmentContainerView) com.google.android.play.core.splitinstall.l0.N(R.id.container, root);
      if (container != null) {
         // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
         return new FragmentDelightBinding((ConstraintLayout)root, 1);
      } else {
         String missingId = root.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }

   @Override
   public View getRoot() {
      return this.rootLayout;
   }
}
