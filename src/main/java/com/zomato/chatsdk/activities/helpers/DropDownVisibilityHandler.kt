/*
 * Shows or hides the fragment's drop-down icon layout according to the flag given at construction.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import kotlin.jvm.internal.Lambda

internal class DropDownVisibilityHandler(private val visible: Boolean) : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        if (visible) {
            // Visibility is written only when it differs, so repeated calls with the same flag
            // leave the view alone. Hiding uses GONE, so the layout also gives up its space.
            if (fragment.dropDownIconLayout.visibility != View.VISIBLE) {
                fragment.dropDownIconLayout.visibility = View.VISIBLE
            }
        } else {
            if (fragment.dropDownIconLayout.visibility != View.GONE) {
                fragment.dropDownIconLayout.visibility = View.GONE
            }
        }
    }
}
