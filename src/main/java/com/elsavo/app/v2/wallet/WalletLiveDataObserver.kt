/*
 * Handles one LiveData whose meaning depends on kind: 0 sets imageOne enabled from a Boolean, 1
 * submits a list to the adapter, and any other kind shows an HPError with an empty Bundle.
 */
package com.elsavo.app.v2.wallet

import android.os.Bundle
import androidx.lifecycle.Observer
import com.elsavo.app.v2.utilities.HPError

internal class WalletLiveDataObserver(private val activity: WalletActivityV2, private val kind: Int): Observer<Any?>{
  override fun onChanged(value: Any?) {
    when(kind) {
        0 -> {
          activity.binding.imageOne.isEnabled = value as Boolean
        }
        1 -> {
          val list = value as List<Any>?
          activity.adapter?.submitList(list)
        }
        else -> {
          activity.showError(Bundle(), value as HPError)
        }
      }
  }
}
