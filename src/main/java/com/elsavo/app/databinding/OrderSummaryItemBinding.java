/*
 * Holds references to an avatar image, a title and subtitle, two layouts and two icon views, and
 * can inflate its layout through data binding. Two getters give layout-id names to the trailing
 * icon and the action icon.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class OrderSummaryItemBinding extends ViewDataBinding {

    public final HPIconTextView actionIcon;

    public final HPTextView titleText;

    public final HPTextView subtitleText;

    public final HPImageView avatarImage;

    public final HPIconTextView trailingIcon;

    /**
     * Arguments are stored in the order given. trailingIcon (fifth) and actionIcon (seventh) are
     * both HPIconTextView, so only their positions tell them apart.
     */
    public OrderSummaryItemBinding(java.lang.Object _bindingComponent,
                                   android.view.View _root,
                                   HPImageView avatarImage,
                                   HPTextView titleText,
                                   HPTextView subtitleText,
                                   ConstraintLayout contentLayout,
                                   HPIconTextView trailingIcon,
                                   ConstraintLayout actionLayout,
                                   HPIconTextView actionIcon) {
        // DEFAULT_LAYOUT_ID is 0 and is passed as the base class's count of observable local
        // fields, not as a layout id.
        super(_bindingComponent, _root, DEFAULT_LAYOUT_ID);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.trailingIcon = trailingIcon;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
    }

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout actionLayout;

    public final static int DEFAULT_LAYOUT_ID = 0;

    /**
     * Inflates pop_up_hp_report_issues_exit and binds it with the default binding component.
     */
    public static OrderSummaryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal returns the binding generated for the named layout, cast to this class,
        // so that layout's generated binding must extend it. With attachToRoot false, root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.pop_up_hp_report_issues_exit, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The leaveHitv view. */
    public HPIconTextView getLeaveHitv() {
        // Returns the same object as trailingIcon, the fifth view argument.
        return trailingIcon;
    }

    /** The stayHitv view. */
    public HPIconTextView getStayHitv() {
        // Returns the same object as actionIcon, the seventh view argument.
        return actionIcon;
    }
}
