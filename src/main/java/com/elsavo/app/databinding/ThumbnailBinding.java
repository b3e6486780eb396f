package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a two-image thumbnail with an icon; no observable fields.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final HPImageView primaryImage;
    public final HPImageView secondaryImage;
    public final HPIconTextView iconText;

    public ThumbnailBinding(Object obj, View view, HPImageView hPImageView,
                            HPImageView hPImageView2, HPIconTextView hPIconTextView) {
		// Zero observable field slots for the base binding.
		super(obj, view, 0);
		this.primaryImage = hPImageView;
		this.secondaryImage = hPImageView2;
		this.iconText = hPIconTextView;
    }
}
