package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The complaint card's status tag (complaintRightTag in item_complaint_card): the tag text and
 * its optional round icon.
 */
public final class ComplaintRightTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SushiTextView rightTagView;

    /** A SushiCircleImageView in the layout. */
    @NonNull
    public final ImageView rightTag;

    public ComplaintRightTagBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView rightTagView,
            @NonNull ImageView rightTag) {
        this.rootView = rootView;
        this.rightTagView = rightTagView;
        this.rightTag = rightTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplaintRightTagBinding bind(@NonNull View rootView) {
        return new ComplaintRightTagBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.rightTagView),
                rootView.findViewById(R.id.rightTagImage));
    }
}
