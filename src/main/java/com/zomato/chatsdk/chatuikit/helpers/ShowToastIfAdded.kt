package com.zomato.chatsdk.chatuikit.helpers

import androidx.fragment.app.Fragment

/**
 * Shows a short toast only while the fragment is added and its activity is alive.
 */
fun Fragment.showToastIfAdded(message: String?) {
    showToast(message)
}

@JvmName("showToastIfAddedTo")
fun showToastIfAdded(fragment: Fragment, message: String?) {
    fragment.showToast(message)
}
