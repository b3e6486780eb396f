/*
 * Abstract holder for the retry screen's five views as final public fields, filled once by
 * RetryBinding's constructor and never reassigned. The super call passes 0, so no observable
 * fields are tracked.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class RetryBindingBase extends ViewDataBinding {
    public static final int noFlags;
    @NonNull
    public final HPImageView closeImage;
    @NonNull
    public final HPButton refreshButton;
    @NonNull
    public final HPImageView logoImage;
    @NonNull
    public final HPTextView retryTitle;
    @NonNull
    public final HPTextView retrySubTitle;

    static {
        noFlags = 0;
    }

    /**
     * Performs no null checks; RetryBinding passes slot 2 as closeImage and slot 7 as
     * refreshButton, following this parameter order.
     */
    public RetryBindingBase(@Nullable Object bindingComponent, @Nullable View root, @NonNull HPImageView closeImage, @NonNull HPButton refreshButton, @NonNull HPImageView logoImage, @NonNull HPTextView retryTitle, @NonNull HPTextView retrySubTitle) {
        super(bindingComponent, root, 0);
        this.closeImage = closeImage;
        this.refreshButton = refreshButton;
        this.logoImage = logoImage;
        this.retryTitle = retryTitle;
        this.retrySubTitle = retrySubTitle;
    }
}
