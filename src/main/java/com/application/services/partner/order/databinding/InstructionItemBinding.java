/*
 * Binds one instruction row holding an item name, its instruction text and accept and reject
 * buttons. bind requires all four views, checking them in a fixed order and throwing a
 * NullPointerException that names the first absent one; getRootLayout and getRoot return the same
 * root.
 */
package com.application.services.partner.order.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeatureorder.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class InstructionItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SushiButton acceptInstructionButton;
    public final SushiTextView itemInstruction;
    public final SushiTextView itemName;
    public final SushiButton rejectInstructionButton;

    public InstructionItemBinding(ConstraintLayout constraintLayout, SushiButton acceptInstructionButton, SushiTextView itemInstruction, SushiTextView itemName, SushiButton rejectInstructionButton) {
        this.rootView = constraintLayout;
        this.acceptInstructionButton = acceptInstructionButton;
        this.itemInstruction = itemInstruction;
        this.itemName = itemName;
        this.rejectInstructionButton = rejectInstructionButton;
    }

    public static InstructionItemBinding bind(View view) {
        // Checks run accept button, instruction, name, reject button; if the instruction and the
        // name are both missing, the message names itemInstruction.
        int missingId = R.id.acceptInstructionButton;
        SushiButton acceptInstructionButton = (SushiButton) l0.N(R.id.acceptInstructionButton, view);
        if (acceptInstructionButton != null) {
            missingId = R.id.itemInstruction;
            SushiTextView itemInstruction = (SushiTextView) l0.N(R.id.itemInstruction, view);
            if (itemInstruction != null) {
                missingId = R.id.itemName;
                SushiTextView itemName = (SushiTextView) l0.N(R.id.itemName, view);
                if (itemName != null) {
                    missingId = R.id.rejectInstructionButton;
                    SushiButton rejectInstructionButton = (SushiButton) l0.N(R.id.rejectInstructionButton, view);
                    if (rejectInstructionButton != null) {
                        // The root cast throws ClassCastException when the row is not a
                        // ConstraintLayout.
                        return new InstructionItemBinding((ConstraintLayout) view, acceptInstructionButton, itemInstruction, itemName, rejectInstructionButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
