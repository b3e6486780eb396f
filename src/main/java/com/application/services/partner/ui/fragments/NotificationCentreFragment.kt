/*
 * Shows a list of notifications for the partner, opens the destination tied to a tapped item and
 * records analytics for opening, tapping, dismissing and closing. `newInstance` stores a `source`
 * argument that is sent with both close events. `onViewCreated` binds the layout and builds the
 * adapter, passing this fragment to `NotificationItemDelegate` as its listener. It then observes
 * the shared notification list and submits it sorted by type. Taps arrive in `onItemClicked`,
 * which picks a branch from the item's model or its `extraData` tag, and dismissals arrive in
 * `onItemChanged`; both usually finish by removing the item through `centreViewModel`, which
 * refreshes the observed list.
 */
package com.application.services.partner.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.Notification
import com.application.services.partner.databinding.FragmentNotificationCentreBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.ui.viewrenderers.NotificationItemDelegate
import com.application.services.partner.ui.viewrenderers.NotificationItemRVData
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
import com.application.services.partner.utils.dynamicfeatures.getFeatureApi
import com.application.services.partner.utils.startDeeplinkActivity
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.clevertap.android.sdk.CleverTapAPI

class NotificationCentreFragment : Fragment(R.layout.fragment_notification_centre), ItemActionListener {

    companion object {
        /**
         * The source may be null; it is stored under the "source" key and read back lazily by
         * `source`.
         */
        fun newInstance(source: String?) =
            NotificationCentreFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                }
            }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the `!!` uses below hold only while
     * the view exists.
     */
    private var binding: FragmentNotificationCentreBinding? = null
    /**
     * Assigned in onViewCreated before the observer that calls `submitList` is registered;
     * reversing that order would throw on an uninitialized lateinit.
     */
    private lateinit var mAdapter: ListAdapter

    /**
     * Scoped to the activity, so every fragment asking for this class from the same activity gets
     * one instance; lazy defers `requireActivity` until first use, after attach.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), PartnerViewModelFactory(requireContext()))[TabbedActivityViewModel::class.java]
    }

    /**
     * Owns the notification list observed in onViewCreated and takes the removals made after taps
     * and dismissals.
     */
    private val centreViewModel by lazy {
        NotificationCentreViewModel.create(requireActivity())
    }

    /**
     * Null when the fragment has no arguments or was created with a null source.
     */
    private val source: String? by lazy {
        arguments?.getString("source")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is started and is dropped when it is destroyed; it does the same pop-and-log as
        // the toolbar's navigation button.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
                AnalyticsEvent(
                    "notification_centre_closed",
                    arrayOf(AppPreferences2.getResId(), AppPreferences2.getUserId(), source)
                ).send()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNotificationCentreBinding.bind(view)

        // The default CleverTap instance can be null; the inbox is initialized only when it exists
        // and the remote flag is on.
        val ctInstance = CleverTapAPI.getDefaultInstance(MerchantApp.getInstance(), null)
        if (ctInstance != null && RemoteConfigHelper.getRemoteFlag("is_ct_inbox_enabled")) {
            ctInstance.initializeInbox()
        }

        binding!!.run {
            val recyclerView = notificationsRv
            // The delegate gets this fragment as its ItemActionListener, so its item callbacks
            // come back to onItemClicked and onItemChanged below.
            mAdapter = ListAdapter(
                listOf(
                    NotificationItemDelegate(this@NotificationCentreFragment),
                    SpaceVR()
                )
            )
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = mAdapter
            recyclerView.setHasFixedSize(true)

            notificationToolbar.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
                AnalyticsEvent(
                    "notification_centre_closed",
                    arrayOf(AppPreferences2.getResId(), AppPreferences2.getUserId(), source)
                ).send()
            }
        }

        // Observing on viewLifecycleOwner stops delivery at onDestroyView, before binding is
        // nulled, so `binding!!` inside cannot hit null. Items that are not NotificationItemRVData
        // give a null sort key and sort first; a null list submits nothing and leaves the old
        // rows.
        centreViewModel.notifications.observe(viewLifecycleOwner) {
            it?.sortedBy {
                (it as? NotificationItemRVData)?.type?.value
            }?.let(mAdapter::submitList)

            // The empty view shows for a null or empty list, and hides for a list of, say, three
            // items, even if some are not notification rows.
            binding!!.noNotification.isGone = it != null && it.isNotEmpty()
        }
    }

    /**
     * Items carrying a Notification model are handled first and return early; everything else is
     * dispatched on the string in `extraData`, and an unknown string is treated as a link.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        // A served notification is marked read, as its dialog's button does, and its link opened.
        ((item as? NotificationItemRVData)?.extraData as? Notification)?.let { notification ->
            viewModel.markNotificationRead(notification.id, if (notification.rejectBtnLbl != null) 1 else 0)
            centreViewModel.removeNotification((item as NotificationItemRVData).id)
            notification.deepLink?.let { context?.startDeeplinkActivity(it, null) }
            return
        }
        if (item is NotificationItemRVData) {
            val isNps = item.extraData == "NPS"
            // The NPS entry opens the survey fragment but is not removed from the list here.
            if (isNps) {
                AnalyticsEvent(
                    "mx_nps_notification_click",
                    arrayOf(
                        AppPreferences2.getResId(),
                        item.subtitle?.text.toString(),
                        "notification_center",
                    )
                ).send()

                (activity as? BaseActivity)?.showFragment(NPSFragment.newInstance("notification_center"))
            } else {
                val isTicket = item.extraData == "TICKET"
                val ticketId = item.id
                if (isTicket) {
                    context?.startDeeplinkActivity("partnerapp://ticket-detail?ticketId=$ticketId", null)

                    centreViewModel.removeNotification(ticketId)

                    AnalyticsEvent(
                        "ticket_notification_centre_tap",
                        arrayOf(
                            AppPreferences2.getResId(),
                            item.subtitle?.text.toString(),
                            "notification_center",
                        )
                    ).send()
                } else if (item.extraData == "FSSAI") {
                    // The event is sent first, so it is logged even when the support feature
                    // module is missing or its API cannot be cast and nothing opens.
                    AnalyticsEvent(
                        "mx_fssai_notification_centre_click",
                        arrayOf(
                            AppPreferences2.getResId(),
                            item.subtitle?.text.toString(),
                            "notification_center",
                        )
                    ).send()
                    (getFeatureApi(
                        viewModel.featureManager,
                        "zmfeaturesupport"
                    ) as? SupportFeedbackApi)?.let {
                        it.createFragment("FSSAIDetailsFragment", null)?.let { fragment ->
                            (activity as? BaseActivity)?.showFragment(fragment)
                        }
                    }
                } else if (item.extraData == "tour") {
                    AnalyticsEvent(
                        "notfication_centre_tour_click",
                        arrayOf(
                            AppPreferences2.getResId(),
                            item.subtitle?.text.toString(),
                            "notification_center",
                            AppPreferences2.getPermissionGroup()
                        )
                    ).send()
                    // Clears the same flag that dismissing the tour entry clears in onItemChanged.
                    AppPreferences2.putBoolean2("show_tour_aerobar", false)
                    (activity as? DeepLinkHandler)?.apply {
                        // Routing happens only when the host activity is a DeepLinkHandler; the
                        // item is removed either way.
                        val uri = "partnerapp://tour".toUri()
                        routeDeepLink(uri)
                    }
                    centreViewModel.removeNotification(ticketId)
                } else if (item.extraData == "CONTACTS") {
                    val ctRoute = "partnerapp://contact-details-v2"
                    context?.startDeeplinkActivity(ctRoute, null)
                    AnalyticsEvent(
                        "notification_contact_details_tap",
                        arrayOf(
                            AppPreferences2.getResId(),
                            item.subtitle?.text.toString(),
                            "notification_center",
                        )
                    ).send()

                    centreViewModel.removeNotification(ticketId)
                    // Saves the time of this tap under "view_contacts_aerobar_ts" and then clears
                    // the stored contacts data, as dismissing this entry also does.
                    AppPreferences2.putLong(
                        System.currentTimeMillis(),
                        "view_contacts_aerobar_ts"
                    )
                    AppPreferences2.saveContactsAerobarData(null)
                } else if (item.extraData == "EDIT_EMAIL") {
                    val erroute = "partnerapp://edit-email"
                    // Email and phone entries stay in the list after a tap; only a dismissal
                    // removes them.
                    context?.startDeeplinkActivity(erroute, null)
                    AnalyticsEvent(
                        "notification_centre_edit_email_tap",
                        arrayOf(AppPreferences2.getResId(), item.subtitle?.text.toString(), "notification_center")
                    ).send()
                } else if (item.extraData == "EDIT-PHONE") {
                    val epphroute = "partnerapp://edit-phone"
                    context?.startDeeplinkActivity(epphroute, null)
                    AnalyticsEvent(
                        "notification_centre_edit_phone_tap",
                        arrayOf(AppPreferences2.getResId(), item.subtitle?.text.toString(), "notification_center")
                    ).send()
                } else if (item.extraData == "CLEVERTAP") {
                    // The item id is used as the CleverTap inbox message id; marking it read and
                    // pushing the click event are both skipped when no instance exists. The link
                    // to open is kept in the subtitle's tag.
                    val ctInstance = CleverTapAPI.getDefaultInstance(MerchantApp.getInstance(), null)

                    ctInstance?.markReadInboxMessage(ctInstance.getInboxMessageForId(ticketId))
                    ctInstance?.pushInboxNotificationClickedEvent(ticketId)

                    (item.subtitle?.tag as? String)?.let {
                        if (it.isNotBlank()) {
                            val uri = parseUriSafe(it)

                            if(uri.scheme.equals("partnerapp", ignoreCase = true)) {
                                (activity as? DeepLinkHandler)?.apply {
                                    routeDeepLink(parseUriSafe(it))
                                }
                            } else {
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                // A null resolve result means no installed activity handles the
                                // URI, so the tap does nothing instead of throwing
                                // ActivityNotFoundException.
                                if (intent.resolveActivity(AppContextHolder.mContext.packageManager) != null) {
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                } else {
                    // Fallback: a non-blank string tag is treated as a link with the same in-app
                    // versus external routing as the CleverTap branch; non-string or blank tags do
                    // nothing.
                    item.extraData?.let {
                        (it as? String)?.let {
                            if (it.isNotBlank()) {

                                val uri = parseUriSafe(it)

                                if(uri.scheme.equals("partnerapp", ignoreCase = true)) {
                                    (activity as? DeepLinkHandler)?.apply {
                                        routeDeepLink(parseUriSafe(it))
                                    }
                                } else {
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                    if (intent.resolveActivity(AppContextHolder.mContext.packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Acts only on payload "1" from dismissible notification items; other payloads and items are
     * ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
        // payload "1" marks a dismissed notification
        if (payload == "1" && item is NotificationItemRVData && item.isNotificationDismissible) {
            // Each known tag logs its own dismiss event; tour, contacts and NPS also reset stored
            // preferences so the entry is not offered again.
            item.extraData?.let {
                if (it == "tour") {
                    AnalyticsEvent(
                        "tour_dismiss_notification_centre",
                        arrayOf(AppPreferences2.getResId())
                    ).send()
                    AppPreferences2.putBoolean2("show_tour_aerobar", false)
                } else if (it == "CONTACTS") {
                    AnalyticsEvent(
                        "notification_contact_details_dismiss",
                        arrayOf(AppPreferences2.getResId())
                    ).send()
                    AppPreferences2.saveContactsAerobarData(null)
                } else if (item.extraData == "TICKET") {
                    AnalyticsEvent(
                        "notification_ticket_dismiss",
                        arrayOf(AppPreferences2.getResId())
                    ).send()
                } else if (item.extraData == "EDIT_EMAIL") {
                    AnalyticsEvent(
                        "notification_edit_email_dismiss",
                        arrayOf(AppPreferences2.getResId())
                    ).send()
                } else if (item.extraData == "EDIT-PHONE") {
                    AnalyticsEvent(
                        "notification_edit_phone_dismiss",
                        arrayOf(AppPreferences2.getResId())
                    ).send()
                } else if (it == "FSSAI") {
                    AnalyticsEvent(
                        "mx_fssai_notification_dismiss",
                        arrayOf(AppPreferences2.getResId())
                    ).send()
                } else if (it == "NPS") {
                    // Status 2 is passed to the activity's view model before the NPS preference
                    // flag is turned off.
                    viewModel.changeNPSStatus(2)
                    AnalyticsEvent(
                        "mx_nps_notification_dismiss",
                        arrayOf(AppPreferences2.getResId())
                    ).send()
                    AppPreferences2.putBoolean2(
                        "show_nps_notification",
                        false
                    )
                }
            }


            // Runs for every qualifying dismissal, including tags with no branch above and a null
            // `extraData`.
            centreViewModel.removeNotification(item.id)
        }
    }
}
