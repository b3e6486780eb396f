package com.application.services.partner.ui.viewinteractions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * What a screen's host (the main activity) offers to the click and deeplink handlers of its
 * fragments: its context, lifecycle and root view, its fragments, and the ways to show a new one.
 */
interface ViewInteractionListener {

    fun provideContext(): Context?

    fun provideLifecycleOwner(): LifecycleOwner?

    fun provideRootView(): View?

    /**
     * The host's fragments that are instances of the given type, in the order they were added.
     */
    fun <T> findFragments(type: Class<T>): List<T>

    fun openFragment(fragment: Fragment)

    fun showBottomSheet(fragment: BottomSheetDialogFragment)

    /**
     * Shows the fragment in the host's container; isEmptyContainer asks for a container without the
     * host's toolbar.
     */
    fun showInContainer(
        fragment: Fragment,
        tag: String?,
        enterAnim: Int?,
        exitAnim: Int?,
        isEmptyContainer: Boolean,
    )

    fun goBack()
}
