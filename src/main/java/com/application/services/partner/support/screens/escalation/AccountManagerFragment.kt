/*
 * Shows the restaurant's account manager contacts and sends taps on to email, the dialer, an
 * escalation screen or a meeting deep link. On view creation it binds the layout, logs an open
 * event, shows each contact row only when its value exists, and sets up debounced click handlers.
 * Three of these handlers log an analytics event with the source argument and the restaurant id.
 * The binding exists only between onViewCreated and onDestroyView, so every access goes through a
 * nullable reference.
 */
package com.application.services.partner.support.screens.escalation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.support.databinding.AccountManagerBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.partner.utils.parseUriSafe

class AccountManagerFragment : Fragment(R.layout.fragment_account_manager) {

    /**
     * Read once, on first use. It is null when there are no arguments or no "source" key, and then
     * every analytics event here gets a null entry.
     */
    private val source by lazy { arguments?.getString("source") }
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not keep the view
     * hierarchy after it is destroyed.
     */
    private var binding: AccountManagerBinding? = null

    companion object {}


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AccountManagerBinding.bind(view)

        AnalyticsEvent("se_account_manager_opened", arrayOf(source, PartnerSettings.resId)).send()


        val details = PartnerSettings.restaurant?.amDetails
        // A row is made visible only when its field is non-null. Otherwise it keeps whatever
        // visibility the layout gives it.
        details?.zomatoContactPocName?.let {
            binding?.tvAmName?.text = it
            binding?.llAmName?.visibility = View.VISIBLE
        }

        details?.pocEmail?.let {
            binding?.tvAmEmail?.text = it
            binding?.llAmEmail?.visibility = View.VISIBLE
        }

        details?.pocPhone?.let {
            binding?.tvAmPhone?.text = it
            binding?.llAmPhone?.visibility = View.VISIBLE
        }

        // The handler reads the displayed text back instead of details, so it acts on whatever the
        // row shows.
        binding?.tvAmEmail?.setOnDebouncedClickListener {
            binding?.tvAmEmail?.text?.let { text ->
                // Uses the clicked view's context, not the fragment's
                this.context?.let {
                    AppUtils2.sendEmail(
                        it,
                        text.toString(),
                        null,
                        null
                    )
                }
            }
            AnalyticsEvent("se_am_email_tapped", arrayOf(source, PartnerSettings.resId)).send()
        }

        binding?.tvAmPhone?.setOnDebouncedClickListener {
            // requireContext throws if the fragment is no longer attached when the tap is handled.
            binding?.tvAmPhone?.text?.let { AppUtils2.dialPhoneNumber(requireContext(), it.toString()) }
            AnalyticsEvent("se_am_phone_tapped", arrayOf(source, PartnerSettings.resId)).send()
        }


        // The flag is checked only when the view is created, so a later flag change shows up the
        // next time the view is built.
        binding?.cardUnhappy?.visibility =
            if (FeatureFlags.isSupportEscalationEnabled()) View.VISIBLE else View.GONE

        // If the host is not a BaseActivity, the cast fails quietly and nothing opens, but the
        // event below is still logged.
        binding?.cardUnhappy?.setOnDebouncedClickListener {
            (activity as? BaseActivity)?.showFragment(SupportEscalationFragment.newInstance(null))

            AnalyticsEvent("se_unhappy_with_am_clicked", arrayOf(source, PartnerSettings.resId)).send()

        }
        binding?.cardMeetingTracker?.visibility =
            if (FeatureFlags.isMeetingTrackerEnabled) View.VISIBLE else View.GONE
        // No analytics event is sent here, and the link is handled only when the host activity
        // implements ViewInteractionListener.
        binding?.cardMeetingTracker?.setOnDebouncedClickListener {
            activity?.let {
                (it as? ViewInteractionListener)?.handleDeepLink(
                    AppUtils2.parseUriSafe(
                        "zomato-merchant://epicentre_meeting"
                    )
                )
            }
        }
        binding?.toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }


    }
}
