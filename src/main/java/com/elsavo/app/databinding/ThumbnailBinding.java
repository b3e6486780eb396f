/*
 * Holds typed references to the two images and the icon text view of the
 * adapter_item_credit_period layout. The constructor fixes them in final fields, and inflate
 * creates the binding with the default component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final HPImageView primaryImage;
    public final HPImageView secondaryImage;
    public final HPIconTextView iconText;

    /**
     * The two HPImageViews share a type and are assigned primary then secondary in argument order,
     * so swapping them compiles but swaps the images.
     */
    public ThumbnailBinding(Object obj, View view, HPImageView hPImageView,
                            HPImageView hPImageView2, HPIconTextView hPIconTextView) {
		// Zero local fields, so the base class tracks no observables.
		super(obj, view, 0);
		this.primaryImage = hPImageView;
		this.secondaryImage = hPImageView2;
		this.iconText = hPIconTextView;
    }

    /**
     * Inflates adapter_item_credit_period and binds it with the default binding component.
     */
    public static ThumbnailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Inflates the credit period row and returns the typed binding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_credit_period, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
