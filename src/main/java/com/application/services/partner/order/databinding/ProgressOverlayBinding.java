package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the order_item_instructions layout; a view whose id the inflated layout lacks stays null.
 */
public final class ProgressOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final SushiButton confirmInstructionBtn;

    public final View requiredContext;

    public final SushiTextView tvOrderId;

    public final SushiTextView tvOrderCount;

    public final View statusTag;

    public ProgressOverlayBinding(@NonNull FrameLayout rootView, RecyclerView recyclerView, SushiButton confirmInstructionBtn, View requiredContext, SushiTextView tvOrderId, SushiTextView tvOrderCount, View statusTag) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.confirmInstructionBtn = confirmInstructionBtn;
        this.requiredContext = requiredContext;
        this.tvOrderId = tvOrderId;
        this.tvOrderCount = tvOrderCount;
        this.statusTag = statusTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The loading overlay over the instructions, looked up in the layout. */
    @NonNull
    public View getRlProgress() {
        return rootView.findViewById(R.id.rlProgress);
    }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_item_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        SushiButton confirmInstructionBtn = rootView.findViewById(R.id.confirmInstructionBtn);
        View requiredContext = rootView.findViewById(R.id.requiredContext);
        SushiTextView tvOrderId = rootView.findViewById(R.id.tvOrderId);
        SushiTextView tvOrderCount = rootView.findViewById(R.id.tvOrderCount);
        View statusTag = rootView.findViewById(R.id.statusTag);
        return new ProgressOverlayBinding((FrameLayout) rootView, recyclerView, confirmInstructionBtn, requiredContext, tvOrderId, tvOrderCount, statusTag);
    }
}
