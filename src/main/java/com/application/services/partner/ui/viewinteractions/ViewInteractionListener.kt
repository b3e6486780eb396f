package com.application.services.partner.ui.viewinteractions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * What a screen's host (the main activity) offers to the click and deeplink handlers of its
 * fragments: its context, lifecycle and root view, its fragments, and the ways to show a new one.
 */
interface ViewInteractionListener : DeepLinkHandler {

    fun provideContext(): Context?

    /** The host itself as a context; the deeplink router builds its intents and toasts on it. */
    fun getHostContext(): Context

    fun provideLifecycleOwner(): LifecycleOwner?

    fun provideRootView(): View?

    /**
     * The host's fragments that are instances of the given type, in the order they were added.
     */
    fun <T> findFragments(type: Class<T>): List<T>

    /**
     * Shows the fragment over the host's screens; the animations and back stack tag are optional.
     */
    fun openFragment(fragment: Fragment?, enterAnim: Int? = null, exitAnim: Int? = null, tag: String? = null)

    /**
     * Adds the fragment to the host's container; addToBackStack keeps it on the back stack under
     * the tag.
     */
    fun addFragment(fragment: Fragment?, enterAnim: Int?, exitAnim: Int?, tag: String?, addToBackStack: Boolean)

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

    /** Told by a screen once its content has loaded; hosts that track load times override it. */
    fun onLoadDone() {}
}
