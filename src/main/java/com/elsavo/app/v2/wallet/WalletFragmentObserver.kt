/*
 * Serves two HPWalletFragment streams by type code. Code 0 submits section lists to the fragment's
 * recycler adapter, and any other code hands an HPError to the fragment's error handler. The
 * untyped value is cast, so a code wired to the wrong stream throws.
 */
package com.elsavo.app.v2.wallet

import android.os.Bundle
import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError

class WalletFragmentObserver(private val fragment: HPWalletFragment, private val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> Companion.content(value, fragment)
            else -> Companion.error(value, fragment)
        }
    }

    companion object {
        fun content(value: Any, fragment: HPWalletFragment) {
            val sections = value as List<Any>
            fragment.recyclerAdapter.submitList(sections)
        }

        fun error(value: Any, fragment: HPWalletFragment) {
            val error = value as HPError
            fragment.handleError(error)
        }
    }
}
