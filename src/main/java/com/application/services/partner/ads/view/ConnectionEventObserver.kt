package com.application.services.partner.ads.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.uikit.utils.showToast

/**
 * Observes the connection state events of an ads screen's view model (1 offline, 2 cached, 3
 * error): when the device is offline the partner is told so with a toast. [kind] names the screen
 * (2 the budget step).
 */
class ConnectionEventObserver(private val fragment: Fragment, private val kind: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (value == 1) {
            showToast(R.color.sushi_merchant_grey_800, fragment.context, fragment.context?.getString(R.string.no_internet))
        }
    }
}
