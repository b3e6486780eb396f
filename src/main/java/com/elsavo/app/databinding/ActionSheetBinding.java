/*
 * Holds typed references to the views of an inflated reasons bottom sheet: an action button, a
 * divider, an image, an icon text and a list. The static inflate method builds an instance through
 * the data binding runtime. Two getters expose the button and the image under the names the
 * sheet's callers use.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ActionSheetBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final View divider;
    public final HPImageView imageView;
    public final HPIconTextView iconTextView;
    public final RecyclerView recyclerView;

    /**
     * The views are stored as passed, but the parameter order differs from the field order, so
     * swapping same-typed arguments would bind the wrong view. The zero passed to ViewDataBinding
     * means it tracks no observable local fields.
     */
    public ActionSheetBinding(Object obj, View view, HPImageView hPImageView, MaterialButton materialButton, View view2, RecyclerView recyclerView2, HPIconTextView hPIconTextView) {
        super(obj, view, 0);
        this.imageView = hPImageView;
        this.actionButton = materialButton;
        this.divider = view2;
        this.recyclerView = recyclerView2;
        this.iconTextView = hPIconTextView;
    }

    /**
     * Inflates bottom_sheet_reasons and binds it with the default binding component.
     */
    public static ActionSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.bottom_sheet_reasons, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The reasons sheet's names for the views of this layout.

    /** cta_mb. */
    public MaterialButton getSubmitButton() {
        return actionButton;
    }

    /** cross_hpiv. */
    public HPImageView getCloseButton() {
        return imageView;
    }
}
