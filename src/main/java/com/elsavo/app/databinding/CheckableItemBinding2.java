/*
 * Declares an abstract data-binding holder that keeps typed, final references to the views of a
 * layout built from an image, a button, a check box, text views and their containers, and offers a
 * static inflate entry point. Subclasses locate the views and pass them to the constructor, and
 * callers then reach each view through the public fields instead of looking it up by id.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPReadMoreTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
    /**
     * Count of observable local fields this binding tracks; it is zero, which matches the literal
     * 0 the constructor hands to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final HPImageView image;
    @NonNull
    public final HPButton button;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayoutCompat linearLayout;
    @NonNull
    public final HPTextView textView;
    @NonNull
    public final HPReadMoreTextView readMoreTextView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CheckableItemBinding2(Object _bindingComponent, View _root
        , HPImageView image
        , HPButton button
        , AppCompatCheckBox checkBox
        , FrameLayout frame
        , ConstraintLayout container
        , LinearLayoutCompat linearLayout
        , HPTextView textView
        , HPReadMoreTextView readMoreTextView
    ) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.button = button;
        this.checkBox = checkBox;
        this.frame = frame;
        this.container = container;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.readMoreTextView = readMoreTextView;
    }

    /**
     * Inflates fragment_merchant_tc and binds it with the default binding component.
     */
    public static CheckableItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding registered for that layout. That binding is cast to
        // CheckableItemBinding2 on return, so the layout must be bound by a subclass of this type
        // or the call throws ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_merchant_tc, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
