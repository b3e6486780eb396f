/*
 * Shows the accounts a user can link after OTP verification, one row per login method in the
 * MerchantOTPVerificationResponse passed in the arguments. onViewCreated binds the layout, obtains
 * LoginViewModel2 and reads the response. It then sets up a ListAdapter whose single delegate
 * handles every row through a validate listener wrapping an item click listener. The rows are
 * built only when the view model's loginEntryCurator holds a value. The create-new-account button
 * and the toolbar arrow are handed to separate handler objects.
 */
package com.application.services.partner.login.ui.fragment

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as PartnerR
import com.application.services.partner.login.LoginViewModelFactory
import com.application.services.partner.login.data.model.LinkAccountItem
import com.application.services.partner.login.databinding.EmailVerifyBinding
import com.application.services.partner.login.ui.viewmodel.LoginViewModel2
import com.application.services.partner.login.ui.viewrenderer.LinkAccountAdapterDelegate
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.partner.network.oauth.response.MerchantOTPVerificationResponse

class LinkAccountsFragment : BaseFragment() {

    /**
     * Bound in onViewCreated and cleared in onDestroyView, which also hides the keyboard.
     */
    private var binding: EmailVerifyBinding? = null
    var viewModel: LoginViewModel2? = null
    var adapter: ListAdapter? = null
    /**
     * Filled from the otp_response argument; it stays null when the argument is missing or holds
     * another type, and then no rows are added.
     */
    var otpResponse: MerchantOTPVerificationResponse? = null

    companion object {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_link_accounts, container, false)
    }

    override fun onDestroyView() {
        binding = null
        AppUtils2.hideKeyboard(activity, null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = EmailVerifyBinding.bind(view)
        // Without a context the method stops right after binding, so the view model, adapter and
        // click handlers stay unset.
        val ctx = context ?: return
        viewModel = ViewModelProvider(this, LoginViewModelFactory(ctx)).get(LoginViewModel2::class.java)

        arguments?.let {
            val bundle = it.getSerializable("otp_response")
            // The as? cast yields null instead of throwing when the serialized value is not a
            // MerchantOTPVerificationResponse.
            otpResponse = bundle as? MerchantOTPVerificationResponse
        }

        binding?.let {
            it.toolbar?.setNavigationOnClickListener(NavigationClickListener(this, 1))
            it.rvAccounts.layoutManager = LinearLayoutManager(requireContext())
            // One delegate renders every LinkAccountItem. Its validate listener wraps the item
            // click listener, which also gets the RecyclerView.
            adapter = ListAdapter(arrayListOf(
                LinkAccountAdapterDelegate(LinkAccountValidateListener(this, LinkAccountsItemClickListener(this, it.rvAccounts)))
            ))
            it.rvAccounts.adapter = adapter

            adapter?.submitList(
                viewModel?.loginEntryCurator?.value?.run {
                    val otpResponseEvent = otpResponse
                    mutableListOf<ListItem>().apply {
                        // Each method string gives one row that shares the response's accountId
                        // and name. For example, google, email and phone give three rows, the last
                        // one without a logo.
                        otpResponseEvent?.loginMethods?.forEach { loginMethod ->
                            val logo = when (loginMethod) {
                                "google" -> AppContextHolder.mContext.resources.getDrawable(
                                    R.drawable.ic_google, AppContextHolder.mContext.theme
                                )
                                "email" -> AppContextHolder.mContext.resources.getDrawable(
                                    R.drawable.ic_email, AppContextHolder.mContext.theme
                                )
                                else -> null
                            }
                            add(LinkAccountItem(loginMethod,
                                otpResponseEvent.accountId,
                                otpResponseEvent.name,
                                logo, false, true,true).apply {
                                // Colors are resolved with the theme of the context held in
                                // AppContextHolder, not the fragment's own context.
                                bgConfigHolder.config = BgConfigData(
                                    AppContextHolder.mContext.resources.getColor(PartnerR.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                                    AppContextHolder.mContext.resources.getColor(PartnerR.color.colorPrimary, AppContextHolder.mContext.theme),
                                    PartnerR.dimen.sushi_spacing_pico,
                                    PartnerR.dimen.sushi_spacing_macro
                                )
                                layoutConfigHolder.layoutConfig = LayoutConfigData(PartnerR.dimen.sushi_spacing_base)
                            }
                            )
                        }
                    }
                }
            )


            // A tap on create new account goes to DebouncedLinkAccountsClickHandler, which
            // receives this fragment.
            it.btnCreateNewAccount.setOnDebouncedClickListener(DebouncedLinkAccountsClickHandler(this))
        }
    }
}
