/*
 * Expands a Material bottom sheet to full height when its dialog is shown. The variant set at
 * construction picks one of three paths. Each path reads a different companion object and then
 * does the same work: cast the dialog to BottomSheetDialog, take its behaviour and set state 3. A
 * dialog of any other type is left as it is.
 */
package com.zomato.android.zcommons.genericformbottomsheet;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment;
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment;

public final class GenericFormSheetShowListener implements DialogInterface.OnShowListener {
    public final int variant;

    public GenericFormSheetShowListener(int n) {
        this.variant = n;
    }

    /** Expands the bottom sheet fully once the dialog is shown. */
    @Override
    public final void onShow(DialogInterface dialog) {
        // Stays null unless the dialog is a BottomSheetDialog, so the single null check on each
        // path covers both a dialog of another type and a missing behaviour.
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = null;
        switch (this.variant) {
        default: {
            TextInputBottomSheetChatSDKFragment.Companion companion = TextInputBottomSheetChatSDKFragment.Companion;
            BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog)dialog : null;
            if (sheetDialog != null) {
                bottomSheetBehavior = sheetDialog.getBehavior();
            }
            if (bottomSheetBehavior == null) return;
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of
            // stopping at its peek height.
            bottomSheetBehavior.setState(3);
            return;
        }
        case 1: {
            ChatFormBottomSheetFragment.Companion companion = ChatFormBottomSheetFragment.Companion;
            BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog)dialog : null;
            if (sheetDialog != null) {
                bottomSheetBehavior = sheetDialog.getBehavior();
            }
            if (bottomSheetBehavior == null) return;
            bottomSheetBehavior.setState(3);
            return;
        }
        // Variant 0 falls out of the switch into the identical expansion steps below.
        case 0: 
        }
        GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.FACTORY;
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog)dialog : null;
        if (sheetDialog != null) {
            bottomSheetBehavior = sheetDialog.getBehavior();
        }
        if (bottomSheetBehavior == null) return;
        bottomSheetBehavior.setState(3);
    }
}
