/*
 * Builds a troubleshooting checklist of device, permission and app settings and shows it as a
 * sectioned list, then routes taps on its rows to settings screens, detail pages or actions.
 * refreshItems reads the current system and preference state, turns each check into rows through
 * the view model's buildListItems, and hands the combined list to updateList. The screen redraws
 * only when uiState, collected in onViewCreated, emits; that collector also shows toast messages.
 * The list is rebuilt on every onResume, and also when the activity's fragment manager delivers a
 * result under "update_troubleshoot_options", which onItemClicked listens for before opening the
 * notifications deep link.
 */
package com.application.services.partner.screens.troubleshoot

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.FragmentTroubleShootBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.TwoTextIconData
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.BgStartPermissionHelper
import com.application.services.partner.utils.DeviceUtils
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.PrefUtils
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.launch

/**
 * Implements ItemActionListener so that the title and two-text-icon renderers created in adapter
 * can report row taps back to onItemClicked.
 */
class TroubleShootFragment : BaseFragment(R.layout.fragment_trouble_shoot), ItemActionListener {
    /**
     * Holds the view binding only while the view exists; onDestroyView sets it to null because the
     * fragment instance can outlive its view.
     */
    var binding: FragmentTroubleShootBinding? = null

    /**
     * Created on first access with requireContext(), so it must not be touched before the fragment
     * is attached; refreshItems and the collectors in onViewCreated all reach it after that point.
     */
    val viewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(requireContext()))[TroubleShootViewModel::class.java]
    }

    /**
     * Used only to ask whether an auto-start intent exists for this device; the auto-start row is
     * shown only when it returns one.
     */
    val permissionHelper by lazy { BgStartPermissionHelper() }

    /**
     * Registers one renderer per row type that refreshItems produces: titles, spacing, separators
     * and the two-text-icon rows. The title and two-text-icon renderers get this fragment as their
     * tap listener.
     */
    val adapter by lazy {
        ListAdapter(
            listOf(
                TitleVR(this),
                SpaceVR(),
                LineSeparatorVR(),
                TwoTextIconVR(this)
            )
        )
    }

    /**
     * Ignores the request key and the bundle, and rebuilds the whole checklist whenever any result
     * arrives for the key it was registered under.
     */
    val resultListener = FragmentResultListener { _, _ -> refreshItems() }

    companion object {
        @JvmStatic
        fun create() = TroubleShootFragment()
    }

    /**
     * Rebuilds the list from scratch on every call. It groups three sections in this order:
     * notifications, system, then order-reminder calls. Each section is a title, its rows and a
     * spacer, and a section is added only when it has rows. Passing warningIcon, arrowIcon and a
     * deeplinkUrl produces an actionable warning row, while successIcon alone produces a passed
     * check. The deeplinkUrl strings are the same values that onItemClicked switches on.
     */
    @SuppressLint("NewApi")
    fun refreshItems() {
        // Collects every section in display order and is what finally goes to
        // viewModel.updateList.
        val dndList = mutableListOf<ListItem>()
        val notificationList = mutableListOf<ListItem>()

        // Battery check: the row is passive when battery optimisations are ignored, and otherwise
        // links to "battery_optimisation", which onItemClicked sends to the details page.
        notificationList.addAll(
            if (DeviceUtils.isIgnoringBatteryOptimizations()) {
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.battery_optimisations_disabled),
                    leftIcon = viewModel.successIcon
                )
            } else {
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.battery_permission_not_given),
                    leftIcon = viewModel.warningIcon,
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "battery_optimisation"
                )
            }
        )

        // Read once and reused by the test-notification rows further down, so both rows reflect
        // the same reading.
        val isNotificationEnabled = NotificationHelper.getInstance(requireContext()).areNotificationsEnabled()
        if (isNotificationEnabled) {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.notifications_enabled),
                    leftIcon = viewModel.successIcon
                )
            )
        } else {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.notifications_disabled),
                    leftIcon = viewModel.warningIcon,
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "notification_settings"
                )
            )
        }

        // Any result other than SUCCESS counts as unavailable, and in that case the row links to
        // "google_play_services".
        val playServicesCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity())
        if (playServicesCode != ConnectionResult.SUCCESS) {
            // Reports the availability code only when it is 1, 2, 3 or 9. Any other code becomes
            // null through takeIf, and its toString() sends the literal "null". For example, a
            // result of 2 is sent as "2", and 18 is sent as "null".
            AnalyticsEvent(
                "play_services_na",
                arrayOf(
                    PrefUtils.getResId(),
                    playServicesCode.takeIf { it in setOf(1, 2, 3, 9) }.toString()
                )
            ).send()
            GoogleApiAvailability.getInstance()
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.google_play_services),
                    leftIcon = viewModel.warningIcon,
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "google_play_services"
                )
            )
        } else {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.google_play_services_installed),
                    leftIcon = viewModel.successIcon
                )
            )
        }

        // Order notifications and ring-in-silent are app preferences, not system settings. Their
        // warning rows use types that onItemClicked sends to the notifications deep link, and it
        // registers resultListener before doing so.
        if (PrefUtils.isOrderNotificationEnabled()) {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.order_notifications_enabled),
                    leftIcon = viewModel.successIcon
                )
            )
        } else {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.order_notifications_are_disabled),
                    leftIcon = viewModel.warningIcon,
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "order_notification"
                )
            )
        }

        if (PrefUtils.isRingInSilentEnabled()) {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.ring_in_silent_mode_is_enabled),
                    leftIcon = viewModel.successIcon
                )
            )
        } else {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.ring_in_silent_mode_is_disabled),
                    leftIcon = viewModel.warningIcon,
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "ring_in_silent"
                )
            )
        }

        // Decides the volume row from a saved "ring_volume" preference compared with the media
        // stream maximum; the live stream volume is not read here.
        val audioManager = MerchantApp.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // A negative saved volume means none was stored; fall back to half of the maximum
        val savedVolume = PrefUtils.getInt("ring_volume", -1).takeIf { it >= 0 }
        val currentVolume = savedVolume ?: (maxVolume / 2)
        // Integer division rounds down. If maxVolume is 15, halfVolume is 7, so a saved 7 passes
        // and a saved 6 warns. With nothing saved, currentVolume equals halfVolume, so the check
        // passes.
        val halfVolume = maxVolume / 2
        // The low-volume warning reuses the "ring_in_silent" type, so tapping it opens the same
        // notifications deep link as the silent-mode row.
        if (currentVolume >= halfVolume) {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.volume_more_than_50),
                    leftIcon = viewModel.successIcon
                )
            )
        } else {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.volume_less_than_50),
                    leftIcon = viewModel.warningIcon,
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "ring_in_silent"
                )
            )
        }

        // With the remote flag on, a test-notification row is added. It sends a test notification
        // when notifications are enabled, and otherwise redirects to "notification_settings" with
        // a subtitle prompting the user to enable them.
        if (RemoteConfigHelper.getBoolean("is_test_notification_trouble_shoot_feature_enabled")) {
            if (isNotificationEnabled) {
                notificationList.addAll(
                    viewModel.buildListItems(
                        titleText = AppContextHolder.getString(R.string.send_a_test_notification),
                        rightIcon = viewModel.arrowIcon,
                        deeplinkUrl = "send_test_notification"
                    )
                )
            } else {
                notificationList.addAll(
                    viewModel.buildListItems(
                        titleText = AppContextHolder.getString(R.string.send_a_test_notification),
                        leftIcon = viewModel.warningIcon,
                        rightIcon = viewModel.arrowIcon,
                        deeplinkUrl = "notification_settings",
                        subtitle = AppContextHolder.getString(R.string.click_here_to_enable_notifications)
                    )
                )
            }
        }

        // This row has no left icon because it is advice rather than a pass or fail check, and it
        // appears only when the helper finds an auto-start intent.
        if (permissionHelper.getAutoStartIntent(requireContext()) != null) {
            notificationList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.auto_start_rationale),
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "auto_start_permission"
                )
            )
        }

        // Drops a trailing LineSeparatorData, if the last rows appended left one, so the section
        // ends on a row rather than a separator.
        if (notificationList.lastOrNull() is LineSeparatorData) {
            notificationList.removeAt(notificationList.lastIndex)
        }

        val notificationItems = notificationList.toList()
        // A null value here means no notification rows, in which case the whole section, including
        // its title and spacer, is skipped.
        val notificationsData = notificationItems.takeIf { it.isNotEmpty() }
        if (notificationsData != null) {
            dndList.add(
                TitleData(
                    title = TextData(
                        text = AppContextHolder.getString(R.string.title_notifications),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                        fontWeight = 600
                    )
                ).apply {
                    // The first section never shows a separator above its title.
                    shouldShowSeparator = false
                }
            )
            dndList.addAll(notificationsData)
            dndList.add(SpaceVRModel(height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)))
        }

        val systemList = mutableListOf<ListItem>()

        // The cast throws ClassCastException if the host activity is not a BaseActivity; it is
        // used only to reach the connectivity service.
        val baseActivity = requireActivity() as BaseActivity
        systemList.addAll(
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.enable_bg_restrictions),
                    leftIcon = viewModel.successIcon
                )
            } else {
                val connectivityManager =
                    baseActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // Warns only when both hold: the active network is metered and Data Saver blocks
                // this app's background data. An unmetered network passes even if the restriction
                // is on.
                if (connectivityManager.isActiveNetworkMetered &&
                    connectivityManager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
                ) {
                    viewModel.buildListItems(
                        titleText = AppContextHolder.getString(R.string.disable_bg_restrictions),
                        leftIcon = viewModel.warningIcon,
                        rightIcon = viewModel.arrowIcon,
                        deeplinkUrl = "background_data_restricted"
                    )
                } else {
                    viewModel.buildListItems(
                        titleText = AppContextHolder.getString(R.string.enable_bg_restrictions),
                        leftIcon = viewModel.successIcon
                    )
                }
            }
        )

        // ActivityManager.isBackgroundRestricted exists from Android P, so on older devices this
        // row is left out entirely instead of showing as passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if ((requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isBackgroundRestricted) {
                systemList.addAll(
                    viewModel.buildListItems(
                        titleText = AppContextHolder.getString(R.string.background_restrictions_enabled),
                        leftIcon = viewModel.warningIcon,
                        rightIcon = viewModel.arrowIcon,
                        deeplinkUrl = "background_restrictions"
                    )
                )
            } else {
                systemList.addAll(
                    viewModel.buildListItems(
                        titleText = AppContextHolder.getString(R.string.background_restrictions_disabled),
                        leftIcon = viewModel.successIcon
                    )
                )
            }
        }

        // Warning rows for overlay permission, sideloaded install and cloned app are added only
        // when the check fails. The sideloaded and cloned rows have no success counterpart.
        if (!DeviceUtils.canDrawOverlays(requireContext())) {
            systemList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.overlay_permission),
                    leftIcon = viewModel.warningIcon,
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "overlay_permission",
                )
            )
        } else {
            systemList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.overlay_permission_granted),
                    leftIcon = viewModel.successIcon
                )
            )
        }

        if (DeviceUtils.isSideLoadedApk(requireContext())) {
            systemList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.troubleshoot_sideload_apk_title),
                    leftIcon = viewModel.warningIcon,
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "side_loaded_apk"
                )
            )
        }

        if (DeviceUtils.isClonedApp(requireActivity())) {
            systemList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.troubleshoot_cloned_app_title),
                    leftIcon = viewModel.warningIcon,
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "cloned_app"
                )
            )
        }

        // This uses <= while the background-data branch uses <, so on Android N exactly the
        // upgrade warning appears and the connectivity check still runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            systemList.addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.upgrade_android_experience),
                    leftIcon = viewModel.warningIcon
                )
            )
        }

        // Added on every refresh regardless of device state; its "restart_app" type restarts the
        // app directly from onItemClicked.
        systemList.addAll(
            viewModel.buildListItems(
                titleText = AppContextHolder.getString(R.string.restart_the_app),
                rightIcon = viewModel.arrowIcon,
                deeplinkUrl = "restart_app"
            )
        )

        // Same trailing-separator trim as the notifications section.
        if (systemList.lastOrNull() is LineSeparatorData) {
            systemList.removeAt(systemList.lastIndex)
        }
        val systemData = systemList.toList()

        if (systemData.isNotEmpty()) {
            dndList.add(
                TitleData(
                    title = TextData(
                        text = AppContextHolder.getString(R.string.system),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                        fontWeight = 600
                    )
                ).apply {
                    // A separator above the System title appears only when a notifications section
                    // was placed before it.
                    shouldShowSeparator = notificationItems.isNotEmpty()
                }
            )
            dndList.addAll(systemData)
            dndList.add(SpaceVRModel(height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)))
        }

        // This section always holds the one reminder-number row, which opens the
        // important-contacts deep link when tapped.
        val phoneIvrList = mutableListOf<ListItem>().apply {
            addAll(
                viewModel.buildListItems(
                    titleText = AppContextHolder.getString(R.string.verify_order_reminder_phone_numbers),
                    rightIcon = viewModel.arrowIcon,
                    deeplinkUrl = "order_reminder_calls"
                )
            )
        }

        val phoneIvrData = phoneIvrList.toList()

        if (phoneIvrData.isNotEmpty()) {
            dndList.add(
                TitleData(
                    title = TextData(
                        text = AppContextHolder.getString(R.string.ivr_calls),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500),
                        fontWeight = 600
                    )
                ).apply {
                    shouldShowSeparator = phoneIvrData.isNotEmpty()
                }
            )
            dndList.addAll(phoneIvrData)
            dndList.add(SpaceVRModel(height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_macro)))
        }

        // The list goes to the view model rather than the adapter. It reaches the screen only when
        // uiState emits it to the collector started in onViewCreated.
        dndList.toList().let {
            viewModel.updateList(it)
        }
    }

    /**
     * Rebuilding here picks up settings the user changed on the system screens opened from this
     * list, once they come back.
     */
    override fun onResume() {
        super.onResume()
        refreshItems()
    }

    /**
     * Wires the list, back navigation, the test-notification observer and the uiState collector.
     * All of them are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTroubleShootBinding.bind(view).also { this.binding = it }
        // Fixed size tells RecyclerView that content changes do not resize the list view itself,
        // so updates skip a full layout of its parent.
        binding.rvTroubleShoot.setHasFixedSize(true)
        binding.rvTroubleShoot.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTroubleShoot.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Handles the other half of the test flow: when the test push arrives as an
        // AlertEvent.TestNotificationEvent, the view model is told. Every other alert type is
        // ignored.
        LiveConnectionManager.alertEvents.observe(viewLifecycleOwner) { smsEvent ->
            when (smsEvent) {
                is AlertEvent.TestNotificationEvent -> {
                    viewModel.onTestNotificationReceived()
                }
                else -> Unit
            }
        }

        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so no toast or list update runs while the view is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    context?.let {
                        // getContentIfNotHandled may return null, and that value is passed to
                        // showToast as is. The toast runs only while the fragment still has a
                        // context.
                        showToast(
                            R.color.sushi_merchant_grey_800,
                            it,
                            state.message?.getContentIfNotHandled()
                        )
                    }
                    // Every emission replaces the adapter's contents with state.items, so the view
                    // model's state is the only source of what is shown.
                    adapter.submitList(state.items)
                }
            }
        }

        // Sent once per view creation, not on every resume or refresh.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("troubleshoot_page", PrefUtils.getResId()),
            isScreenEvent = true
        ).send()
    }

    override fun onDestroyView() {
        binding = null
        // Removes the listener that onItemClicked may have registered on the activity's fragment
        // manager, so a later result no longer calls refreshItems on a fragment without a view.
        activity?.supportFragmentManager?.clearFragmentResultListener("update_troubleshoot_options")
        super.onDestroyView()
    }

    /**
     * Only TwoTextIconData rows react; taps on titles or other rows do nothing, and clickedId is
     * not used. The switch runs on the row's type, which holds the same strings passed as
     * deeplinkUrl in refreshItems.
     */
    override fun onItemClicked(itemHolder: ListItem?, clickedId: Int) {
        if (itemHolder is TwoTextIconData) {
            val type = itemHolder.type
            when (type) {
                "order_reminder_calls" -> {
                    (activity as? DeepLinkHandler)?.handleDeepLink(
                        "example-merchant://important-contacts".parseUriSafe(), null
                    )
                }
                "order_notification",
                "ring_in_silent" -> {
                    // The listener is registered before navigating so that the notifications
                    // screen can report back and trigger a rebuild. Tying it to viewLifecycleOwner
                    // keeps it from firing after this view is gone.
                    activity?.let {
                        it.supportFragmentManager?.setFragmentResultListener(
                            "update_troubleshoot_options",
                            viewLifecycleOwner,
                            resultListener
                        )
                    }
                    (activity as? DeepLinkHandler)?.handleDeepLink(
                        "example-merchant://notifications".parseUriSafe(), null
                    )
                }
                "send_test_notification" -> {
                    // Only sends the test notification; its arrival is handled by the alertEvents
                    // observer set up in onViewCreated.
                    viewModel.pushTestNotification()
                }
                "restart_app" -> {
                    // The false argument is passed through to AppUtils.restartApp unchanged.
                    AppUtils.restartApp(requireContext(), false)
                }
                else -> {
                    // Any other non-blank type, such as "battery_optimisation" or
                    // "overlay_permission", opens the details fragment with the type as its
                    // "troubleshoot_type" argument. A null or blank type opens nothing, but the
                    // tap event below is still sent.
                    type?.takeIf { it.isNotBlank() }?.let { troubleshootType ->
                        val fragment = TroubleshootDetailsFragment()
                        fragment.arguments = Bundle().apply {
                            putString("troubleshoot_type", troubleshootType)
                        }
                        addFragment(fragment)
                    }
                }
            }
            // Sent for every TwoTextIconData tap after the branch above runs, including taps whose
            // type is null.
            AnalyticsEvent(
                "troubleshoot_item_tap",
                arrayOf("troubleshoot_page", PrefUtils.getResId(), type)
            ).send()
        }
    }

    /**
     * Item change callbacks are not used by this screen.
     */
    override fun onItemChanged(itemHolder: ListItem?, position: Int, changeTag: String?) {}
}
