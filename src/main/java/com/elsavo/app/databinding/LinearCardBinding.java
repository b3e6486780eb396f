/*
 * Keeps final references to the views of the adapter_hp_item_text_image_4 layout, which mixes
 * icon-text views with rounded-image, icon-font and text views from a second UI library. The
 * static inflate builds the view tree and binding through the data binding library. The
 * constructor stores each view after building the base with zero local fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LinearCardBinding extends ViewDataBinding {

    /**
     * Local field count for the base class; zero means no observable fields are watched.
     */
    public static final int DEFAULT_FLAG = 0;

    public final LinearLayoutCompat container;
    public final HPIconTextView startIcon;
    public final ZRoundedImageView image;
    public final HPIconTextView endIcon;
    public final ConstraintLayout content;
    public final ZIconFontTextView badge;
    public final ConstraintLayout header;
    public final ZTextView title;
    public final ZTextView subtitle;

    public LinearCardBinding(
            Object bindingComponent,
            View root,
            LinearLayoutCompat container,
            HPIconTextView startIcon,
            ZRoundedImageView image,
            HPIconTextView endIcon,
            ConstraintLayout content,
            ZIconFontTextView badge,
            ConstraintLayout header,
            ZTextView title,
            ZTextView subtitle) {
        // Fields are final and assigned once, so the view set is fixed for the binding's lifetime.
        super(bindingComponent, root, DEFAULT_FLAG);
        this.container = container;
        this.startIcon = startIcon;
        this.image = image;
        this.endIcon = endIcon;
        this.content = content;
        this.badge = badge;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Inflates adapter_hp_item_text_image_4 and binds it with the default binding component.
     */
    public static LinearCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast to LinearCardBinding, so the layout's binding must be this
        // class or a subclass.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_text_image_4, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
