/*
 * Handles taps on the link-accounts list by branching on the clicked LinkAccountItem's
 * loginMethod. For "email" it starts an auth-hash login action through OauthLoginHelperImpl, and
 * LinkAccountsLoginCallback receives the result. For "google" it hands a LoginHelperCallback to
 * the login helper of the activity's merchantAuthStatus. Both paths need the fragment's
 * otpResponse loginHash, a PhoneLoginActivity and its merchantAuthStatus, and they stop silently
 * if any is missing.
 */
package com.application.services.partner.login.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.login.data.model.LinkAccountItem
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.zomato.loginkit.callbacks.LoginHelperCallback
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

class LinkAccountsItemClickListener(
    private val fragment: LinkAccountsFragment,
    private val recyclerView: RecyclerView
) : ItemActionListener {

    override fun onItemChanged(item: ListItem?, position: Int, change: String?) {
        // Not used
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        val clickedItem = item as? LinkAccountItem
        // A null item or one that is not a LinkAccountItem gives a null method, which matches
        // neither branch, so the tap is ignored.
        val loginMethod = clickedItem?.loginMethod

        if (loginMethod == "email") {
            val loginHash = fragment.otpResponse?.loginHash
            if (loginHash != null) {
                val activity = fragment.activity as? PhoneLoginActivity ?: return
                val callback = LinkAccountsLoginCallback(activity, recyclerView, loginHash, clickedItem)

                activity.merchantAuthStatus?.let { status ->
                    val authHelper = OauthLoginHelperImpl(status)
                    authHelper.onLoginAction(LoginActionRequest.AuthHashAction(loginHash, callback))
                }
            }
        } else if (loginMethod == "google") {
            // This is stored before the loginHash and activity checks, so it is set even when the
            // google branch goes no further.
            PartnerSettings.putString("login_method", "OTP")

            val loginHash = fragment.otpResponse?.loginHash
            if (loginHash != null) {
                val activity = fragment.activity as? PhoneLoginActivity ?: return
                activity.merchantAuthStatus?.let { status ->
                    status.getLoginHelper()?.onResult(LoginHelperCallback(status, loginHash))
                }
            }
        }
    }
}
