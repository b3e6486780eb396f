/*
 * Shows the restaurant-offline info screen, sets up its toolbar, then loads the delivery status
 * through ResDeliveryStatusViewModel and renders it via a LiveDataDispatchObserver. The view
 * binding exists only between onCreateView and onDestroyView, and both onActivityCreated and
 * OptionClickListener dereference it with !!. OptionClickListener logs whether the screen was
 * helpful. A "yes" swaps the feedback layout for a thanks message. A "no" opens a support email
 * when hasSupportEmail is true, and otherwise dials the helpline.
 */
package com.application.services.partner.ui.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.FragmentResOfflineInfoBinding
import com.application.services.partner.network.socket.LiveDataDispatchObserver
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.ResDeliveryStatusViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener

class ResDeliveryStatusFragment : Fragment() {

    companion object {

        /**
         * Reads the helpline number from preferences, defaulting to empty. It dials only when the
         * fragment has a context, but the tap event is sent either way.
         */
        private fun callHelpline(fragment: ResDeliveryStatusFragment) {
            val helpline = AppPreferences2.getString("ZOMATO_HELPLINE", "")
            fragment.context?.let { AppUtils2.dialPhoneNumber(it, helpline) }

            AnalyticsEvent(
                "zomato_call_helpline_tap",
                "res_offline_screen",
                AppPreferences2.getResId()
            ).send()
        }

        /**
         * Takes the recipient from preferences, defaulting to empty, and opens the email only when
         * attached. The analytics event is sent even if no email opens.
         */
        private fun sendSupportEmail(fragment: ResDeliveryStatusFragment, subject: String) {
            fragment.context?.let {
                AppUtils2.sendEmail(
                    it,
                    AppPreferences2.getString("support_email_adress", ""),
                    subject,
                    null
                )
            }

            AnalyticsEvent("send_support_email", "res_offline_screen", AppPreferences2.getResId())
                .send()
        }

    }

    /** Dials the helpline (see the companion's callHelpline). */
    fun callHelpline(): Unit = callHelpline(this)

    /** Sends a support email with [subject] (see the companion's sendSupportEmail). */
    fun sendSupportEmail(subject: String): Unit = sendSupportEmail(this, subject)

    /**
     * Non-null only while the fragment's view exists.
     */
    var binding: FragmentResOfflineInfoBinding? = null
    var analyticsSource: String? = null

    /**
     * Each option answers to three view ids: its text, its arrow and its icon. Debouncing keeps a
     * rapid double tap from sending duplicate events.
     */
    inner class OptionClickListener : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
            when (v.id) {
                // The event carries the localized "yes" label, the current title text and
                // analyticsSource, which may be null.
                R.id.tvOption1, R.id.iv1Arrow, R.id.ivOp1 -> {
                    AnalyticsEvent(
                        "is_helpful",
                        "res_offline_screen",
                        AppPreferences2.getResId(),
                        AppContextHolder.getContext().getString(R.string.text_yes),
                        binding!!.tvTitle.text.toString(),
                        analyticsSource
                    ).send()
                    // Shows the thanks text in place of the feedback layout, so it cannot be
                    // answered again.
                    binding!!.tvThanksText.visibility = View.VISIBLE
                    binding!!.thanksLayout.visibility = View.GONE
                }
                R.id.tvOption2, R.id.iv2Arrow, R.id.ivOp2 -> {
                    AnalyticsEvent(
                        "is_helpful",
                        "res_offline_screen",
                        AppPreferences2.getResId(),
                        AppContextHolder.getContext().getString(R.string.text_no),
                        binding!!.tvTitle.text.toString(),
                        analyticsSource
                    ).send()
                    // Comparing with true sends both null and false to the helpline.
                    if (hasSupportEmail == true) {
                        sendSupportEmail(this@ResDeliveryStatusFragment, AppPreferences2.getHelplineSubject())
                    } else {
                        callHelpline(this@ResDeliveryStatusFragment)
                    }
                }
            }
        }

    }

    /**
     * Defaults to false, so a "no" dials the helpline unless this is set to true.
     */
    var hasSupportEmail: Boolean? = false
    /** The deeplink of the offline screen's call-to-action, from the last status response. */
    var ctaDeeplink: String? = null
    val optionClickListener = OptionClickListener()
    var viewModel: ResDeliveryStatusViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Passes false so the fragment manager, not this call, attaches the view to the container.
        val layout = inflater.inflate(R.layout.fragment_res_offline_info, container, false)
        binding = FragmentResOfflineInfoBinding.bind(layout)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding
        // destroyed views.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val resources = AppContextHolder.getContext().resources
        val backArrowDrawable: Drawable =
            resources.getDrawable(R.drawable.ic_back_arrow, AppContextHolder.getContext().theme)
        binding!!.toolbar.navigationIcon = backArrowDrawable
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Without a context viewModel stays null, and every ?. call below is skipped.
        context?.let {
            viewModel = ViewModelProvider(this, PartnerViewModelFactory(it)).get(ResDeliveryStatusViewModel::class.java)
        }
        // Clears any status retained from an earlier view, so the new observer first receives null
        // instead of stale data.
        viewModel?.resDeliveryStatus?.value = null
        // Tied to viewLifecycleOwner, so updates stop arriving once the view is destroyed.
        viewModel?.resDeliveryStatus?.observe(
            viewLifecycleOwner,
            LiveDataDispatchObserver(
                this,
                14
            )
        )
        viewModel?.let {
            // Sets loading before the fetch is launched, so the observer sees the loading state
            // before the result.
            it.resDeliveryStatus.value = Resource.loading()
            it.viewModelScope.launch { it.fetchResDeliveryStatus() }
        }
    }


}
