package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Holds two media views and their icons; there are no observed fields.
 */
public abstract class MediaPairBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final HPIconTextView badgeIcon;
    
    public final HPIconTextView primaryIcon;
    
    public final HPMediaView primaryMedia;
    
    public final HPIconTextView secondaryIcon;
    
    public final HPMediaView secondaryMedia;

    /**
     * Parameter order is primary media, primary icon, secondary icon, secondary media, badge; the
     * three icons share a type, so a misordered call still compiles.
     */
    public MediaPairBinding(Object obj, View view, HPMediaView primaryMedia, HPIconTextView primaryIcon, HPIconTextView secondaryIcon, HPMediaView secondaryMedia, HPIconTextView badgeIcon) {
        super(obj, view, 0);
        this.primaryMedia = primaryMedia;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.secondaryMedia = secondaryMedia;
        this.badgeIcon = badgeIcon;
    }
}
