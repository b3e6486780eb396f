/*
 * Abstract data binding base that keeps fifteen views of one inflated layout in public final
 * fields, which a concrete subclass supplies once through the constructor. The static inflate
 * method builds the layout through the data binding library and returns it typed as this class.
 * Two getters give the two text inputs under the layout-id names readers use.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class AddressFormBinding extends ViewDataBinding {
   /**
    * Assigned in the static block rather than at declaration, so it is not a compile-time constant
    * and other classes read the field at run time instead of inlining 0.
    */
   public static final int DEFAULT_FLAG;
   public final HPImageView closeImage;
   public final HPImageView locationImage;
   public final ConstraintLayout searchLayout;
   public final HPIconTextView backIcon;
   public final HPIconTextView clearIcon;
   public final AppCompatEditText nameInput;
   public final ConstraintLayout formLayout;
   public final HPImageView pinImage;
   public final HPIconTextView searchIcon;
   public final HPIconTextView locationIcon;
   public final ConstraintLayout footerLayout;
   public final HPIconTextView submitIcon;
   public final AppCompatEditText pinInput;
   public final HPIconTextView helpIcon;
   public final HPIconTextView infoIcon;

   public AddressFormBinding(Object bindingComponent, View root, HPImageView closeImage, HPImageView locationImage, ConstraintLayout searchLayout, HPIconTextView backIcon, HPIconTextView clearIcon, AppCompatEditText nameInput, ConstraintLayout formLayout, HPImageView pinImage, HPIconTextView searchIcon, HPIconTextView locationIcon, ConstraintLayout footerLayout, HPIconTextView submitIcon, AppCompatEditText pinInput, HPIconTextView helpIcon, HPIconTextView infoIcon) {
      // The 0 is the local field count, so this binding observes no fields and registers no change
      // listeners.
      super(bindingComponent, root, 0);
      this.closeImage = closeImage;
      this.locationImage = locationImage;
      this.searchLayout = searchLayout;
      this.backIcon = backIcon;
      this.clearIcon = clearIcon;
      this.nameInput = nameInput;
      this.formLayout = formLayout;
      this.pinImage = pinImage;
      this.searchIcon = searchIcon;
      this.locationIcon = locationIcon;
      this.footerLayout = footerLayout;
      this.submitIcon = submitIcon;
      this.pinInput = pinInput;
      this.helpIcon = helpIcon;
      this.infoIcon = infoIcon;
   }

   static {
      DEFAULT_FLAG = 0;
   }

    /**
     * Inflates fragment_hp_product_request and binds it with the default binding component.
     */
    public static AddressFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // casts the result to this type; getDefaultComponent gives the app-wide component, or null
        // if none was set.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_product_request, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The productSearchAcet view. */
    public AppCompatEditText getProductSearchAcet() {
        // Returns the very object held in nameInput, so work done through either name acts on one
        // view.
        return nameInput;
    }

    /** The tellUsAcet view. */
    public AppCompatEditText getTellUsAcet() {
        // Same object as pinInput.
        return pinInput;
    }
}
