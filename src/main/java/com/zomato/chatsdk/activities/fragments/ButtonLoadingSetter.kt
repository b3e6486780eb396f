/*
 * Toggles the loading state of the fragment's submit button from a Boolean callback; submitButton
 * must be set, since !! throws on null.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.utils.ViewUtils2

class ButtonLoadingSetter(
    private val fragment: ItemSelectionV2Fragment
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        ViewUtils2.setButtonLoading(fragment.submitButton!!, isLoading)
    }
}
