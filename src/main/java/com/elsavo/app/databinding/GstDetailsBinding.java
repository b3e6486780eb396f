package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the layout bound by GstDetailsBinding2, one field per view with an id (named after the id), in the
 * order that GstDetailsBinding2 passes them.
 */
public abstract class GstDetailsBinding extends ViewDataBinding {
    @NonNull
    public final View dashedView;
    @NonNull
    public final TextInputEditText etGst;
    @NonNull
    public final HPIconTextView gstHitv;
    @NonNull
    public final MaterialRadioButton gstRb;
    @NonNull
    public final HPIconTextView saveGstHitv;
    @NonNull
    public final TextInputLayout tilGst;
    @NonNull
    public final HPIconTextView tvErrorGst;

    public GstDetailsBinding(Object _bindingComponent, View _root, View dashedView, TextInputEditText etGst, HPIconTextView gstHitv, MaterialRadioButton gstRb, HPIconTextView saveGstHitv, TextInputLayout tilGst, HPIconTextView tvErrorGst) {
        super(_bindingComponent, _root, 0);
        this.dashedView = dashedView;
        this.etGst = etGst;
        this.gstHitv = gstHitv;
        this.gstRb = gstRb;
        this.saveGstHitv = saveGstHitv;
        this.tilGst = tilGst;
        this.tvErrorGst = tvErrorGst;
    }
}
