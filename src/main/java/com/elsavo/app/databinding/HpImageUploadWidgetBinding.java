package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.button.MaterialButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the layout bound by UploadImageItemBindingImpl, one field per view with an id (named after the id), in the
 * order that UploadImageItemBindingImpl passes them.
 */
public abstract class HpImageUploadWidgetBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat bottomLlc;
    @NonNull
    public final HPImageView deleteIv;
    @NonNull
    public final HPImageView downloadIv;
    @NonNull
    public final HPImageView fullScreenIv;
    @NonNull
    public final ZTextView label2Tv;
    @NonNull
    public final ZTextView labelTv;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final ZRoundedImageView thumbnailIv;
    @NonNull
    public final LinearLayoutCompat topLlc;
    @NonNull
    public final MaterialButton uploadBtn;

    public HpImageUploadWidgetBinding(Object _bindingComponent, View _root, LinearLayoutCompat bottomLlc, HPImageView deleteIv, HPImageView downloadIv, HPImageView fullScreenIv, ZTextView label2Tv, ZTextView labelTv, LinearLayoutCompat rootLayout, ZRoundedImageView thumbnailIv, LinearLayoutCompat topLlc, MaterialButton uploadBtn) {
        super(_bindingComponent, _root, 0);
        this.bottomLlc = bottomLlc;
        this.deleteIv = deleteIv;
        this.downloadIv = downloadIv;
        this.fullScreenIv = fullScreenIv;
        this.label2Tv = label2Tv;
        this.labelTv = labelTv;
        this.rootLayout = rootLayout;
        this.thumbnailIv = thumbnailIv;
        this.topLlc = topLlc;
        this.uploadBtn = uploadBtn;
    }

    /**
     * Inflates adapter_hp_item_image_upload and binds it with the default binding component.
     */
    public static HpImageUploadWidgetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_image_upload, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
