/*
 * Abstract binding for adapter_item_hp_print_hard_invoice_status that keeps twelve views as public
 * final fields, including two SwitchCompat toggles and their rows, and provides a static inflate
 * helper.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class SettingsToggleBinding extends ViewDataBinding {

    public final HPImageView mainImage;

    public final HPIconTextView titleText;

    public final SwitchCompat secondSwitch;

    public final ConstraintLayout rootLayout;

    public final LinearLayoutCompat secondRow;

    public final HPIconTextView primaryIcon;

    public final ConstraintLayout settingsLayout;

    public final HPIconTextView helpText;

    public final SwitchCompat firstSwitch;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final LinearLayoutCompat firstRow;
/**
 * Parameters run rootLayout, primaryIcon, mainImage, firstRow, secondRow, contentLayout,
 * titleText, firstSwitch, divider, settingsLayout, secondSwitch, helpText. Three
 * ConstraintLayouts, three HPIconTextViews, two rows and two switches share types, so misordered
 * arguments still compile. DEFAULT_STATE, 0, means no observable fields.
 */
public SettingsToggleBinding(Object _bindingComponent,View _root,ConstraintLayout rootLayout,HPIconTextView primaryIcon,HPImageView mainImage,LinearLayoutCompat firstRow,LinearLayoutCompat secondRow,ConstraintLayout contentLayout,HPIconTextView titleText,SwitchCompat firstSwitch,View divider,ConstraintLayout settingsLayout,SwitchCompat secondSwitch,HPIconTextView helpText){super(_bindingComponent,_root,DEFAULT_STATE);this.rootLayout=rootLayout;this.primaryIcon=primaryIcon;this.mainImage=mainImage;this.firstRow=firstRow;this.secondRow=secondRow;this.contentLayout=contentLayout;this.titleText=titleText;this.firstSwitch=firstSwitch;this.divider=divider;this.settingsLayout=settingsLayout;this.secondSwitch=secondSwitch;this.helpText=helpText;}public static final int DEFAULT_STATE=0x0;

    /**
     * Inflates adapter_item_hp_print_hard_invoice_status and binds it with the default binding component.
     */
    public static SettingsToggleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the layout with DataBindingUtil's default component, adds the view to root only
        // when attachToRoot is true, and returns the binding as this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_print_hard_invoice_status, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
