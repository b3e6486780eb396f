package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of a dish row's instruction block: the extra message (header and message), the
 * image instruction, the important tag and the container they sit in.
 */
public final class DishInstructionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final LinearLayout llOrderMsg;

    public final SushiTextView tvHeader;

    public final SushiTextView tvMessage;

    public final ImageInstructionBinding imageInstruction;

    public final SushiTextView tvTag;

    public final View instructionCl;

    public DishInstructionsBinding(@NonNull ConstraintLayout rootView, LinearLayout llOrderMsg, SushiTextView tvHeader, SushiTextView tvMessage, ImageInstructionBinding imageInstruction, SushiTextView tvTag, View instructionCl) {
        this.rootView = rootView;
        this.llOrderMsg = llOrderMsg;
        this.tvHeader = tvHeader;
        this.tvMessage = tvMessage;
        this.imageInstruction = imageInstruction;
        this.tvTag = tvTag;
        this.instructionCl = instructionCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DishInstructionsBinding bind(@NonNull View rootView) {
        LinearLayout llOrderMsg = rootView.findViewById(R.id.llOrderMsg);
        SushiTextView tvHeader = rootView.findViewById(R.id.tvHeader);
        SushiTextView tvMessage = rootView.findViewById(R.id.tvMessage);
        ImageInstructionBinding imageInstruction = ImageInstructionBinding.bind(rootView.findViewById(R.id.imageInstruction));
        SushiTextView tvTag = rootView.findViewById(R.id.tvTag);
        View instructionCl = rootView.findViewById(R.id.instructionCl);
        return new DishInstructionsBinding((ConstraintLayout) rootView, llOrderMsg, tvHeader, tvMessage, imageInstruction, tvTag, instructionCl);
    }
}
