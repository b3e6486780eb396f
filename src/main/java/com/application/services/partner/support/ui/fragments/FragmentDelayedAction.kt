/*
 * Runnable that gathers four deferred UI steps for different fragments so a single class can be
 * posted to a view's queue. Each code expects its own fragment type, and the cast fails if a
 * caller pairs a code with the wrong fragment. setupTicketPreview posts code 1 after it updates
 * the list's first item.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import com.application.services.partner.ui.fragments.BaseFragment

// Posted task; [action] selects which fragment-specific step runs.
class FragmentDelayedAction(
    private val target: BaseFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val fragment = target as com.application.services.partner.support.ui.fragments.FSSAIUpdateFragment
                // The focus and keyboard request is skipped unless the fragment is at least
                // resumed, because the post may run after it has left the foreground.
                if (fragment.lifecycle.currentState < Lifecycle.State.RESUMED) return
                fragment.binding?.inputField?.editText?.requestFocus()
                (fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(fragment.binding?.inputField?.editText, InputMethodManager.SHOW_IMPLICIT)
            }

            1 -> {
                val fragment = target as NewSupportFragment
                // Scrolls back to the top so that the item just placed at position 0 is visible.
                fragment.binding!!.recyclerView.scrollToPosition(0)
            }

            2 -> {
                val fragment = target as SupportBankDetailsFragment
                fragment.activity?.onBackPressed()
            }

            else -> {
                // Any code other than 0, 1 or 2 reaches this branch, negatives included.
                val fragment = target as UpdateGSTINFragment
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
