package com.zomato.chatsdk.activities

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.EditText

/**
 * A listener for detecting changes in the visibility of the keyboard.
 * This class implements the OnGlobalLayoutListener interface to receive
 * notifications about global layout changes.
 */
class KeyboardVisibilityListener(private val activity: NewTicketActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * This method is called when the global layout changes.
     * It is used to detect changes in the visibility of the keyboard.
     */
    override fun onGlobalLayout() {
        // Create a rect to store the visible window frame
        // Get the visible window frame
        val r = Rect()
        // If rootView is null, r stays all zeros and screenHeight is null, so no focus is cleared.
        val rootView = activity.rootView
        rootView?.getWindowVisibleDisplayFrame(r)

        // Get the screen height
        val screenHeight = activity.rootView?.rootView?.height

        // Calculate the keypad height
        val keypadHeight = screenHeight?.minus(r.bottom)

        // Check if the keypad height is less than 15% of the screen height (keyboard hidden)
        if (screenHeight != null && keypadHeight != null) {
            // The keyboard counts as hidden when less than 15% of the screen is covered, e.g.
            // below 300 px on a 2000 px screen; focus is then cleared so the EditText does not
            // stay focused after the keyboard closes.
            if (keypadHeight < screenHeight * 0.15) {
                // Get the current focused EditText
                val focusedEditText = activity.currentFocus as? EditText

                // Clear focus from the EditText
                focusedEditText?.clearFocus()
            }
        }
    }
}
