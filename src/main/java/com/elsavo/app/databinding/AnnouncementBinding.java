/*
 * Describes, as an abstract data-binding base, one list item built from an AnnouncementView, a
 * ConstraintLayout container and a ShimmerFrameLayout. The constructor only stores the three views
 * it is given. The static inflate method builds a concrete instance from the
 * adapter_item_announcement layout.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.AnnouncementView;

public abstract class AnnouncementBinding extends ViewDataBinding
{
    /**
     * Assigned 0 once in the static block below and not changed anywhere in this class.
     */
    public static final int BINDING_FLAGS;
    public final AnnouncementView announcementView;
    public final ConstraintLayout containerLayout;
    public final ShimmerFrameLayout shimmerView;
    
    static {
        BINDING_FLAGS = 0;
    }
    
    public AnnouncementBinding(final Object o, final View view, final AnnouncementView announcementView, final ConstraintLayout containerLayout, final ShimmerFrameLayout shimmerView) {
        // The third argument is the local field count, so this binding watches no observable
        // fields of its own.
        super(o, view, 0);
        this.announcementView = announcementView;
        this.containerLayout = containerLayout;
        this.shimmerView = shimmerView;
    }

    /**
     * Inflates adapter_item_announcement and binds it with the default binding component.
     */
    public static AnnouncementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal is generic, so the binding it builds for this layout comes back typed as
        // AnnouncementBinding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_announcement, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
