/*
 * Wraps a header's root and two child views, with layoutVariant deciding how getRoot casts the
 * root. The static bind method checks the layout alone and never builds an instance.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

public final class HeaderBinding implements ViewBinding {
   /**
    * Value 1 means a LinearLayout root; 0 or any other value means a ConstraintLayout root.
    */
   public final int layoutVariant;
   public final View seeAllView;
   public final View titleView;
   public final ViewGroup rootGroup;

   public HeaderBinding(ViewGroup rootGroup, View seeAllView, View titleView, int layoutVariant) {
      this.layoutVariant = layoutVariant;
      this.rootGroup = rootGroup;
      this.seeAllView = seeAllView;
      this.titleView = titleView;
   }

   // Only verifies that the required child views exist and that the root is a ConstraintLayout.
   public static void bind(View rootView) {
      int id = R.id.see_all_v;
      // id moves to each child before its lookup, so the exception names the first view that came
      // back null. For example, if see_all_v is present and title_v is missing, the message names
      // title_v.
      View seeAll_v = com.google.android.play.core.splitinstall.l0.N(R.id.see_all_v, rootView);
      if (seeAll_v != null) {
         id = R.id.title_v;
         View title_v = com.google.android.play.core.splitinstall.l0.N(R.id.title_v, rootView);
         if (title_v != null) {
            // The cast throws ClassCastException when the root is not a ConstraintLayout; the
            // result is otherwise unused.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            return;
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public View getRoot() {
      // Both inner branches cast to ConstraintLayout, so variant 0 and every value other than 1
      // return the same root. A root of the other layout type throws ClassCastException here.
      switch (this.layoutVariant) {
         case 0:
         default:
            ConstraintLayout rootGroup;
            ConstraintLayout root;
            switch (this.layoutVariant) {
               case 0:
                  rootGroup = (ConstraintLayout)this.rootGroup;
                  root = rootGroup;
                  break;
               default:
                  rootGroup = (ConstraintLayout)this.rootGroup;
                  root = rootGroup;
            }

            return root;
         case 1:
            return (LinearLayout)this.rootGroup;
      }
   }
}
