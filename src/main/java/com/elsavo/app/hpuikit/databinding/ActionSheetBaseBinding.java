/*
 * Abstract base binding that holds seven view references for an action-sheet layout: a container,
 * header text and image, sub-header text, and positive and negative call-to-action views with
 * their container. A concrete subclass finds the views and passes them in through the constructor,
 * and after that the final fields give callers direct access to them. The static inflate call
 * builds the layout through the data binding library and returns the result typed as this class.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ActionSheetBaseBinding extends ViewDataBinding {

    public ActionSheetBaseBinding(Object _bindingComponent, View _root
        , LinearLayout container, HPIconTextView headerText, HPImageView headerImage
        , HPIconTextView negativeCta, HPIconTextView positiveCta, LinearLayout positiveCtaContainer
        , HPIconTextView subHeaderText) {
        // Passing zero tells ViewDataBinding to track no observable fields, so nothing here marks
        // the binding dirty on its own.
        super(_bindingComponent, _root, 0);
            this.container = container;
            this.headerText = headerText;
            this.headerImage = headerImage;
            this.negativeCta = negativeCta;
            this.positiveCta = positiveCta;
            this.positiveCtaContainer = positiveCtaContainer;
            this.subHeaderText = subHeaderText;
        }

        public final LinearLayout container;
        public final HPIconTextView headerText;
        public final HPImageView headerImage;
        public final HPIconTextView negativeCta;
        public final HPIconTextView positiveCta;
        public final LinearLayout positiveCtaContainer;
        public final HPIconTextView subHeaderText;

        public static final int NO_BINDING = 0;

            

    /**
     * Inflates hp_gst_consent_popup and binds it with the default binding component.
     */
    public static ActionSheetBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result of inflateInternal is cast to this type, so the layout's generated binding
        // must be this class or a subclass. When attachToRoot is true, the inflated view is also
        // added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.hp_gst_consent_popup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
