/*
 * Close-click handler that finishes the fragment's host activity. It does nothing while the
 * fragment is detached.
 */
package com.elsavo.app.v2.wallet

import android.view.View

class FragmentCloseAction(private val fragment: HPWalletFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.finish()
    }
}
