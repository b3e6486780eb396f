package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of activity_referral: the refer-and-earn screen (header, message, code to copy, share button).
 */
public abstract class ReferAndEarnBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView backHiv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView codeText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout referEarnCopyWrapper;
    @NonNull
    public final android.widget.TextView referEarnHeaderTv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView referEarnMessageTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout referralCl;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView shareBtn;

    public ReferAndEarnBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView backHiv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView codeText
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout referEarnCopyWrapper
        , @NonNull final android.widget.TextView referEarnHeaderTv
        , @NonNull final com.elsavo.app.hpuikit.atom.HPTextView referEarnMessageTv
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout referralCl
        , @NonNull final com.elsavo.app.hpuikit.atom.HPIconTextView shareBtn
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.backHiv = backHiv;
        this.codeText = codeText;
        this.referEarnCopyWrapper = referEarnCopyWrapper;
        this.referEarnHeaderTv = referEarnHeaderTv;
        this.referEarnMessageTv = referEarnMessageTv;
        this.referralCl = referralCl;
        this.shareBtn = shareBtn;
    }

    /**
     * Inflates activity_referral and binds it with the default binding component.
     */
    public static ReferAndEarnBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_referral, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
