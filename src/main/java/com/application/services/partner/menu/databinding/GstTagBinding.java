package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the gst_tag layout; a view whose id the inflated layout lacks stays null.
 */
public final class GstTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvGstViewTitle;

    public final SushiTextView tvGoodsTag;

    public final SushiTextView tvServicesTag;

    public final SushiTextView tvError;

    public final SushiTextView tvInfo;

    public final SushiTextView tvUpdateGst;

    public final LinearLayout llGstTags;

    public GstTagBinding(@NonNull FrameLayout rootView, SushiTextView tvGstViewTitle, SushiTextView tvGoodsTag, SushiTextView tvServicesTag, SushiTextView tvError, SushiTextView tvInfo, SushiTextView tvUpdateGst, LinearLayout llGstTags) {
        this.rootView = rootView;
        this.tvGstViewTitle = tvGstViewTitle;
        this.tvGoodsTag = tvGoodsTag;
        this.tvServicesTag = tvServicesTag;
        this.tvError = tvError;
        this.tvInfo = tvInfo;
        this.tvUpdateGst = tvUpdateGst;
        this.llGstTags = llGstTags;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GstTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GstTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gst_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GstTagBinding bind(@NonNull View rootView) {
        SushiTextView tvGstViewTitle = rootView.findViewById(R.id.tvGstViewTitle);
        SushiTextView tvGoodsTag = rootView.findViewById(R.id.tvGoodsTag);
        SushiTextView tvServicesTag = rootView.findViewById(R.id.tvServicesTag);
        SushiTextView tvError = rootView.findViewById(R.id.tvError);
        SushiTextView tvInfo = rootView.findViewById(R.id.tvInfo);
        SushiTextView tvUpdateGst = rootView.findViewById(R.id.tvUpdateGst);
        LinearLayout llGstTags = rootView.findViewById(R.id.llGstTags);
        return new GstTagBinding((FrameLayout) rootView, tvGstViewTitle, tvGoodsTag, tvServicesTag, tvError, tvInfo, tvUpdateGst, llGstTags);
    }
}
