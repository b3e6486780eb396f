/*
 * Holds six views of a row layout, two HPImageViews and four HPIconTextViews, and offers a static
 * inflate that builds the binding straight from a layout resource. Two getters let readers reach
 * views by their layout-id names: headerHitv resolves to titleView and subHeaderHitv to
 * footerView.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding extends ViewDataBinding {

    public static final int emptyFlag = 0;

    public final HPImageView imageView;
    public final HPIconTextView titleView;
    public final HPImageView logoImage;
    public final HPIconTextView infoView;
    public final HPIconTextView tagView;
    public final HPIconTextView footerView;

    public IconTextRowBinding(Object bindingComponent ,  View root , HPImageView imageView ,HPIconTextView titleView ,HPImageView logoImage ,HPIconTextView infoView ,HPIconTextView tagView ,HPIconTextView footerView ) {
    	super(bindingComponent, root, emptyFlag);
    	this.imageView =imageView;
    	this.titleView =titleView;
    	this.logoImage =logoImage;
    	this.infoView =infoView;
    	this.tagView =tagView;
    	this.footerView =footerView;
    }

    /**
     * Inflates universal_popup and binds it with the default binding component.
     */
    public static IconTextRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding registered for it, typed to
        // this method's return type; the layout must therefore map to an IconTextRowBinding
        // subclass, or the caller gets a cast error. With attachToRoot false, root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.universal_popup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        // Same reference as titleView, so changes made through either name reach one view.
        return titleView;
    }

    /** The subHeaderHitv view. */
    public HPIconTextView getSubHeaderHitv() {
        // Same reference as footerView, not tagView or infoView, although all three are
        // HPIconTextViews.
        return footerView;
    }
}
