package com.application.services.partner.utils

import androidx.fragment.app.Fragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener

interface BackPressListener : EditableChecker {
    /**
     * isBackOkRequired defaults to true. translateOptions has no default, so every caller must
     * pass it.
     */
    fun showFragment(
        nextFragment: Fragment,
        tag: ViewInteractionListener,
        isBackOkRequired: Boolean = true,
        translateOptions: () -> Unit
    )

    /** Handles back inside the screen; true when the press was consumed. */
    fun onBackPressed(): Boolean

    /** The check handleBackPress makes: a screen that consumed the back press is not left. */
    override fun isEditable(): Boolean = onBackPressed()
}
