/*
 * Holds two HPMediaView views and three HPIconTextView views of the
 * dialog_fragment_hp_success_popup_with_background_lottie layout as public final fields. The
 * static inflate method builds that view tree through the default binding component and returns
 * its binding, and callers then use the views through the fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaPairBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final HPIconTextView badgeIcon;
    
    public final HPIconTextView primaryIcon;
    
    public final HPMediaView primaryMedia;
    
    public final HPIconTextView secondaryIcon;
    
    public final HPMediaView secondaryMedia;

    /**
     * The parameter order differs from the field order: the second media view comes fourth, after
     * both icons, and badgeIcon comes last.
     */
    public MediaPairBinding(Object obj, View view, HPMediaView primaryMedia, HPIconTextView primaryIcon, HPIconTextView secondaryIcon, HPMediaView secondaryMedia, HPIconTextView badgeIcon) {
        super(obj, view, 0);
        this.primaryMedia = primaryMedia;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.secondaryMedia = secondaryMedia;
        this.badgeIcon = badgeIcon;
    }

    /**
     * Inflates dialog_fragment_hp_success_popup_with_background_lottie and binds it with the default binding component.
     */
    public static MediaPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.dialog_fragment_hp_success_popup_with_background_lottie, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
