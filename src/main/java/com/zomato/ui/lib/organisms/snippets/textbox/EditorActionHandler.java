/*
 * Moves focus to the nearest view in a fixed direction when the keyboard's next action fires.
 */
package com.zomato.ui.lib.organisms.snippets.textbox;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final int direction;

    public EditorActionHandler(int direction) {
        this.direction = direction;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int direction = this.direction;
        boolean handled = false;
        // 5 is the "next" IME action
        if (actionId == 5) {
            try {
                // focusSearch returns null when no view lies in that direction. In that case, and
                // on any exception, handled stays false. It becomes true only when a view is found
                // but requestFocus returns false.
                View focusSearch = textView.focusSearch(direction);
                if (focusSearch != null && !focusSearch.requestFocus(direction)) {
                    handled = true;
                }
            } catch (Exception unused) {
            }
        }
        // Returning false lets the framework apply its default handling for the action.
        return handled;
    }
}
