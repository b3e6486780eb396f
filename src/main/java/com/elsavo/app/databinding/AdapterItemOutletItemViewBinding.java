package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_outlet_item_view: an outlet row (status tag, name, address, right arrow, bottom separator).
 */
public final class AdapterItemOutletItemViewBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** top_space. */
    @NonNull
    public final android.view.View topSpace;

    /** tag_llc. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tagLlc;

    /** tag_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView tagHitv;

    /** heading_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleIconTextView;

    /** sub_heading_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subtitleIconTextView;

    /** right_arrow_hpiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;

    /** bottom_separator. */
    @NonNull
    public final android.view.View separatorView;

    private AdapterItemOutletItemViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View topSpace, @NonNull androidx.appcompat.widget.LinearLayoutCompat tagLlc, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView tagHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView titleIconTextView, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView subtitleIconTextView, @NonNull com.elsavo.app.hpuikit.atom.HPImageView imageView, @NonNull android.view.View separatorView) {
        this.rootView = rootView;
        this.topSpace = topSpace;
        this.tagLlc = tagLlc;
        this.tagHitv = tagHitv;
        this.titleIconTextView = titleIconTextView;
        this.subtitleIconTextView = subtitleIconTextView;
        this.imageView = imageView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemOutletItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_outlet_item_view into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemOutletItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_outlet_item_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_outlet_item_view. */
    @NonNull
    public static AdapterItemOutletItemViewBinding bind(@NonNull View rootView) {
        android.view.View topSpace = rootView.findViewById(R.id.top_space);
        androidx.appcompat.widget.LinearLayoutCompat tagLlc = rootView.findViewById(R.id.tag_llc);
        com.elsavo.app.hpuikit.atom.HPIconTextView tagHitv = rootView.findViewById(R.id.tag_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView titleIconTextView = rootView.findViewById(R.id.heading_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView subtitleIconTextView = rootView.findViewById(R.id.sub_heading_hitv);
        com.elsavo.app.hpuikit.atom.HPImageView imageView = rootView.findViewById(R.id.right_arrow_hpiv);
        android.view.View separatorView = rootView.findViewById(R.id.bottom_separator);
        return new AdapterItemOutletItemViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, topSpace, tagLlc, tagHitv, titleIconTextView, subtitleIconTextView, imageView, separatorView);
    }
}
