/*
 * Receives the result of the email auth-hash action started from the link-accounts list and
 * toggles PhoneLoginActivity's loading state on start and on completion. On success it opens
 * LinkEmailVerifyFragment for the same loginHash and the selected item's accountId. On failure it
 * toasts the primary message.
 */
package com.application.services.partner.login.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.login.data.model.LinkAccountItem
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.uikit.utils.showToast
import com.zomato.loginkit.callbacks.OtpLoginCallbacks
import com.zomato.loginkit.model.OtpLoginResponse

class LinkAccountsLoginCallback(
    private val activity: PhoneLoginActivity,
    private val recyclerView: RecyclerView,
    private val loginHash: String,
    private val selectedItem: LinkAccountItem?
) : OtpLoginCallbacks {

    override fun onStart() {
        activity.setLoading(true)
    }

    override fun onSuccess(response: OtpLoginResponse) {
        activity.setLoading(false)

        // With no selected item, accountId is passed as null.
        val verifyFragment = LinkEmailVerifyFragment.newInstance(
            loginHash,
            selectedItem?.accountId
        )
        activity.showFragment(verifyFragment, true)
    }

    override fun onFailure(primary: String?, error: String?) {
        activity.setLoading(false)
        // The toast uses the list's context because this callback holds no fragment.
        recyclerView.context?.let { showToast(R.color.sushi_merchant_grey_800, it, primary) }
    }
}
