/*
 * Binds a list screen's container, list, title and toolbar, whose concrete types depend on the
 * layout. The first constructor and bind build the LinearLayout form with variant 1, a
 * RecyclerView and a Toolbar. The second constructor takes any container and views with an
 * explicit variant. getRoot uses the variant to choose the cast it applies to the container.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
   // Selects the layout this binding was created for, and so how the root is cast.
   public final int variant;
   public final ViewGroup container;
   public final View list;
   public final SushiTextView title;
   public final View toolbar;

   public RecyclerListBinding(LinearLayout rootView, RecyclerView list, Toolbar toolbar, SushiTextView title) {
      this.variant = 1;
      this.container = rootView;
      this.list = list;
      this.toolbar = toolbar;
      this.title = title;
   }

   /**
    * This constructor types toolbar as a text view, and the variant passed in must match the
    * container's real type because getRoot casts by it.
    */
   public RecyclerListBinding(ViewGroup container, View list, SushiTextView title, SushiTextView toolbar, int variant) {
      this.variant = variant;
      this.container = container;
      this.list = list;
      this.title = title;
      this.toolbar = toolbar;
   }

   /**
    * The binding of a list screen laid out as a LinearLayout holding a toolbar (R.id.toolbar), a
    * title (R.id.title) and the list (R.id.list), as fragment_create_sub_category is.
    */
   public static RecyclerListBinding bind(View rootView) {
      return new RecyclerListBinding(
         (LinearLayout) rootView,
         (RecyclerView) rootView.findViewById(com.application.services.partner.R.id.list),
         (Toolbar) rootView.findViewById(com.application.services.partner.R.id.toolbar),
         (SushiTextView) rootView.findViewById(com.application.services.partner.R.id.title));
   }

   public LinearLayout getContainer() {
      return (LinearLayout)this.container;
   }

   @Override
   public View getRoot() {
      // Variants 0 and 2 require a ConstraintLayout container, while variant 1 and any other value
      // require a LinearLayout. A mismatch makes the cast throw ClassCastException, for example
      // variant 0 over a LinearLayout.
      switch(this.variant) {
         case 0:
            return (ConstraintLayout)this.container;
         case 1:
            return this.getContainer();
         case 2:
            return (ConstraintLayout)this.container;
         default:
            return this.getContainer();
      }
   }
}
