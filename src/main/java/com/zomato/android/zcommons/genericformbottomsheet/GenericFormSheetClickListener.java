/*
 * Click listener whose action is picked by the integer variant fixed at construction. For any
 * variant other than 0 and 1 it passes the clicked view to
 * V2ImageTextSnippetType27View.ignoreClick, while variants 0 and 1 only read a static field.
 */
package com.zomato.android.zcommons.genericformbottomsheet;

import android.view.View;

import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippetType5View;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetType27View;

public final class GenericFormSheetClickListener implements View.OnClickListener {
    public final int variant;

    public GenericFormSheetClickListener(int n) {
        this.variant = n;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
        default: {
            V2ImageTextSnippetType27View.ignoreClick(view);
            return;
        }
        case 1: {
            int position = RadioButtonSnippetType5View.defaultPosition;
            return;
        }
        // Variant 0 leaves the switch and reaches the statement below it.
        case 0: 
        }
        GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.FACTORY;
    }
}
