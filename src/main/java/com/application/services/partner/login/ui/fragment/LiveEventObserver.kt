package com.application.services.partner.login.ui.fragment

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.showToast

/**
 * Observes the connection state of a login screen (kind 0 the OTP screen, 1 the welcome screen):
 * when the device is offline (state 1) the user is told so with a toast.
 */
class LiveEventObserver(private val fragment: BaseFragment, private val kind: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (value == 1) {
            showToast(R.color.sushi_merchant_grey_800, fragment.context, fragment.context?.getString(R.string.no_internet))
        }
    }
}
