/*
 * Abstract data binding for the hp_toast layout. It holds a media view, an image view, an
 * icon-text view and the RelativeLayout that PinCodeDialogBindingImpl's sibling
 * MediaTextItemBindingImpl treats as the layout root. Its inflate builds the concrete binding
 * without a parent view.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaTextItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final HPMediaView leftImage;
    public final HPImageView rightImage;
    public final HPIconTextView textIcon;
    public final RelativeLayout container;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public MediaTextItemBinding(Object _bindingComponent, View _root, HPMediaView leftImage, HPImageView rightImage, HPIconTextView textIcon,
    RelativeLayout container) {
        // No observable fields are watched, matching LOCAL_FIELD_COUNT of zero.
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.textIcon = textIcon;
        this.container = container;
    }

    /**
     * Inflates the toast layout (hp_toast), whose views this binding holds; CustomToast sets it as
     * its view.
     */
    public static MediaTextItemBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent, the inflater builds no LayoutParams from the root's layout_
        // attributes.
        return ViewDataBinding.inflateInternal(inflater, com.application.services.partner.R.layout.hp_toast, null,
                false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
