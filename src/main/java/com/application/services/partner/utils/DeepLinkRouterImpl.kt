/*
 * Routes a deep-link Uri either to a screen built as a Fragment or to a one-off action such as
 * opening the store page, a browser, notification settings, the share sheet, the dialer or chat
 * support. handleDeepLink logs the link and may first divert it to the outlet selector. Otherwise
 * it asks createFragmentForDeepLink for a fragment keyed by the link's host and shows it as a
 * bottom sheet, in a container or with default transitions; only when no fragment comes back does
 * it try the action hosts, ending in an unsupported-action toast. Many screens come from
 * dynamic-feature APIs looked up lazily through featureManager, so a host whose API is unavailable
 * yields null and lands on that toast. The handedLink field, shared between calls, stops a link
 * passed back by the fragment it created from reopening that fragment while it is resumed.
 */
package com.application.services.partner.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.DrmProviderAndMiscHelpers
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.FragmentAndLayoutHelpers
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.application.services.partner.DoomsDayFragment
import com.application.services.partner.EmptyFragment
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.application.services.partner.screens.contactdetails.ImportantContactsFragment
import com.application.services.partner.screens.contactdetailszfb.view.AddUserFragment
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.generic.GenericSnippetFragment
import com.application.services.partner.screens.generic.data.GenericSnippetRepository
import com.application.services.partner.screens.inputselection.InputSelectionFragment
import com.application.services.partner.screens.locationaudio.LocationAudioBottomSheet
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderFragment
import com.application.services.partner.screens.troubleshoot.TroubleShootFragment
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.AdminStatusToggleOffBottomSheet
import com.application.services.partner.ui.fragments.CustomerInfoAccessFragment
import com.application.services.partner.ui.fragments.DeliverySettingsFragment
import com.application.services.partner.ui.fragments.DisableCustomerInfoBottomSheet
import com.application.services.partner.ui.fragments.GenericBottomSheetFragment
import com.application.services.partner.ui.fragments.LearningCentreFragment
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.NotificationCentreFragment
import com.application.services.partner.ui.fragments.NotificationsFragment
import com.application.services.partner.ui.fragments.RateMeetingFragment
import com.application.services.partner.ui.fragments.ResSelectorFragment
import com.application.services.partner.ui.fragments.RushModeActivationFragment
import com.application.services.partner.ui.fragments.RushModeDeactivateBottomSheet
import com.application.services.partner.ui.fragments.SettingsFragment
import com.application.services.partner.ui.fragments.ShareFeedbackFragment
import com.application.services.partner.ui.fragments.SupportFragment
import com.application.services.partner.ui.fragments.SurveyBottomSheetFragment
import com.application.services.partner.ui.fragments.WebViewSupportFragment
import com.application.services.partner.ui.fragments.elsavo.HPLandingFragment
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleBottomSheetContainer
import com.application.services.partner.ui.fragments.stories.CampaignsFragment
import com.application.services.partner.ui.helpers.ContentOpener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureCompletionMarker
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.dynamicfeatures.FeatureNavigation
import com.application.services.partner.utils.dynamicfeatures.FeatureNavigator
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.partner.utils.dynamicfeatures.FeatureRetryMarker
import com.application.services.partner.utils.dynamicfeatures.LegacyFeatureMarker
import com.application.services.partner.utils.dynamicfeatures.OptionalFeatureMarker
import com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showGreyToast
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import java.net.URLDecoder
import com.google.android.play.core.appupdate.featureNavigation

/**
 * Implementation of [DeepLinkHandler] responsible for routing deep links
 * into the appropriate screens or actions within the application.
 */
class DeepLinkRouterImpl(
    /**
     * A reference to the activity implementing [ViewInteractionListener].
     * This listener provides capabilities to interact with the view layer.
     */
    private val activityInteraction: ViewInteractionListener
) : DeepLinkHandler {

    /**
     * Context obtained from [activityInteraction].
     */
    private val context = activityInteraction.getHostContext()

    /**
     * Lazy-initialized instance of the [FeatureInstaller].
     * This manages the dynamic delivery modules of the app.
     */
    private val dynamicFeatureManagerLazy: Lazy<FeatureInstaller?> = lazy {
        // With no application context the lazy value is null, so featureManager and every feature
        // API derived from it are null. The plain `as` cast means getInstance must return
        // something that is a FeatureInstaller.
        context.applicationContext?.let { applicationContext ->
            DynamicFeatureManager.getInstance(applicationContext) as FeatureInstaller
        }
    }

    /**
     * Reading this property runs the lazy block on first access only; afterwards the same instance
     * (or null) is returned.
     */
    val featureManager: FeatureInstaller?
        get() = dynamicFeatureManagerLazy.value

    /** The link last handed to the fragment it created, and that fragment (see handleDeepLink). */
    private var handedLink: Pair<Uri, java.lang.ref.WeakReference<Fragment>>? = null

    /**
     * Handles incoming deep links by delegating the responsibility to a specific handler based on the deep link type.
     *
     * @param deepLink The deep link URI to be handled.
     * @param extras Additional data that may be required to handle the deep link.
     */
    override fun handleDeepLink(deepLink: Uri?, extras: Bundle?) {
        // A null link does nothing at all: no analytics, no toast.
        deepLink?.let {
            // The whole link string and the current outlet id are logged, with the event flagged
            // as high privacy.
            AnalyticsEvent(
                "deeplink_handle",
                arrayOf(PartnerSettings.resId, it.toString()),
                highPrivacyEvent = true
            ).track()

            val resIdFromDeeplink = it.getQueryParameter("res_id")
            // String?.toBoolean() is true only for "true" in any letter case; a missing or
            // different value gives false, so redirection stays allowed by default.
            val shouldSkipResSelection = it.getQueryParameter("should_skip_res_selection").toBoolean()
            val selectedResMinimalData = PartnerSettings.resMinimal
            val resList = selectedResMinimalData?.multiResList

            // All parts must hold: the remote flag is on, the host matches the portal host
            // ignoring case, skipping was not requested, res_id is not equal to the current id,
            // and the outlet list has more than one entry or is unknown. Example: res_id=5 while
            // the current id differs and three outlets exist opens the selector; a single-outlet
            // list falls through to normal routing.
            if (RemoteConfigHelper.getRemoteFlag("should_switch_res_on_comms_deeplink") &&
                it.host.equals("www.merchant-portal.example", true) && !shouldSkipResSelection &&
                !resIdFromDeeplink.equals(PartnerSettings.resId) && ((resList?.size ?: 0) > 1 || resList == null)
            ) {
                // The selector receives the full link as its source screen and the requested id to
                // preselect.
                FragmentAndLayoutHelpers.openFragmentWithDefaults(
                    activityInteraction,
                    ResSelectorFragment.newInstance(sourceScreen = it.toString(), resIdToBeSelected = resIdFromDeeplink)
                )
                // Returning here means no fragment or action below runs for this link in this
                // call.
                return
            }

            // The host is only used by the action `when` below; screen hosts are resolved again
            // inside createFragmentForDeepLink.
            val host = it.getMerchantHost()
            // A shown fragment that passes back the link it was created for (not one of its own routes) is not opened again.
            if (handedLink?.first == it && handedLink?.second?.get()?.isResumed == true) return
            // Fragment hosts are tried before action hosts, so a host known to both would never
            // reach the action branch. A fragment host whose feature API is null also returns null
            // here and ends in the unsupported-action toast.
            createFragmentForDeepLink(deepLink, extras)?.let { fragment ->
                if (fragment is BottomSheetDialogFragment) {
                    // Bottom sheets always go through showBottomSheet; the container extras are
                    // ignored for them.
                    activityInteraction.showBottomSheet(fragment)
                } else if (extras?.getBoolean("deeplink_in_container") == true) {
                    // extras is non-null here because the surrounding check compared against true;
                    // empty_container defaults to false when absent.
                    activityInteraction.showInContainer(
                        fragment,
                        null,
                        null,
                        null,
                        extras.getBoolean("empty_container")
                    )
                } else {
                    FragmentAndLayoutHelpers.openFragmentWithDefaults(activityInteraction, fragment)
                }
                // Once the fragment is resumed, the block records the link with a weak reference
                // to the fragment, so the fragment is not kept alive by this field, then passes
                // the link and the extras (or an empty Bundle) to routeCoroutine. The check above
                // reads this pair to skip a repeat of the same link while that fragment stays
                // resumed.
                l0.lifecycleScopeOf(fragment).launchWhenResumed { handedLink = it to java.lang.ref.WeakReference(fragment); fragment.routeCoroutine(it, extras ?: Bundle()) }
                // A created fragment ends the call; the action hosts are not consulted.
                return
            }
            when (host) {
                "update" -> {
                    // Opens this app's own store listing, built from the package name.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    // Pinning the package keeps the listing in the Play Store app rather than a
                    // browser chooser.
                    intent.setPackage("com.android.vending") //Play store
                    // NEW_TASK allows the start even when context is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // When nothing can resolve the intent, the branch does nothing and shows
                    // nothing; the catch covers a failure after resolution.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        try {
                            context.startActivity(intent)
                        } catch (_: ActivityNotFoundException) {
                            // The toast text comes from the application-wide context's resources,
                            // not the host context.
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                context,
                                AppContextHolder.context.resources.getString(
                                    R.string.google_play_store_not_found
                                )
                            )
                        }
                    }
                }

                "weburl" -> {
                    val urlParam = it.toString().substringAfter("url=", "")
                        .takeIf { url -> url.isNotBlank() }
                        ?: return

                    // Opening a URL needs an AppCompatActivity; any other context makes this a
                    // no-op.
                    val activity = context as? AppCompatActivity ?: return

                    val title = it.getQueryParameter("title").orEmpty()

                    // The content is placed in the BaseActivity's own container when it is one,
                    // otherwise in R.id.container.
                    ContentOpener.openUrl(
                        url = urlParam,
                        title = title,
                        activity = activity,
                        containerViewId = (activity as? BaseActivity)?.getContainerId() ?: R.id.container
                    )
                }

                "action-view" -> {
                    // This substringAfter has no default, so when "weburl=" is absent it returns
                    // the whole link string and the intent views the deep link itself.
                    val webUrl = it.toString().substringAfter("weburl=")

                    val browserIntent =
                        Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(webUrl)
                        }
                    try {
                        // Starting only after resolveActivity succeeds means a missing handler
                        // normally gives silence; the catch handles failures while starting.
                        if (browserIntent.resolveActivity(context.packageManager) != null) context.startActivity(
                            browserIntent
                        )
                    } catch (throwable: Exception) {
                        // Only these two exception types produce the no-browser toast; every other
                        // exception goes to the else branch with no toast.
                        when (throwable) {
                            is ActivityNotFoundException,
                            is SecurityException,
                                -> {
                                // No app to handle this URL
                                context.showGreyToast(
                                    AppContextHolder.context.resources.getString(R.string.no_browser_found)
                                )
                            }

                            else -> {
                                // Handle any other type of exception
                                l0.J("MerchantLogger", "Error occured", throwable)
                            }
                        }
                    }
                }

                "system-notifications" ->
                    AppUtils.openNotificationSettings(context)

                "change-user-view-mode" -> {
                    // view_mode may be null and is passed on as is; a context that is not an
                    // AppCompatActivity skips the change.
                    val deepLinkViewMode = it.getQueryParameter("view_mode")

                    (context as? AppCompatActivity)?.let { activity ->
                        FragmentNavigationUtils.changeViewMode(
                            activity = activity,
                            deepLinkViewMode = deepLinkViewMode,
                            dynamicFeatureManager = featureManager
                        )
                    }
                }

                "short-link.example" -> {
                    // The same link is re-sent as an ACTION_VIEW intent for whatever app handles
                    // it. NEW_TASK is needed because it is started from the application context
                    // below.
                    val intent = Intent(Intent.ACTION_VIEW, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val packageManager = context.packageManager
                    // A null package manager or no resolving activity leaves the link unhandled
                    // with no feedback.
                    if (packageManager?.let { manager -> intent.resolveActivity(manager) } != null) {
                        context.applicationContext.startActivity(intent)
                    }
                }

                "custom_action" -> {
                    // A non-blank call parameter wins: the number is dialled and share_text is
                    // never read. With neither parameter the branch ends with nothing done.
                    if (!it.getQueryParameter("call").isNullOrBlank()) {
                        AppUtils2.dialPhoneNumber(
                            context,
                            it.getQueryParameter(
                                "call"
                            )
                        )
                        return
                    }
                    if (!it.getQueryParameter(
                            "share_text"
                        ).isNullOrBlank()
                    ) {
                        // Both vals are assigned once below; sendIntent is declared outside the
                        // try but only used inside it.
                        val sendIntent: Intent
                        val shareTitle: String?
                        val shareText =
                            it.getQueryParameter(
                                "share_text"
                            )
                        // getQueryParameter already decodes the value, and the title is decoded
                        // again by URLDecoder, so a '+' becomes a space; share_text is only
                        // decoded once. A missing title gives a chooser with a null title.
                        shareTitle =
                            it.getQueryParameter("share_title")?.let { title ->
                                URLDecoder.decode(title, "UTF-8")
                            }
                        // Any exception while building or starting the chooser is printed and
                        // swallowed, so the user sees nothing.
                        try {
                            sendIntent = Intent()
                            sendIntent.action = Intent.ACTION_SEND
                            sendIntent.type = "text/plain"
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                            val shareIntent =
                                Intent.createChooser(sendIntent, shareTitle)
                            if (shareIntent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(shareIntent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Returning keeps a handled share from falling out of the `when` with any
                        // further effect.
                        return
                    }
                }

                "unified-support" -> {
                    // Every unified-support link, whatever its parameters, is handed whole to the
                    // chat activity.
                    openChatSupport(it)
                }

                "stories" -> {
                    // With the remote boolean off, a stories link does nothing and shows no toast.
                    if (FirebaseRemoteConfig.getInstance()
                            .getBoolean("is_stories_enabled")
                    ) {
                        // A non-numeric or absent campaign_id becomes null, and the fragment gets
                        // a null campaign id.
                        val campaignId = it.getQueryParameter("campaign_id")?.toLongOrNull()
                        val bottomSheet = CampaignsFragment.Factory.newInstance(
                            sourceScreen = "deeplink",
                            campaignId = campaignId
                        )

                        // Opened as a normal fragment with bottom slide animations, not through
                        // showBottomSheet.
                        FragmentAndLayoutHelpers.openFragmentWithDefaults(
                            activityInteraction,
                            bottomSheet,
                            R.anim.abc_slide_in_bottom,
                            R.anim.abc_slide_out_bottom
                        )
                    }
                }

                "badges" -> {
                    // Badges share the stories flag; with it off the link is silently ignored.
                    if (FirebaseRemoteConfig.getInstance()
                            .getBoolean("is_stories_enabled")
                    ) {
                        val storyUrl = it.toString()
                        // Without "url=" in the link, substringAfter returns the whole link string
                        // as the story URL.
                        val newUrl = storyUrl.substringAfter("url=")
                        val bottomSheet =
                            CampaignsFragment.Factory.newInstance(sourceScreen = "deeplink", storyType = "badges", storyUrl = newUrl)

                        FragmentAndLayoutHelpers.openFragmentWithDefaults(
                            activityInteraction,
                            bottomSheet,
                            R.anim.abc_slide_in_bottom,
                            R.anim.abc_slide_out_bottom
                        )
                    }
                }

                else -> {
                    // Reached for unknown hosts and for screen hosts whose fragment could not be
                    // built, so those also count as invalid in analytics.
                    AnalyticsEvent(
                        "invalid_deeplink_opened",
                        arrayOf(PartnerSettings.resId, it.toString())
                    ).track()

                    // The toast uses the host context but reads its text through the
                    // application-wide context.
                    showShortToast(
                        context,
                        AppContextHolder.context.resources.getString(R.string.action_not_supported)
                    )
                }
            }
        }
    }

    /**
     * Always returns false.
     */
    override fun shouldHandleBack(): Boolean = false

    /** Opens the tab whose key is [tabId] (a tab's key is its deeplink's host); a blank id does nothing. */
    fun openDeepLinkByTabId(tabId: String) {
        // Blank ids such as "" or "  " never reach handleDeepLink.
        if (tabId.isBlank()) return
        handleDeepLink(Uri.parse("partnerapp://$tabId"), null)
    }

    /** Opens the link the screen was launched with, if any. */
    fun openDeepLink() {
        (context as? Activity)?.intent?.data?.let { handleDeepLink(it, null) }
    }

    /**
     * Maps the link's host (and for some hosts its path) to a new Fragment, building some screens
     * directly and asking dynamic-feature APIs for others by route name with arguments taken from
     * the query string or extras. Returns null for a null link or host, for unknown hosts, when a
     * required id is blank, when a gate fails, or when the needed feature API is null. Some
     * branches write into the caller's extras Bundle, and contact-details-v2 tracks analytics
     * during creation.
     */
    fun createFragmentForDeepLink(deepLink: Uri?, extras: Bundle?): Fragment? {
        val host = deepLink?.getMerchantHost()

        // Each API is a lazily delegated local, so only the branch that reads it looks it up, once
        // per call. Each is null when featureManager is null or when the returned object is not of
        // the declared type, since `as?` yields null instead of throwing.
        val supportApi: SupportFeedbackApi? by lazy {
            featureManager?.let { OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeaturesupport") } as? SupportFeedbackApi
        }

        val financeApi: FeatureCompletionMarker? by lazy {
            featureManager?.let { OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeaturesoa") } as? FeatureCompletionMarker
        }

        // This one has no `as?` cast, so the navigation result is assigned straight to
        // FeatureNavigation?.
        val orderApi: FeatureNavigation? by lazy {
            featureManager?.let { OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeatureorder") }
        }

        val statsApi: FeatureRetryMarker? by lazy {
            featureManager?.let { OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeaturestats") } as? FeatureRetryMarker
        }

        val promosApi: LegacyFeatureMarker? by lazy {
            featureManager?.let { OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeaturepromos") } as? LegacyFeatureMarker
        }

        val menuApi: OptionalFeatureMarker? by lazy {
            featureManager?.let { OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeaturemenu") } as? OptionalFeatureMarker
        }

        // Used by the meeting, growth-centre, lead-list, leaderboard, metric and chat hosts below.
        val epicentreApi: FeatureNavigator? by lazy {
            featureManager?.let { OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeatureepicentre") } as? FeatureNavigator
        }

        // The lazy declarations above cost nothing until read, so this early return does no
        // feature lookups.
        if (deepLink == null || host == null) return null

        return when (host) {
            "support" -> {
                // The fallback is created eagerly, but it is returned only when
                // createSupportFragment gives null.
                val fragment = SupportFragment()
                // Prefer the support screen provided by the dynamic feature, if any
                AppUtils2.createSupportFragment(featureManager) ?: fragment
            }

            "res_status" -> orderApi?.createFragment("ResStatusFragment", deepLink.queryParamsToMap().mapToBundle())

            "restaurant-info" -> supportApi?.createFragment("OutletInfoFragment", Bundle().apply { putString("deeplink", deepLink.toString()) })

            "res_growth" -> {
                // Under res_growth the path, not the host, chooses the screen; unknown paths give
                // null.
                when (deepLink.getDeeplinkPath()) {
                    "growth", "offers",
                    "promos", "ads",
                    -> {

                        // Only three of the four paths have a named route: for path "promos" the
                        // route is the empty string.
                        val featureRoute = when (deepLink.getDeeplinkPath()) {
                            "ads" -> "AdsDiyHomeFragment"
                            "offers" -> "OffersHomeFragment"
                            "growth" -> "growthhomefragment"
                            else -> ""
                        }
                        // When extras is given, "deeplink" is written into the caller's own
                        // Bundle, since apply mutates it in place.
                        promosApi?.createFragment(featureRoute, (extras ?: Bundle()).apply { putParcelable("deeplink", deepLink) })
                    }

                    "menu_v3" -> {
                        // Without extras a fresh Bundle asks for a menu refresh; given extras are
                        // passed unchanged, with no refresh flag added.
                        menuApi?.getFeatureFragment(
                            extras = extras ?: Bundle().apply { putBoolean("refresh_menu", true) }
                        )
                    }

                    else -> null
                }
            }

            "growth", "offers", "promos", "ads" -> {
                // Example: host offers with path offer-config selects OfferConfigFragment, and any
                // other or missing path selects OffersHomeFragment. Host promos gives null, which
                // nullToEmpty turns into the route passed below.
                val featureRoute = when (host) {
                    "ads" -> "AdsDiyHomeFragment"
                    "offers" -> when (deepLink.getDeeplinkPath()) {
                        "offer-config" -> "OfferConfigFragment"
                        "promo-create" -> "CreatePromoFragment"
                        "offer-config-v2" -> "OfferConfigV2Fragment"
                        "offer-preview-v2" -> "OfferPreviewV2Fragment"
                        "track-approval" -> "GrowthApprovalTrackingFragment"
                        else -> "OffersHomeFragment"
                    }
                    "growth" -> "growthhomefragment"
                    else -> null
                }

                // The caller's extras, if any, receive is_bottom_tab_mode=false and the link
                // itself.
                promosApi?.createFragment(
                    featureRoute.nullToEmpty(),
                    (extras ?: Bundle()).apply {
                        // False marks this screen as opened from a link rather than as a bottom
                        // tab.
                        putBoolean("is_bottom_tab_mode", false)
                        putParcelable("deeplink", deepLink)
                    }
                )
            }

            "replacement-offer-track" -> promosApi?.createFragment("ReplacementOfferTracking", deepLink.queryParamsToMap().mapToBundle())

            "ads-history" -> promosApi?.createFragment("AdsHistoryFragment", deepLink.queryParamsToMap().mapToBundle())

            "nps" -> NPSFragment.newInstance("deeplink")

            "feedback" -> orderApi?.createTabsFragment("FeedbackFragment", bundleOf("deeplink" to deepLink))

            "menu_v3" -> {
                // Unlike the res_growth path, this host passes extras through as is, including
                // null, with no refresh flag.
                menuApi?.getFeatureFragment(extras = extras)
            }

            "reviews" -> orderApi?.createFragment("ReviewFragment", bundleOf("deeplink" to deepLink))

            "order-timeline" -> orderApi?.createFragment("OrderTimelineBottomSheet", deepLink.queryParamsToMap().mapToBundle())

            "customer-issues" -> orderApi?.createTabsFragment("CustomerIssueFragment", bundleOf("deeplink" to deepLink.toString(), "arg_hide_back_button" to false))

            "delight-customer" -> orderApi?.createFragment("OrderRefundBottomSheet", deepLink.queryParamsToMap().mapToBundle())

            "reject-order" -> orderApi?.createFragment("OrderRejectionFragment", deepLink.queryParamsToMap().mapToBundle())

            "order" -> {
                // The placeholder appears only when onboarding is required (true) and completed is
                // exactly false; completed null or true opens the orders screen.
                val restaurant = PartnerSettings.restaurant
                if (restaurant != null && restaurant.onboardingRequired == true &&
                    PartnerSettings.restaurant?.onboardingCompleted == false
                ) {
                    OnBoardingPlaceholderFragment.newInstance()
                } else {
                    // The orders screen gets no arguments from the link.
                    orderApi?.createFragment("OrdersFragment", null)
                }
            }

            "order-list" -> orderApi?.createFragment("OrderListFragment", deepLink.queryParamsToMap().mapToBundle())

            "past-orders" -> orderApi?.createTabsFragment("PastOrderFragment", bundleOf("arg_hide_back_button" to false, "deeplink" to deepLink.toString()))

            "order-details" -> {
                // The order id is read from the tabId parameter.
                val orderId = deepLink.getQueryParameter("tabId")
                // A blank id returns null, which handleDeepLink reports as an unsupported action.
                if (orderId.isNullOrBlank()) return null
                // This branch also checks the order feature's install state, so an orderApi
                // present without installation still yields null.
                if (featureManager?.isInstalled("zmfeatureorder") != true) return null
                orderApi?.createFragment(
                    "OrderDetailFragment",
                    bundleOf("order_id" to orderId, "arg_source_screen" to "deeplink")
                        .apply { this.putBundle("extra_args", deepLink.queryParamsToMap().mapToBundle()) }
                )
            }

            "complaint-details" -> {
                // The complaint id travels under the "order_id" key, together with res_id from the
                // link.
                val complaintId = deepLink.getQueryParameter("tabId")
                if (complaintId.isNullOrBlank()) return null
                // Same install check as order-details: without the feature the link falls through
                // to the unsupported toast.
                if (featureManager?.isInstalled("zmfeatureorder") != true) return null
                orderApi?.createFragment(
                    "ComplaintDetailFragment",
                    bundleOf(
                        "order_id" to complaintId,
                        "arg_source_screen" to "deeplink",
                        "res_id" to deepLink.getQueryParameter("res_id")
                    )
                )
            }

            "review-detail" -> {
                // A missing or blank review_id returns null before orderApi is even looked up.
                val reviewId = deepLink.getQueryParameter("review_id")
                if (reviewId.isNullOrBlank()) return null
                orderApi?.createFragment(
                    "ReviewDetailFragment",
                    bundleOf("review_id" to reviewId).apply {
                        // The raw Uri is stored as a Parcelable, alongside review_id.
                        putParcelable("deeplink", deepLink)
                    }
                )
            }

            "report-review" -> {
                // Same blank check as review-detail; all query parameters go in a nested
                // "extra_args" bundle.
                val reviewId = deepLink.getQueryParameter("review_id")
                if (reviewId.isNullOrBlank()) return null
                orderApi?.createFragment(
                    "ReportReviewFragment",
                    bundleOf("review_id" to reviewId).apply {
                        putBundle("extra_args", deepLink.queryParamsToMap().mapToBundle())
                    }
                )
            }

            "report-review-options" -> {
                // An absent reason id becomes "", while an absent or blank review id returns null.
                val reasonId = deepLink.getQueryParameter("report_reason_id").orEmpty()
                val reviewId = deepLink.getQueryParameter("review_id")?.takeIf { it.isNotBlank() } ?: return null
                orderApi?.createFragment(
                    "ReportReviewOptionsFragment",
                    bundleOf("review_id" to reviewId, "report_reason_id" to reasonId).apply {
                        // The nested bundle repeats every query parameter, review_id included.
                        putBundle("extra_args", deepLink.queryParamsToMap().mapToBundle())
                    }
                )
            }

            "rider-location" -> {
                // Only an absent tabId stops this branch; a blank value still opens the screen.
                val orderId = deepLink.getQueryParameter("tabId")
                if (orderId == null) return null
                orderApi?.createFragment(
                    "RiderLocationFragment",
                    bundleOf("tabId" to orderId).apply {
                        // All query parameters are copied alongside, so tabId appears once under
                        // its own key with the same value.
                        this.putAll(deepLink.queryParamsToMap().mapToBundle())
                    }
                )
            }

            "order-timeout" -> orderApi?.createFragment("OrderTimeoutFragment", bundleOf("asset_id" to deepLink.getQueryParameter("asset_id")))

            "delivery-settings" -> DeliverySettingsFragment.createInstance()

            "elsavo" -> HPLandingFragment().apply {
                // False tells the landing screen it is not hosted as a tab.
                arguments = Bundle().apply { putBoolean("key_is_tab_fragment", false) }
            }

            "timings" -> supportApi?.createFragment("DIYRestaurantTimingsFragment", null)

            "settings" -> SettingsFragment.newInstance()

            "notifications" -> NotificationsFragment.newInstance(null, deepLink.getQueryParameter("source"))

            "notification_centre" -> NotificationCentreFragment.newInstance("deeplink")

            "learning-centre" -> LearningCentreFragment()

            "update-outlet-settings" -> {
                // The query parameters are nested under "bundle" rather than placed at the top
                // level.
                val map = deepLink.queryParamsToMap()
                AdminStatusToggleOffBottomSheet().apply {
                    arguments = Bundle().apply {
                        putBundle("bundle", map.mapToBundle())
                    }
                }
            }

            "help-centre-search" -> supportApi?.createFragment("HelpCentreSearchFragment", null)

            "option" -> {
                // Without option_id the elvis return gives null for the whole call.
                val optionId = deepLink.queryParamsToMap()["option_id"] ?: return null
                // The id is stored under "support_option_id", not under its query name.
                supportApi?.createFragment("SupportOptionDetailFragment", DrmProviderAndMiscHelpers.bundleWithString("support_option_id", optionId))
            }

            "webview" -> {
                // The whole Uri is handed over; which parameters matter is left to createFromUri.
                WebViewSupportFragment.createFromUri(deepLink)
            }

            "survey" -> SurveyBottomSheetFragment.newInstance()

            "option-list" -> {
                // Example: ?option_id=12&order_id=9 gives support_option_id "12" and order_id "9",
                // then every query parameter is copied in again under its own name.
                val map = deepLink.queryParamsToMap()
                val optionId = map["option_id"] ?: return null
                supportApi?.createFragment(
                    "NewSupportFragment", DrmProviderAndMiscHelpers.bundleWithString("support_option_id", optionId).apply {
                        // order_id is null when absent; putString stores that null.
                        putString("order_id", map["order_id"])
                        this.putAll(deepLink.queryParamsToMap().mapToBundle())
                    }
                )
            }

            "update-kitchen-audit-report" ->
                supportApi?.createFragment("KitchenAuditReportUpdateFragment", null)

            "support-tickets" -> {
                // A ticketId becomes a single-element array under "deeplink_data"; without it the
                // bundle stays empty.
                supportApi?.createFragment(
                    "SalesforceTicketsListFragment",
                    Bundle().apply {
                        // The ticketId parameter is read twice; each read gives the same value for
                        // the same Uri.
                        if (deepLink.getQueryParameter("ticketId") != null) {
                            putStringArray("deeplink_data", arrayOf(deepLink.getQueryParameter("ticketId")))
                        }
                    }
                )
            }

            "ticket-detail" -> {
                // Unlike the ticket list, the id is stored as a plain string under "ticketId".
                supportApi?.createFragment(
                    "SalesForceTicketDetailFragment",
                    Bundle().apply {
                        if (deepLink.getQueryParameter("ticketId") != null) {
                            putString("ticketId", deepLink.getQueryParameter("ticketId"))
                        }
                    }
                )
            }

            "support_escalation" -> {
                // With the flag off the host returns null and ends as an unsupported action.
                if (FeatureFlags.isSupportEscalationEnabled()) {
                    supportApi?.createFragment("SupportEscalationFragment", null)
                } else null
            }

            "important-contacts" -> {
                // No link data reaches this screen.
                ImportantContactsFragment.create()
            }

            "contact-details" -> ContactDetailsFragment()

            "contact-details-v2" -> {
                // The event is tracked when the fragment is created, whether or not it ends up
                // being shown.
                AnalyticsEvent(
                    "contact_details_tap",
                    arrayOf("outlet_info_screen", PartnerSettings.resId)
                ).track()
                // No link parameters are passed on.
                ManageContactDetailsFragment.newInstance()
            }

            "add-user" -> AddUserFragment.newInstance(selectedRole = deepLink.getQueryParameter("defaultRole"))

            "switch-orders" -> {
                // The empty fragment carries the link and the action name; switch-owner-hub below
                // uses the same pattern.
                EmptyFragment.newInstance(deepLink, "action_switch_to_orders")
            }

            "cx-info-register" -> CustomerInfoAccessFragment()

            "cx-info-unregister" -> DisableCustomerInfoBottomSheet()

            "switch-owner-hub" -> {
                // Only the action string differs from switch-orders.
                EmptyFragment.newInstance(deepLink, "action_switch_to_owner_hub")
            }

            "rush-mode" -> {
                // A missing source stays null here and is replaced by "deeplink" in both branches
                // below.
                val source =
                    deepLink.queryParamsToMap()
                        .getOrDefaultNonNull("source", null)
                // The current rush state picks the screen: active shows the deactivate sheet,
                // inactive shows the activation screen.
                if (PartnerSettings.resRushHourActive) RushModeDeactivateBottomSheet.newInstance(
                    source ?: "deeplink"
                ) else RushModeActivationFragment().apply {
                    // The activation screen reads the source under "key_source".
                    this.arguments = Bundle().apply { putString("key_source", source ?: "deeplink") }
                }
            }

            "accepting-delivery-turn-off-tab" -> ResStatusToggleBottomSheetContainer.newInstance(0, "deeplink")

            "not" -> ResStatusToggleBottomSheetContainer.newInstance(1, "deeplink")

            "mx-awareness" -> {
                // Query parameters go as a map, with the data path supplied by the repository.
                val map = deepLink.queryParamsToMap()
                GenericSnippetFragment.newInstance(GenericSnippetRepository.getAwarenessPath(), map)
            }

            "generic-list" -> {
                // The API-data parcel comes only from extras; a link without extras gets null.
                val apiActionData: ApiCallActionData? =
                    extras?.let {
                        // API 33 added the type-checked getParcelable; older versions use the
                        // untyped call with a safe cast.
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelable("key_api_call_data", ApiCallActionData::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelable<Parcelable>("key_api_call_data") as? ApiCallActionData
                        }
                    }

                // Later putAll wins on shared keys, so API-data params override query params.
                // Example: query a=1 and API params a=2 give a=2.
                val params: Map<String, String?> =
                    buildMap {
                        putAll(deepLink.queryParamsToMap().toMap())
                        putAll(getParamsQueryMap(apiActionData?.getParams))
                    }

                // A null URL is passed as dataId when no API data was supplied.
                GenericSnippetFragment.newInstance(dataId = apiActionData?.getUrl(), dataBundle = params)
            }

            "generic-input-selection" -> {
                // This branch uses the deprecated typed call on every API level.
                @Suppress("DEPRECATION")
                val apiActionData: ApiCallActionData? =
                    extras?.getParcelable<ApiCallActionData>("key_api_call_data")

                // Only query parameters are used; API-data params are ignored here.
                val params: Map<String, String?> = deepLink.queryParamsToMap().toMap()
                // Null query values become "", and a missing URL becomes "".
                InputSelectionFragment.newInstance(apiUrl = apiActionData?.getUrl().orEmpty(), bundle = params.mapValues { it.value.orEmpty() })
            }

            "open-res-selector" -> {
                // Every query parameter is passed to the selector as a map.
                val params: Map<String, String?> = deepLink.queryParamsToMap().toMap()
                ResSelectorFragment.newInstance(params)
            }

            "switch_outlet" -> {
                // Identical to open-res-selector; both hosts open the same selector.
                val params: Map<String, String?> = deepLink.queryParamsToMap().toMap()
                ResSelectorFragment.newInstance(params)
            }

            "res-selector-deferred-deeplink" -> {
                // Everything after the first "deeplink=" is taken raw; missing or blank gives
                // null.
                val deferredDeepLink = deepLink.toString().substringAfter("deeplink=", "")
                    .takeIf { it.isNotBlank() }
                ResSelectorFragment.newInstance(
                    sourceScreen = deferredDeepLink?.let { URLDecoder.decode(it, "UTF-8") }
                )
            }

            "trouble-shoot" -> TroubleShootFragment.create()

            "troubleshoot-details" -> {
                // A missing type is stored as a null string.
                val troubleshootType = deepLink.getQueryParameter("type")
                TroubleshootDetailsFragment().apply {
                    arguments = Bundle().apply { putString("troubleshoot_type", troubleshootType) }
                }
            }

            "audio-instructions" -> LocationAudioBottomSheet.newInstance()

            "doomsday" -> DoomsDayFragment.newInstance()

            "share-your-feedback" -> ShareFeedbackFragment.newInstance()

            "more" -> MoreFragment().apply {
                // The deeplink key is set explicitly to null, and the menu is opened outside the
                // home-page mode.
                arguments = Bundle().apply {
                    putString("deeplink", null)
                    putBoolean("is_hp_menu", false)
                }
            }

            "rate-meeting" -> {
                // All query parameters are passed as one bundle.
                RateMeetingFragment.newInstance(
                    deepLink.queryParamsToMap().mapToBundle()
                )
            }

            "search-location-bottomsheet" -> {
                // Query parameters become the sheet's arguments.
                supportApi?.createFragment("LocationSearchBottomSheet", deepLink.queryParamsToMap().mapToBundle())
            }

            "epicentre_meeting_res_select" -> epicentreApi?.createFragment("MeetingResSelect", deepLink.queryParamsToMap().mapToBundle())

            "epicentre_meeting" -> epicentreApi?.createFragment("MeetingsFragment", deepLink.queryParamsToMap().mapToBundle())

            "dish-insights" -> orderApi?.createFragment("DishFragment", deepLink.queryParamsToMap().mapToBundle())

            "menu-booster-pack-purchase" -> menuApi?.createFragment("MenuBoosterPackPurchaseFragment", bundleOf("deeplink" to deepLink.toString()))

            "menu-item-detail" -> menuApi?.createFragment("MenuItemDetailsBottomSheet", deepLink.queryParamsToMap().mapToBundle())

            "owner-hub" -> statsApi?.getFeatureFragment("LorvaBexHomeFragment")

            "add-meeting" -> epicentreApi?.createFragment("AddMeetingsFragment", deepLink.queryParamsToMap().mapToBundle())

            "growth-centre" -> epicentreApi?.createFragment("GrowthCentreFragment", bundleOf("deeplink_params" to deepLink.queryParamsToMap().mapToBundle()))

            "growth-centre-details" -> epicentreApi?.createFragment("GrowthCentreDetailsFragment", bundleOf("deeplink_params" to deepLink.queryParamsToMap().mapToBundle()))

            "growth-centre-gov-cm" -> epicentreApi?.createFragment("GrowthCentreGovCmFragment", bundleOf("deeplink_params" to deepLink.queryParamsToMap().mapToBundle()))

            "growth-centre-details-gov-cm" -> epicentreApi?.createFragment("GrowthCentreGovCmDetailsFragment", bundleOf("deeplink_params" to deepLink.queryParamsToMap().mapToBundle()))

            "epicentre-leaderboard" -> epicentreApi?.createFragment("LeaderboardRankingFragment", bundleOf("deeplink" to deepLink.toString()))

            "kam-leadlist-home" -> epicentreApi?.createFragment("LeadListTabFragment", bundleOf("deeplink_params" to deepLink.queryParamsToMap().mapToBundle()))

            "kam-leadlist-res-drives" -> epicentreApi?.createFragment("LeadListResDrivesFragment", bundleOf("deeplink_params" to deepLink.queryParamsToMap().mapToBundle()))

            "kam-leadlist-details" -> epicentreApi?.createFragment("LeadListDetailsTabFragment", bundleOf("deeplink_params" to deepLink.queryParamsToMap().mapToBundle()))

            "kam-leadlist-response-view" -> epicentreApi?.createFragment("LeadListDriveResponseUserInputFragment", bundleOf("deeplink_params" to deepLink.queryParamsToMap().mapToBundle()))

            "epicentre-metric-detail" -> epicentreApi?.createFragment("EpicentreMetricDetailFragment", bundleOf("deeplink" to deepLink.toString()))

            "epicentre-kam-chat" -> epicentreApi?.createFragment("KamChatListFragment", deepLink.queryParamsToMap().mapToBundle())

            "analytics" -> statsApi?.createFragment("AnalyticsFragment", deepLink.queryParamsToMap().mapToBundle())

            "multi-outlet-breakdown" -> statsApi?.createFragment("ReportingOutletBreakdownFragment", bundleOf("selected_tab" to deepLink.getQueryParameter("selected_tab"), "selected_date" to deepLink.getQueryParameter("selected_date"), "selected_time_period" to deepLink.getQueryParameter("selected_time_period"), "filter" to deepLink.getQueryParameter("filter")))

            "profile-score" -> statsApi?.createFragment("ProfileScoreFragment", bundleOf("arg_source_screen" to "deeplink"))

            "download-report" -> statsApi?.createFragment("DownloadReportingFragment", bundleOf("deeplink_params" to deepLink.queryParamsToMap().mapToBundle()))

            "tour" -> {
                // The tour feature is resolved inline rather than through a lazy val. When it is
                // not installed, a placeholder named after the feature is returned instead of
                // null.
                if (featureManager?.isInstalled("zmfeaturetour") == true) {
                    // featureManager is read again after the install check; a null manager here
                    // yields null.
                    featureManager?.let { OrderingStateAndCurlRecorder.featureNavigation(it, "zmfeaturetour") }?.createFragment("HomeFragment", null)
                } else {
                    FeaturePlaceholderFragment.newInstanceFromName("zmfeaturetour")
                }
            }

            "insights" -> {
                // Only hide_back_arrow=false is passed; link parameters are not forwarded.
                statsApi?.getFeatureFragment(
                    extras = Bundle().apply {
                        this.putBoolean("hide_back_arrow", false)
                    }
                )
            }

            "inventory-view" -> {
                // The link string is written into the caller's extras when they exist.
                menuApi?.createTabsFragment(
                    "InventoryViewFragment",
                    (extras ?: Bundle()).apply { putString("deeplink", deepLink.toString()) }
                )
            }

            "reporting" -> {
                // Query parameters are nested under "deeplink_params" next to the back-arrow flag.
                statsApi?.createTabsFragment(
                    "ReportingPagerBaseFragment",
                    bundleOf("hide_back_arrow" to false).apply { this.putBundle("deeplink_params", deepLink.queryParamsToMap().mapToBundle()) }
                )
            }

            "rejected-order-details" -> {
                // Detail type 2 selects the rejected variant of the shared details screen.
                statsApi?.createFragment("DeliveredOrderDetailsFragment", bundleOf(("arg_detail_type" to 2)))
            }

            "delivered-order-details" -> {
                // Detail type 1 selects the delivered variant of the same screen.
                statsApi?.createFragment("DeliveredOrderDetailsFragment", bundleOf("arg_detail_type" to 1))
            }

            "payout-transactions" -> financeApi?.createFragment("TransactionsFragment", deepLink.queryParamsToMap().mapToBundle())

            "statements" -> financeApi?.createFragment("StatementsFragment", null)

            "invoices" -> financeApi?.createFragment("InvoicesFragment", null)

            "payout-cycle-details" -> financeApi?.createFragment("PayoutCycleDetailsFragment", deepLink.queryParamsToMap().mapToBundle())

            "settlements" -> financeApi?.createFragment("SettlementsFragment", null)

            "taxes" -> financeApi?.createFragment("TaxesFragment", null)

            "update-bank-details" -> supportApi?.createFragment("BankDetailsFragment", null)

            "why-res-offline" -> supportApi?.createFragment("ResOfflineFragment", null)

            "update_fssai" -> supportApi?.createFragment("FSSAIDetailsFragment", null)

            "edit-outlet-details" -> {
                // Either value is stored as null when its parameter is absent.
                supportApi?.createFragment(
                    "DIYRestaurantDetailsFragment", bundleOf(
                        "support_option_id" to deepLink.getQueryParameter("support_option_id"),
                        "page_title" to deepLink.getQueryParameter("page_title")
                    )
                )
            }

            "update-gstin" -> supportApi?.createFragment("UpdateGSTINFragment", null)

            "bottom-sheet" -> {
                // The view parameter and the full parameter bundle are passed separately; a
                // missing view gives null.
                val params = deepLink.getQueryParameter("view")
                val bundle = deepLink.queryParamsToMap().mapToBundle()
                GenericBottomSheetFragment.newInstance(params, bundle)
            }

            "account_manager" -> {
                // With no account manager on the current restaurant, the host returns null and
                // shows the unsupported toast.
                if (PartnerSettings.restaurant?.accountManager != null) {
                    supportApi?.createFragment("AccountManagerFragment", null)
                } else null
            }

            "replacement-offer-config" -> promosApi?.createFragment("ReplacementOfferConfigFragment", bundleOf("deeplink" to deepLink))

            "raise-concern" -> {
                // Each of the three values may be null and is stored as null in the bundle.
                val tabId = deepLink.getQueryParameter("tabId")
                val type = deepLink.getQueryParameter("type")
                val position = deepLink.getQueryParameter("position")
                supportApi?.createFragment(
                    "RaiseConcernBottomSheet", bundleOf(
                        "tabId" to tabId,
                        "type" to type,
                        "position" to position
                    )
                )
            }

            else -> null
        }
    }


    /**
     * Helper method to handle deep links to chat support. Opens the chat SDK with the given deep link URI.
     *
     * @param deepLinkUri The URI to be handled by the chat SDK.
     */
    fun openChatSupport(deepLinkUri: Uri) {
        // A local copy shadows the field.
        val context = context
        // An explicit intent to the chat SDK's router activity, with the full link as a string
        // extra named "uri".
        val chatSdkIntent = Intent(context, ChatSDKDeepLinkRouter::class.java).apply {
            putExtra("uri", deepLinkUri.toString())
        }
        // Started from the host context with no extra flags.
        context.startActivity(chatSdkIntent)
    }
}
