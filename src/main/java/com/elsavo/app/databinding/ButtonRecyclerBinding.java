/*
 * Holds five views from one layout (an image, a button, two icon texts and a recycler) as final
 * fields set once by the constructor. inflate creates the layout through the data binding library
 * and returns it as this type.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
    // Set only by the static initializer.
    public static final int INIT_MARKER;
    public final MaterialButton actionButton;
    public final HPImageView imageView;
    public final RecyclerView itemsRecycler;
    public final HPIconTextView primaryIcon;
    public final HPIconTextView secondaryIcon;

    static {
        INIT_MARKER = 0;
    }

    public ButtonRecyclerBinding(Object obj, View view, HPImageView imageView2, MaterialButton materialButton, HPIconTextView primaryIcon2, HPIconTextView secondaryIcon2, RecyclerView itemsRecycler2) {
        // Zero tells the base class there are no observable fields to track.
        super(obj, view, 0);
        this.imageView = imageView2;
        this.actionButton = materialButton;
        this.primaryIcon = primaryIcon2;
        this.secondaryIcon = secondaryIcon2;
        this.itemsRecycler = itemsRecycler2;
    }

    /**
     * Inflates fragment_hp_delete_account and binds it with the default binding component.
     */
    public static ButtonRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal is generic, so the result is cast at runtime; the layout's binding must
        // be a ButtonRecyclerBinding or the call throws ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_delete_account, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
