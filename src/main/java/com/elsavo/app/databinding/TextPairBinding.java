/*
 * Abstract data binding base holding three text views, a media view and two ConstraintLayouts of
 * one layout in public final fields set by the constructor; the static inflate method builds that
 * layout through the data binding library and returns it typed as this class.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class TextPairBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final HPTextView titleText;
   public final HPTextView subtitleText;
   public final HPMediaView mediaView;
   public final ConstraintLayout contentLayout;
   public final HPTextView priceText;
   public final ConstraintLayout footerLayout;

   public TextPairBinding(Object bindingComponent, View root, HPTextView titleText, HPTextView subtitleText, HPMediaView mediaView, ConstraintLayout contentLayout, HPTextView priceText, ConstraintLayout footerLayout) {
      super(bindingComponent, root, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.mediaView = mediaView;
      this.contentLayout = contentLayout;
      this.priceText = priceText;
      this.footerLayout = footerLayout;
   }

   static {
      // Assigned in the static block, so DEFAULT_FLAG is not a constant expression and is read
      // from the field at run time.
      DEFAULT_FLAG = 0;
   }

    /**
     * Inflates popup_hp_report_issues_ticket_raised_success and binds it with the default binding component.
     */
    public static TextPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal casts the inflated binding to this type; with attachToRoot true the view
        // is added to root, otherwise root only supplies layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.popup_hp_report_issues_ticket_raised_success, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
