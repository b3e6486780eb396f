package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Views of hp_otp_limit_popup: the header image, the header and sub-header texts and the
 * negative CTA, in the order that HpOtpLimitPopupBinding2 passes them.
 */
public abstract class HpOtpLimitPopupBinding extends ViewDataBinding {
    public final HPImageView headerImage;
    public final HPTextView headerText;
    public final HPIconTextView negativeCtaHitv;
    public final HPTextView subHeaderText;

    public HpOtpLimitPopupBinding(Object _bindingComponent, View _root, HPImageView headerImage,
            HPTextView headerText, HPIconTextView negativeCtaHitv, HPTextView subHeaderText) {
        super(_bindingComponent, _root, 0);
        this.headerImage = headerImage;
        this.headerText = headerText;
        this.negativeCtaHitv = negativeCtaHitv;
        this.subHeaderText = subHeaderText;
    }

    /** Inflates hp_otp_limit_popup and binds it with the default binding component. */
    public static HpOtpLimitPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.hp_otp_limit_popup, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
