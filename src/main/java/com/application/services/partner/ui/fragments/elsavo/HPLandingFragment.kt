/*
 * Shows the landing stub and requests a client token from its view model, handing the result to a
 * callback through a SwitchingObserver. When the fragment is not a tab, the token is requested
 * once the stub view is built, with a HpLandingTokenHandler built with false. It is also requested
 * each time the screen view is tracked, with a handler built with true. The merchant terms flow
 * supplies its own callback through setOnCompleteCallback, and deeplink data is only stored, in
 * deeplinkBundle.
 */
package com.application.services.partner.ui.fragments.elsavo

import kotlinx.coroutines.launch
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.PagerBinding
import com.application.services.partner.ui.fragments.SwitchingObserver
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.elsavo.HPLandingFragmentVM
import com.application.services.partner.utils.PartnerSettings
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.merchantonboarding.MerchantTerms
import com.elsavo.app.v2.utilities.ElsaVoManager

/**
 * Hosts the elsavo landing page and fetches a client token before handing off to the merchant
 * terms flow.
 */
class HPLandingFragment : TabsBaseFragment(), MerchantTCFragment.TCParentCallback {

    var binding: PagerBinding? = null
    var viewModel: HPLandingFragmentVM? = null
    var deeplinkBundle: Bundle? = null

    override fun getStubLayoutId(): Int {
        return R.layout.fragment_hp_landing
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PagerBinding.bind(view)

        // The view model is created only here, so observeViewModel does nothing before the stub
        // view exists.
        viewModel = ViewModelProvider(
            this,
            PartnerViewModelFactory(requireContext().applicationContext)
        )[HPLandingFragmentVM::class.java]

        lifecycleScope.launch {
            val args = arguments
            // Missing arguments skip the request, while arguments without the key count as not a
            // tab because getBoolean defaults to false.
            if (args != null && !args.getBoolean("key_is_tab_fragment")) {
                observeViewModel(HpLandingTokenHandler(this@HPLandingFragment, false))
            }
        }
    }

    override fun handleDeepLink(deeplink: Uri?, data: Bundle?) {
        // A bundle passed in is changed in place and kept, so the caller also sees the added
        // "deeplink" entry.
        if (data != null) {
            data.putString("deeplink", deeplink.toString())
            deeplinkBundle = data
        } else {
            deeplinkBundle = Bundle().apply { putString("deeplink", deeplink.toString()) }
        }
    }

    override fun trackScreenView(appLaunch: Int, launchTTI: Float?) {
        super.trackScreenView(appLaunch, launchTTI)

        lifecycleScope.launch {
            observeViewModel(HpLandingTokenHandler(this@HPLandingFragment, true))
        }

        AnalyticsEvent(
            "elsavo_tap",
            arrayOf("bottom_navigation", PartnerSettings.resId),
            sendImmediately = true
        ).track()
    }

    override fun setOnCompleteCallback(merchantTerms: MerchantTerms) {
        observeViewModel(merchantTerms)
    }

    /**
     * Each call registers a further observer on the token LiveData, scoped to this fragment's
     * lifecycle.
     */
    fun observeViewModel(onTokenReceived: (String) -> Unit) {
        viewModel?.let {
            it.getResClientToken()
                .observe(this@HPLandingFragment, SwitchingObserver(2, this@HPLandingFragment, onTokenReceived))
        }
    }

    companion object {
        /** The token request's result; message is the server's error message, if any. */
        fun logTokenResult(message: String?, isSuccessful: Boolean) = trackOnboardingToken(message.orEmpty(), isSuccessful)

        /**
         * Tracks the token outcome with the screen name, res id, the success flag as "true" or
         * "false", and the given name as the last field; a null message from logTokenResult
         * arrives here as an empty string.
         */
        fun trackOnboardingToken(eventName: String, isSuccessful: Boolean) {
            AnalyticsEvent(
                "event_onboarding_token",
                arrayOf("elsavo_screen", PartnerSettings.resId, isSuccessful.toString(), eventName)
            ).track()
        }
    }

    override fun onTcFlowStarted() {
    }

    override fun onTabUnselected() {
        // Clears the shared elsavo data so it is not reused after leaving the tab.
        ElsaVoManager.HYPER_PURE_DATA = null
    }

    /**
     * Drops the binding so the fragment does not hold the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
