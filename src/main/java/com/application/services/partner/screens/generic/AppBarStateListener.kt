/*
 * Records each collapsing app bar state change on the fragment, then calls the fragment's static
 * helper to update the toolbar for that state.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.ui.customviews.AppBarStateChangeListener

internal class AppBarStateListener(private val fragment: GenericSnippetFragment) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarState: AppBarStateChangeListener.AppBarState) {
        fragment.appBarState = appBarState
        GenericSnippetFragment.updateToolbarForAppBarState(fragment)
    }
}
