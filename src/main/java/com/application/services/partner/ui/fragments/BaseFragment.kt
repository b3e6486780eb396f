/*
 * Base for the app's fragments: it shows dialogs in the child fragment manager, switches the
 * activity window's soft-input mode while its view exists, and adds fragments through
 * BaseActivity. onViewCreated records the window's current mode into savedSoftInputMode, and
 * onDestroyView reads it back, so the two must stay paired. isAddUserScreen decides in both places
 * whether the resize mode applies.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.screens.contactdetailszfb.view.AddUserFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.utils.AppUtils2

abstract class BaseFragment : Fragment, DialogHost {
    var savedSoftInputMode: Int? = null

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * Skipped once the child manager has saved its state, because show() would then throw
     * IllegalStateException; the dialog is tagged with its class's canonical name.
     */
    final override fun showDialog(dialogFragment: DialogFragment) {
        if (!childFragmentManager.isStateSaved) {
            dialogFragment.show(childFragmentManager, dialogFragment::class.java.canonicalName)
        }
    }

    override fun dismissDialog() {
        // nothing to do
    }

    /**
     * Hands out the view's lifecycle, so observers tied to it stop when the view is destroyed
     * rather than when the fragment is.
     */
    final override fun getStateLiveData(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard on every view teardown; an add-user screen then puts back the mode
        // recorded at view creation, or ADJUST_NOTHING when none was read.
        AppUtils2.hideKeyboard(requireActivity(), null)
        if (isAddUserScreen()) {
            activity?.window?.setSoftInputMode(savedSoftInputMode ?: SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recorded before any change so that onDestroyView can restore it; null when there is no
        // activity or window.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode
        if (isAddUserScreen()) {
            activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        } else {
            activity?.window?.setSoftInputMode(savedSoftInputMode ?: SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    /**
     * Scans the back stack linearly by entry name; an empty stack or no match gives false.
     */
    fun hasBackStackEntry(manager: FragmentManager, targetFragmentName: String): Boolean {
        for (i in 0..<manager.backStackEntryCount) {
            if (manager.getBackStackEntryAt(i).name == targetFragmentName) {
                return true
            }
        }
        return false
    }

    open fun getScreenName(): String {
        return this::class.java.simpleName
    }

    open fun isAddUserScreen(): Boolean {
        return this is AddUserFragment
    }

    /** Whether the screen draws its own toolbar (the host's is then not needed); false by default. */
    open fun hasOwnToolbar(): Boolean = false

    /** Adds [fragment] over this screen in the host activity's container, on the back stack. */
    fun addFragment(fragment: Fragment) = showFragmentInActivity(fragment)

    /** Goes back one step, as the system back button does (the top fragment or the screen). */
    fun pop() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun showFragmentInActivity(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        fragmentManager: FragmentManager? = null,
        @IdRes frameId: Int? = null,
        @AnimatorRes @AnimRes enterAnimId: Int? = null
    ) {
        (activity as? BaseActivity)?.apply {
            // Does nothing unless the host is a BaseActivity; unset arguments fall back to the
            // activity's support manager and its container, and addToBackStack is passed on as
            // allowBackPress.
            BaseActivity.addFragmentWithDefaults(
                fragmentManager = fragmentManager ?: supportFragmentManager,
                containerId = frameId ?: getContainerId(),
                fragment = fragment,
                allowBackPress = addToBackStack,
                enterRes = enterAnimId
            )
        }
    }
}
