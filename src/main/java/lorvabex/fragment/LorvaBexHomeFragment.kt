/*
 * Builds the owner hub home screen: it binds the view, asks the view model for home data and shows
 * it in a RecyclerView whose binders are a business report binder followed by those the view
 * model's curator supplies. View model results, notifications and a connection event stream are
 * observed through LambdaObserver wrappers around helper objects that receive the fragment, and a
 * shared preference listener is registered while the view exists. Taps on list rows, banners and
 * toolbar views open deeplinks through the activity when it is a DeepLinkHandler, or run click
 * actions through ClickActionHandler, and most of them send analytics events. onDestroyView stops
 * toolbar animations and releases the binding and listeners.
 */
package lorvabex.fragment

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.statistics.databinding.OwnerHubHomeBinding
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.NotificationCentreFragment
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.fragments.stories.CampaignsFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewrenderers.BannerActionListener
import com.application.services.partner.ui.viewrenderers.SettingsPillRvData
import com.application.services.partner.ui.widget.BusinessReportWidgetProvider
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.isLoading
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.snippet.HorizontalStepperRvData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.setBottomPadding
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.tracking.sendTracking
import com.application.services.uikit.utils.tracking
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lorvabex.LorvaBexViewModelFactory
import lorvabex.viewmodel.LorvaBexHomeViewModel
import lorvabex.viewrenderer.BusinessReportRvAdapter
import lorvabex.viewrenderer.BusinessReportRvData
import kotlin.math.roundToInt

class LorvaBexHomeFragment : TabsBaseFragment(), ItemActionListener, ClickActionHandler.ResponseCallback,
    BannerActionListener {

    /**
     * Set in onStubViewCreated and cleared in onDestroyView, so code that can run outside the
     * view's lifetime reads it with ?. while the !! uses inside onStubViewCreated rely on it
     * having just been assigned.
     */
    var binding: OwnerHubHomeBinding? = null
    /**
     * Created in onStubViewCreated; banner updates and stepper updates reach the list through it,
     * and both cope with it being null.
     */
    var adapter: ListAdapter? = null
    /**
     * Lazy because the factory needs requireContext(), which throws if the fragment is not
     * attached; the first access is in onStubViewCreated.
     */
    val viewModel: LorvaBexHomeViewModel by lazy {
        ViewModelProvider(this, LorvaBexViewModelFactory(requireContext()))[LorvaBexHomeViewModel::class.java]
    }
    /**
     * Lazy; the activity is passed as ViewInteractionListener only if it implements it, otherwise
     * null, and the fragment itself is passed as a ClickActionHandler.ResponseCallback so results
     * come back through onApiResponse.
     */
    val clickHandler: ClickActionHandler by lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "owner_hub_home", this)
    }
    /**
     * Null if there is no activity on first access, and because it is lazy that null is kept for
     * the fragment's whole life, which skips the notification observer.
     */
    val notificationViewModel by lazy {
        activity?.let {
            NotificationCentreViewModel.create(it)
        }
    }
    /**
     * Lazy so one instance is both registered and later unregistered; unregistering a fresh
     * instance would not remove the registered one.
     */
    val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener by lazy {
        LorvaBexPreferenceListener(this)
    }
    /**
     * Added at most once, by dismissDialog, and removed and nulled in onDestroyView.
     */
    var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun getStubLayoutId(): Int =
        R.layout.fragment_owner_hub_home

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.trackScreen("owner_hub_home_screen")
        binding = OwnerHubHomeBinding.bind(view)
        // Starts the home load; its result arrives through homeResult, observed below.
        viewModel.getHome()
        // Binder order: the business report binder comes first, then every renderer the curator
        // returns for this fragment.
        adapter = ListAdapter(mutableListOf<ItemViewBinder<*, *>>().apply {
            add(BusinessReportRvAdapter(this@LorvaBexHomeFragment))
            addAll(viewModel.curator.getViewRenderers(this@LorvaBexHomeFragment))
        })
        // Observing with viewLifecycleOwner ties delivery to the view, so the observers stop when
        // the view is destroyed and are added again if the view is recreated.
        viewModel.homeResult.observe(viewLifecycleOwner, LambdaObserver(LorvaBexHomeStateObserver(this)))
        viewModel.noContentStateEvents.observe(
            viewLifecycleOwner,
            LambdaObserver(LorvaBexNoContentObserver(this))
        )
        notificationViewModel?.notifications?.observe(
            viewLifecycleOwner,
            LambdaObserver(LorvaBexNotificationObserver(this))
        )
        // Paired with the unregister at the end of onDestroyView.
        PartnerSettings.sharedPreferences?.registerOnSharedPreferenceChangeListener(preferenceListener)

        LiveConnectionManager.unitEventAlias.observe(
            viewLifecycleOwner, LambdaObserver(
                LorvaBexReloadCallback(this)
            )
        )

        // Setup RecyclerView
        with(binding!!.rvLorvaBex) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // With no item animator, row changes are applied without change animations.
            itemAnimator = null
            setHasFixedSize(true)
            // The qualifier is needed because inside with(RecyclerView) a plain adapter would name
            // the RecyclerView's own property.
            adapter = this@LorvaBexHomeFragment.adapter
        }
        // Only when a restaurant is stored do the title and subtitle get its name and address and
        // do the more and notification icons get click listeners.
        PartnerSettings.restaurant?.let { restaurant ->
            binding!!.toolbar.apply {
                tbTitle.text = restaurant.name
                tbSubtitle.text = restaurant.address
            }
            binding!!.toolbar.apply {
                ivMore.setOnDebouncedClickListener {
                    (activity as? BaseActivity)?.showMoreFragment()
                }
                notificationIcon.setOnDebouncedClickListener {
                    showFragmentInActivity(
                        NotificationCentreFragment.newInstance("owner_hub_home")
                    )
                    AnalyticsEvent(
                        eventName = "notification_centre_opened",
                        tags = arrayOf(
                            PartnerSettings.resId,
                            "owner_hub_home",
                            PartnerSettings.isPosRes.toString()
                        )
                    ).send()
                }
            }
        }

        binding!!.toolbar.apply {
            // Title and subtitle both open the same switch_outlet deeplink.
            tbTitle.setOnDebouncedClickListener {
                (activity as? DeepLinkHandler)?.handleDeepLink(Uri.parse("partner-app://switch_outlet"))
            }
            tbSubtitle.setOnDebouncedClickListener {
                (activity as? DeepLinkHandler)?.handleDeepLink(Uri.parse("partner-app://switch_outlet"))
            }
            // Tapping the logo first stops the logo animation; the stories flag, default false,
            // then chooses between the campaigns screen and switching outlet.
            ivLocation.setOnDebouncedClickListener {
                binding?.toolbar?.logoContainer?.stopAnimation()
                if (PartnerSettings.getBoolean("is_stories_available", false)) {
                    showFragmentInActivity(
                        CampaignsFragment.newInstance("owner_hub_home"),
                        addToBackStack = true,
                        enterAnimId = R.anim.zoom_in
                    )
                } else {
                    (activity as? DeepLinkHandler)?.handleDeepLink(Uri.parse("partner-app://switch_outlet"))
                }
            }

            // The logo is a square 15% of the screen width, rounded: for a 1080 px wide screen,
            // 1080 × 0.15 = 162 px, and the corner radius of 81 makes it a circle.
            val size = (AppContextHolder.mContext.resources.displayMetrics.widthPixels * 0.15f).roundToInt()
            logoContainer.apply {
                layoutParams = layoutParams.apply {
                    width = size
                    height = size
                }
            }
            ivLocation.cornerRadius = size / 2f
            PartnerSettings.restaurant?.apply {
                // Image source falls back in order: profile photo URL, cover photo URL, then
                // coverImageUrl.
                ZImageLoader.loadUrlSimple(
                    ivLocation,
                    profilePhoto?.url ?: coverPhoto?.url ?: coverImageUrl,
                    null
                )
            }
        }

        // Setup SwipeRefreshLayout
        binding!!.swipeRefresh.setOnRefreshListener(LorvaBexRefreshListener(this))

        // Track screen view
        AnalyticsEvent(
            eventName = "owner_hub_home_shown",
            tags = arrayOf(
                PartnerSettings.resId,
            ),
            trackImmediately = true
        ).send()
        // Zero gives the list only the base spacing at the bottom until trackScreenView supplies a
        // real value.
        applyListBottomPadding(0f)
        Analytics.endScreen("owner_hub_home_screen")
    }

    /**
     * Null leaves the padding as it is; otherwise the padding is the value truncated to an int
     * plus the sushi_spacing_base dimension, e.g. 56.7 becomes 56 plus that spacing. clipToPadding
     * false lets rows scroll into the padded area instead of being cut at it.
     */
    fun applyListBottomPadding(bottomPadding: Float?) {
        bottomPadding ?: return
        val bottomPaddingInt = bottomPadding.toInt()
        binding?.rvLorvaBex?.apply {
            clipToPadding = false
            setBottomPadding(
                bottomPaddingInt + AppContextHolder.mContext.resources.getDimensionPixelSize(
                    com.application.services.partner.R.dimen.sushi_spacing_base
                )
            )
        }
    }

    /**
     * The hideShapeSharePrompt value is used as the list's bottom padding before the base class
     * tracking runs and the bottom navigation tap event is sent.
     */
    override fun trackScreenView(sessionCount: Int, hideShapeSharePrompt: Float?) {
        applyListBottomPadding(hideShapeSharePrompt)
        super.trackScreenView(sessionCount, hideShapeSharePrompt)
        AnalyticsEvent(
            eventName = "owner_hub_home_tap",
            tags = arrayOf(
                "bottom_navigation",
                PartnerSettings.resId,
            ),
            trackImmediately = true
        ).send()
    }

    override fun onApiResponse(resource: Resource<GenericApiResponse>) {
        // The swipe refresh spinner shows exactly while a click action response is loading and
        // hides on any other state.
        binding?.swipeRefresh?.isRefreshing = resource.isLoading()
    }

    /**
     * Toolbar animations are stopped while the binding still exists, before it is set to null.
     */
    override fun onDestroyView() {
        Analytics.endScreen("owner_hub_home_screen")
        binding?.toolbar?.apply {
            // Removing the pulse runnable stops further pulses from being posted to the handler
            // once the view is gone.
            notificationIcon.notificationPulseHandler.removeCallbacks(notificationIcon.pulseRunnable)
            logoContainer.stopAnimation()
        }
        binding = null
        backStackListener?.let {
            activity?.supportFragmentManager?.removeOnBackStackChangedListener(it)
        }
        backStackListener = null
        super.onDestroyView()
        PartnerSettings.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Branch order matters: the ClickActionProvider branch comes last, so types that also provide
     * a click action are handled by their own branch first.
     */
    override fun onItemClicked(data: ListItem?, pos: Int) {
        when (data) {
            is SettingsPillRvData -> {
                // The chat pill clears the unread chat flag and tells the view model before the
                // deeplink opens.
                if (data.getId() == "chat") {
                    PartnerSettings.putBoolean("has_unread_kam_mx_chats", false)
                    viewModel.chatQuickLinkPill()
                }
                (activity as? DeepLinkHandler)?.handleDeepLink(data.deeplink.parseUriSafe())
                AnalyticsEvent(
                    eventName = "quick_link_tap",
                    tags = arrayOf(
                        data.deeplink,
                        PartnerSettings.resId
                    )
                ).send()
            }

            is BusinessReportRvData -> {
                (activity as? DeepLinkHandler)?.handleDeepLink(data.deeplink.parseUriSafe())
                AnalyticsEvent(
                    eventName = "business_report_tap",
                    tags = arrayOf(
                        data.deeplink,
                        PartnerSettings.resId
                    ),
                    trackImmediately = true
                ).send()
            }

            is LeftImageWithTitleAndSubtitleData -> {
                // With a blank or null deeplink the row falls back to its click action, but only
                // when the data is a ClickActionProvider; otherwise nothing happens.
                if (data.deeplink.isNullOrBlank().not()) {
                    val deepLink = data.deeplink
                    (activity as? DeepLinkHandler)?.handleDeepLink(deepLink.parseUriSafe())
                    AnalyticsEvent(
                        eventName = "grow_your_business_row_tap",
                        tags = arrayOf(
                            data.id,
                            deepLink,
                            PartnerSettings.resId
                        ),
                        trackImmediately = true
                    ).send()
                } else (data as? ClickActionProvider)?.let { clickHandler.handleClick(it.clickAction) }
            }

            is ImageSnippetData -> {
                if (data.deeplink.isNullOrBlank().not()) {
                    val deepLink = data.deeplink
                    // Falls back to the click action when no deeplink handler is attached
                    (activity as? DeepLinkHandler)?.let {
                        it.handleDeepLink(deepLink.parseUriSafe())
                        // Returning here keeps the click action below from also running after the
                        // deeplink was handled.
                        return
                    }
                }
                clickHandler.handleClick(data.clickAction)
            }

            is HorizontalStepperRvData -> {
                // Picks the step whose id equals the selected step id; with no steps or no match
                // the value is null and that null is what sendTracking receives.
                val tracking = data.steps?.firstOrNull { it.id == data.selectedStepId }?.clickAction?.tracking
                // Passes the adapter's current list, or a new empty list when there is no adapter.
                viewModel.updateStepItem(data, adapter?.currentList ?: mutableListOf())
                // The tap tracking is sent on the Default dispatcher, off the main thread.
                GlobalScope.launch(Dispatchers.Default) { tracking.sendTracking("tap") }
            }

            is ClickActionProvider -> {
                clickHandler.handleClick(data.clickAction)
            }

            else -> {}
        }
    }

    /**
     * Registers the back stack listener once; later calls do nothing while one is set.
     */
    override fun dismissDialog() {
        if (backStackListener == null) {
            backStackListener = LorvaBexBackStackListener(this)
            activity?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener!!)
        }
    }

    fun onEmptyCallback(emptyViewId: Int?, emptyViewTitle: String?, emptyViewDesc: String?) {}

    /**
     * Only the add_widget payload is handled; pinning is requested only on API 26 or later and
     * only if the launcher supports it, and the metric is sent when the request is made, whether
     * or not the user then adds the widget.
     */
    override fun onItemChanged(data: ListItem?, pos: Int, payload: String?) {
        when (payload) {
            "add_widget" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val widgetProvider = ComponentName(requireContext(), BusinessReportWidgetProvider::class.java)
                    if (appWidgetManager.isRequestPinAppWidgetSupported) {
                        appWidgetManager.requestPinAppWidget(widgetProvider, null, null)
                        MerchantAppMetric(
                            eventType = MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                            resId = PartnerSettings.resId,
                            widgetName = "reporting_android_widget"
                        ).send()
                    }
                }
            }
        }
    }

    // Observer that compares equal by the wrapped function
    class LambdaObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is LambdaObserver<*> && function == other.function

        /**
         * Hashes the same function that equals compares, so equal observers give equal hash codes.
         */
        override fun hashCode() = function.hashCode()

        override fun onChanged(value: T) {
            function(value)
        }
    }

    /** A home banner was tapped: its deeplink opens. */
    override fun onBannerClicked(bannerId: Int?, deeplinkUrl: String?, tab: String?) {
        (activity as? DeepLinkHandler)?.handleDeepLink(deeplinkUrl.parseUriSafe())
    }

    /** A banner's data changed in place: its row is bound again. */
    override fun onBannerUpdated(position: Int, genericBannerRVData: GenericBannerRVData) {
        adapter?.notifyItemChanged(position)
    }

    /**
     * Only action types 3 and 4 are handled; others are ignored. Type 3 reloads the info card and
     * sends the cancel event; type 4 first opens the banner's deeplink, then reloads and sends a
     * tap event.
     */
    override fun onBannerAction(actionType: Int, data: GenericBannerRVData) {
        when (actionType) {
            3 -> {
                // The reload is posted to the view so it runs after the current work on the main
                // thread; it is skipped when the id is null or there is no view, while the event
                // still sends the id as the text null.
                data.id?.toInt()?.let { bannerId -> view?.post { viewModel.loadResInfoCardData(bannerId) } }
                AnalyticsEvent(
                    eventName = "common_banner_cancel_clicked",
                    tags = arrayOf(
                        "owner_hub_home",
                        PartnerSettings.resId,
                        data.id.toString(),
                        data.fullScreenUrl,
                        PartnerSettings.userId, PartnerSettings.appId
                    )
                ).send()
            }

            4 -> {
                (activity as? DeepLinkHandler)?.handleDeepLink(data.deeplink.parseUriSafe())
                data.id?.toInt()?.let { bannerId -> view?.post { viewModel.loadResInfoCardData(bannerId) } }
                AnalyticsEvent(
                    eventName = "common_banner_tap",
                    tags = arrayOf(
                        "owner_hub_home",
                        PartnerSettings.resId,
                        data.id.toString(),
                        data.fullScreenUrl,
                        PartnerSettings.userId, PartnerSettings.appId
                    ),
                    trackImmediately = true
                ).send()
            }
        }
    }

    companion object {
        /**
         * Works on the first CarouselBannerRVData in the list only: indicators are on when it has
         * more than one banner item. The elvis binds tighter than >, so this reads (size ?: 0) >
         * 1: null items give 0 > 1, false; one item, false; two items, true.
         */
        fun updateCarouselState(
            fragment: LorvaBexHomeFragment,
            list: MutableList<Any?>
        ) {
            list
                .filterIsInstance<CarouselBannerRVData>()
                .firstOrNull()
                ?.apply {
                    carouselShouldHaveIndicators = this.bannerItems?.size ?: 0 > 1
                }
        }
    }
}

/** The id of the step the stepper has selected. */
private val HorizontalStepperRvData.selectedStepId: String?
    get() = selectedStepperId

/** Whether the carousel draws its page indicators. */
private var CarouselBannerRVData.carouselShouldHaveIndicators: Boolean
    get() = isPagerIndicatorDecorationEnabled
    set(value) {
        // Writes straight through to the carousel's own isPagerIndicatorDecorationEnabled flag.
        isPagerIndicatorDecorationEnabled = value
    }
