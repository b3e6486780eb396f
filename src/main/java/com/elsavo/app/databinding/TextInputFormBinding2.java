/*
 * Holds the views of a form: a close image, an icon, a title, a button and two text inputs, the
 * first of which also has a TextInputLayout field. The constructor stores each view once, and
 * inflate builds the layout through data binding. The getters return the same field instances
 * under the layout's view names, so both routes reach one view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;

public abstract class TextInputFormBinding2 extends ViewDataBinding {
    // Set only by the static initializer.
    public static final int INIT_MARKER;
    public final AppCompatImageView closeImage;
    public final StaticIconView iconView;
    public final HPButton inputHpfvoButton1;
    public final TextInputEditText inputTiet1;
    public final TextInputEditText inputTiet2;
    public final TextInputLayout inputTil1;
    public final HPIconTextView titleText;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Parameter order differs from field order: the button is the fourth argument, the first edit
     * text fifth, its layout sixth and the second edit text last.
     */
    public TextInputFormBinding2(Object obj, View view, AppCompatImageView appCompatImageView, StaticIconView iconView2, HPIconTextView hPIconTextView, HPButton hPButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2) {
        // Zero means no observable fields are tracked.
        super(obj, view, 0);
        this.closeImage = appCompatImageView;
        this.iconView = iconView2;
        this.titleText = hPIconTextView;
        this.inputHpfvoButton1 = hPButton;
        this.inputTiet1 = textInputEditText;
        this.inputTil1 = textInputLayout;
        this.inputTiet2 = textInputEditText2;
    }

    /**
     * Inflates fragment_hp_profile_name (bound by CreditVerificationBinding) with the default
     * binding component.
     */
    public static TextInputFormBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast at runtime, so fragment_hp_profile_name's binding must extend this
        // class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_profile_name, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The user_name_tiet view. */
    public TextInputEditText getUserNameTiet() {
        return inputTiet1;
    }

    /** The user_name_til view. */
    public TextInputLayout getFirstInputLayout() {
        return inputTil1;
    }

    /** The user_phone_tiet view. */
    public TextInputEditText getUserPhoneTiet() {
        // Returns the second edit text, the last constructor argument.
        return inputTiet2;
    }

    /** The proceed_hpb view. */
    public HPButton getSubmitButton() {
        // Returns the button passed fourth to the constructor.
        return inputHpfvoButton1;
    }
}
