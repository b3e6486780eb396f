package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_order_item_instructions layout; a view whose id the inflated layout lacks stays null.
 */
public final class OrderItemInstructionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageInstructionBinding imageInstruction;

    public final SushiTextView tvTag;

    public final LinearLayout llOrderMsg;

    public final SushiTextView tvMessage;

    public final SushiTextView tvHeader;

    public final SushiTextView tvImageInstTitle;

    public final SushiTextView tvImageInstSubTitle;

    public final ImageView imageInstIvEnd;

    public final View instructionCl;

    public OrderItemInstructionsBinding(@NonNull FrameLayout rootView, ImageInstructionBinding imageInstruction, SushiTextView tvTag, LinearLayout llOrderMsg, SushiTextView tvMessage, SushiTextView tvHeader, SushiTextView tvImageInstTitle, SushiTextView tvImageInstSubTitle, ImageView imageInstIvEnd, View instructionCl) {
        this.rootView = rootView;
        this.imageInstruction = imageInstruction;
        this.tvTag = tvTag;
        this.llOrderMsg = llOrderMsg;
        this.tvMessage = tvMessage;
        this.tvHeader = tvHeader;
        this.tvImageInstTitle = tvImageInstTitle;
        this.tvImageInstSubTitle = tvImageInstSubTitle;
        this.imageInstIvEnd = imageInstIvEnd;
        this.instructionCl = instructionCl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderItemInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_order_item_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemInstructionsBinding bind(@NonNull View rootView) {
        View imageInstructionView = rootView.findViewById(R.id.imageInstruction);
        ImageInstructionBinding imageInstruction = imageInstructionView != null ? ImageInstructionBinding.bind(imageInstructionView) : null;
        SushiTextView tvTag = rootView.findViewById(R.id.tvTag);
        LinearLayout llOrderMsg = rootView.findViewById(R.id.llOrderMsg);
        SushiTextView tvMessage = rootView.findViewById(R.id.tvMessage);
        SushiTextView tvHeader = rootView.findViewById(R.id.tvHeader);
        SushiTextView tvImageInstTitle = rootView.findViewById(R.id.tvImageInstTitle);
        SushiTextView tvImageInstSubTitle = rootView.findViewById(R.id.tvImageInstSubTitle);
        ImageView imageInstIvEnd = rootView.findViewById(R.id.imageInstIvEnd);
        View instructionCl = rootView.findViewById(R.id.instructionCl);
        return new OrderItemInstructionsBinding((FrameLayout) rootView, imageInstruction, tvTag, llOrderMsg, tvMessage, tvHeader, tvImageInstTitle, tvImageInstSubTitle, imageInstIvEnd, instructionCl);
    }
}
