/*
 * Declares the view fields shared by bindings of the item_merchant_tc_info layout (a back image, a
 * header text and a root view) and inflates that layout through the default binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class ItemMerchantTcInfoBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final HPImageView backImageView;
    @NonNull
    public final HPTextView headerTextView;
    @NonNull
    public final View rootView;

    public ItemMerchantTcInfoBinding(final Object obj, final View view, final HPImageView backHiv, final HPTextView headerTextHptv, final View rootView) {
        // Zero observed local fields, matching LOCAL_FIELD_COUNT.
        super(obj, view, 0);
        this.backImageView = backHiv;
        this.headerTextView = headerTextHptv;
        this.rootView = rootView;
    }

    /**
     * Inflates item_merchant_tc_info and binds it with the default binding component.
     */
    public static ItemMerchantTcInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal returns whatever binding data binding creates for this layout, and the
        // generic return casts it to this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.item_merchant_tc_info, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
