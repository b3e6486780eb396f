/*
 * Shows an empty placeholder tab that switches the app between orders mode and owner hub mode and
 * then follows a deeplink. newInstance packs an action and a cleaned deeplink string into the
 * arguments. onStubViewCreated reads the deeplink back, parses it and hands it to handleRedirect.
 * handleRedirect reads the action from those same arguments, writes the is_owner_hub_mode_enabled
 * flag, opens the deeplink and sends an analytics event. handleDeepLink runs the same redirect for
 * later deeplinks, still using the action stored at creation.
 */
package com.application.services.partner

import kotlinx.coroutines.launch
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.FragmentEmptyBinding
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.parseUriSafe

/**
 * A fragment representing an empty state.
 * If there is a redirect deeplink, it will be passed as an argument to this fragment
 */
class EmptyFragment : TabsBaseFragment() {

    companion object {
        const val ARG_REDIRECT_DEEPLINK = "deeplink_to_redirect"

        const val ARG_KEY_ACTION = "key_action"
        const val ACTION_SWITCH_TO_ORDERS = "action_switch_to_orders"
        const val ACTION_SWITCH_TO_OWNER_HUB = "action_switch_to_owner_hub"

        // Factory method to create a new instance of EmptyFragment with a deep link
        fun newInstance(uri: Uri?, action: String?): EmptyFragment {
            val fragment = EmptyFragment()
            // A null uri stays null here, so no deeplink string is stored.
            val deepLinkString = uri?.toString()?.replace("deeplink=", "")
                ?.takeIf { it.isNotBlank() }
            // Both keys are stored even when their values are null. A null or unknown action
            // matches neither branch in handleRedirect, so the fragment then does nothing. Every
            // "deeplink=" substring is removed, e.g. "a?deeplink=b" becomes "a?b".
            val args = Bundle().apply {
                putString(ARG_KEY_ACTION, action)
                putString(ARG_REDIRECT_DEEPLINK, deepLinkString)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the binding only between onStubViewCreated and onDestroyView, where it is set back to
     * null.
     */
    private var binding: FragmentEmptyBinding? = null

    override fun getStubLayoutId(): Int = R.layout.fragment_empty

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {

        // View binding
        val binding = FragmentEmptyBinding.bind(view)
        this.binding = binding

        // Check if there is a deep link to redirect to
        val bundle = arguments
        val redirectDeeplink: String? = bundle?.getString(ARG_REDIRECT_DEEPLINK)
        // With no stored deeplink the uri is null, and handleRedirect is still called, so the mode
        // switch and the event happen without any navigation target.
        val uri = redirectDeeplink?.parseUriSafe()
        handleRedirect(uri)
        // FLAG_IGNORE_GLOBAL_SETTING makes the tap fire even when haptic feedback is turned off in
        // system settings.
        this.binding?.root?.performHapticFeedback(
            HapticFeedbackConstants.KEYBOARD_TAP,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    /**
     * The preference write and the analytics event happen whenever the action matches. Opening the
     * deeplink is skipped while the fragment has no context.
     */
    fun handleRedirect(uri: Uri?) {
        val bundle = arguments
        val action = bundle?.getString(ARG_KEY_ACTION)
        when (action) {
            ACTION_SWITCH_TO_ORDERS -> {
                AppPreferences2.putBoolean("is_owner_hub_mode_enabled", false)
                context?.let {
                    AppUtils2.openDeepLink(it, activity, this, uri)
                }
                AnalyticsEvent(
                    eventName = "switch_to_orders_mode",
                    hasFeedback = true,
                    tags = arrayOf(AppPreferences2.resId)
                ).send()
            }

            ACTION_SWITCH_TO_OWNER_HUB -> {
                AppPreferences2.putBoolean("is_owner_hub_mode_enabled", true)
                context?.let {
                    AppUtils2.openDeepLink(it, activity, this, uri)
                }
                AnalyticsEvent(
                    eventName = "switch_to_owner_hub",
                    hasFeedback = true,
                    tags = arrayOf(AppPreferences2.resId)
                ).send()
            }
        }
    }

    override fun handleDeepLink(uri: Uri?, extras: Bundle?) {
        // viewLifecycleOwner throws when the fragment has no view, so this must only be called
        // between view creation and destruction. The launched block is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // This applies the same cleanup as newInstance. Unlike onStubViewCreated, a null or
            // blank link skips handleRedirect entirely.
            val deepLinkString = uri?.toString()?.replace("deeplink=", "")?.takeIf { !it.isBlank() }
            deepLinkString?.let { handleRedirect(it.parseUriSafe()) }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so nothing reaches the old views after they are
        // released.
        binding = null
        super.onDestroyView()
    }
}
