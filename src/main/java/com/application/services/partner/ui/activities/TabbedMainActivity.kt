package com.application.services.partner.ui.activities

import com.application.services.partner.menu.catalogue.ui.fragment.MenuFoldActivity
import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.model.OrderConfig
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.databinding.ActivityTabbedMainBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.ui.fragments.OrderDetailFragment
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.SessionExpiredFragment
import com.application.services.partner.ui.fragments.manageoutlet.OffSlotResponse
import com.application.services.partner.ui.fragments.manageoutlet.OffSlotResult
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusDataSource
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewinteractions.OrderGlobalInteraction
import com.application.services.partner.ui.viewinteractions.OrderItemsView
import com.application.services.partner.ui.viewinteractions.OrderSupportListener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.CustomerIssuesSharedViewModel
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.DataHolder
import com.application.services.partner.utils.DeepLinkRouterImpl
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.StatusStripManager
import com.application.services.partner.ui.snippet.model.AerobarData
import com.application.services.partner.utils.aerobar.AerobarActionDispatcher
import com.application.services.partner.utils.aerobar.AerobarItemClickHandler
import com.application.services.partner.ui.viewrenderers.AerobarItemRenderer
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.partner.utils.getMerchantHost
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.utils.contracts.EnableBluetoothActivityContract
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
import com.application.services.partner.utils.dynamicfeatures.getDynamicFeature
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showShortToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's main screen: the restaurant's tabs in a pager with a bottom navigation (plain or
 * floating), the aerobar strip above it, and a container for full-screen fragments on top.
 * Start-up work runs in [tabbedMainInit]; the home UI is set up by [initHomeUi] once that is done.
 */
class TabbedMainActivity : MenuFoldActivity(), DeepLinkHandler, ViewInteractionListener, OrderGlobalInteraction,
    OrderSupportListener, OrderItemsView, ResStatusToggleBottomSheet.Callback2, ResStatusDataSource {

    lateinit var binding: ActivityTabbedMainBinding

    val viewModel: TabbedActivityViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(this))[TabbedActivityViewModel::class.java]
    }

    val notificationCentreViewModel: NotificationCentreViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(this))[NotificationCentreViewModel::class.java]
    }

    val customerIssuesViewModel: CustomerIssuesSharedViewModel by lazy {
        ViewModelProvider(this, PartnerViewModelFactory(this))[CustomerIssuesSharedViewModel::class.java]
    }

    /**
     * Asks the user to turn Bluetooth on; the answer opens the printer sheet or shows a toast.
     */
    val bluetoothLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(EnableBluetoothActivityContract()) { enabled ->
            // A false result, where Bluetooth was not enabled, shows a toast instead of the sheet.
            if (enabled) {
                (viewModel.currentFragment as? BottomSheetDialogFragment)?.show(supportFragmentManager, BottomSheetDialogFragment::class.java.canonicalName)
            } else {
                showShortToast(this, AppContextHolder.mContext.resources.getString(R.string.enable_bluetooth))
            }
        }

    /**
     * Asks for the Bluetooth scan and connect permissions (Android 12 and up) that the KOT printer
     * needs; a grant goes on to turning Bluetooth on (onRequestPermissionsResult).
     */
    val permissionRequester: Lazy<PermissionRequester> = lazy {
        PermissionRequester.PermissionRequestBuilder(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ).apply {
            permissionRequestCode = BLUETOOTH_PERMISSION_REQUEST_CODE
            showRationale = true
        }.build()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BLUETOOTH_PERMISSION_REQUEST_CODE &&
            permissionRequester.value.handleResult(this, requestCode, grantResults).isGranted
        ) {
            // Granted: Bluetooth is turned on next, or the printer sheet shows when it already is.
            if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) {
                (viewModel.currentFragment as? BottomSheetDialogFragment)?.show(supportFragmentManager, BottomSheetDialogFragment::class.java.canonicalName)
            } else {
                bluetoothLauncher.launch(null)
            }
        }
    }

    /**
     * A modal waiting to be shown with the next communication asset; cleared once shown.
     */
    var modalDialog: Dialog? = null

    /**
     * The orders fragment added over the tabs at start-up, if any.
     */
    var activeFragment: Fragment? = null

    /**
     * The pager's adapter with the tab fragments; made on first use, its items are replaced when a
     * tab list arrives.
     */
    val fragmentHolderLazy: Lazy<DataHolder<TabsBaseFragment>> = lazy {
        DataHolder(supportFragmentManager, lifecycle, emptyList())
    }

    val fragmentHolder: DataHolder<TabsBaseFragment>?
        get() = fragmentHolderLazy.value

    /** The pager's adapter under the name the tab updaters use (the same [fragmentHolder]). */
    val tabsAdapter: DataHolder<TabsBaseFragment>?
        get() = fragmentHolder

    /** The tab fragments of the pager, by position. */
    val fragments: List<TabsBaseFragment>?
        get() = fragmentHolder?.items

    /**
     * Runs the click actions of this screen, such as the floating navigation's side items.
     */
    val clickActionHandlerLazy: Lazy<ClickActionHandler> = lazy {
        ClickActionHandler(this, null, "tabbed_main_activity")
    }

    /** Routes the deep links opened on this screen. */
    val deepLinkUtils: DeepLinkRouterImpl by lazy { DeepLinkRouterImpl(this) }

    /**
     * True once the deep link of the launching intent was handled, so it is opened only once.
     */
    var isConsumed = false

    /** True once the first tab list was shown. */
    var appLaunch = false

    /** When this screen was created (SystemClock.elapsedRealtime). */
    private var createdAt = 0L

    /**
     * Seconds from the creation of this screen until its tabs were first shown; null until then.
     */
    var screenLoadTime: Float? = null

    /**
     * The orders UI version from the secondary config; V1 when none was stored.
     */
    val orderConfigVersion: OrderConfig.Version?
        get() {
            val number = PartnerSettings.getInt("ui_version", OrderConfig.Version.V1.number)
            return OrderConfig.Version.values().firstOrNull { it.number == number }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createdAt = SystemClock.elapsedRealtime()
        binding = ActivityTabbedMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Every tab (at most five) stays attached, so the tab listener can reach the page it switches to at once.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageScrollOffset = positionOffset
            }
        })
        // The status strip over the tabs (no network, printing, the version on internal builds); a tap acts on the strip shown (the view's tag is the strip's TextData).
        StatusStripManager(this) { TextInfoObserver(this)(it); binding.tvInfo.tag = it }
        binding.tvInfo.setOnDebouncedClickListener(BottomStripClickHandler(this))
        // The aerobar strip's rows: a tap opens the row's link, an asset's tap or dismissal is acknowledged.
        binding.aerobarContainer.adapter = ListAdapter(listOf(AerobarItemRenderer(
            AerobarItemClickHandler(this, viewModel.aerobarManager).apply { actionDispatcher = AerobarActionDispatcher(ViewModelActionHandler(this@TabbedMainActivity)) }
        )))
        // A blocking error from the server (the session has ended) shows the session expired screen.
        SettingsManager.blockingErrorData.observe(this, FunctionObserver(ErrorDisplayHandler(this)))
        lifecycleScope.launch {
            tabbedMainInit(this@TabbedMainActivity)
        }
    }

    override fun getContainerId(): Int = binding.container.id

    override fun showFragment(fragment: Fragment) {
        showFragment(this, fragment)
    }

    fun showLoader(show: Boolean) {
        binding.progressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the session expired screen for the error, unless it is already the last screen on the
     * back stack.
     */
    fun showErrorDisplay(data: ErrorDisplayData) {
        val count = supportFragmentManager.backStackEntryCount
        if (count == 0 || supportFragmentManager.getBackStackEntryAt(count - 1).name != "SessionExpiredFragment") {
            val fragment = SessionExpiredFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("arg_error_display_data", data)
            }
            showFragment(fragment)
        }
    }

    /**
     * Fetches the restaurant's details again, so the features they switch on are refreshed.
     */
    fun populateFeatures() {
        viewModel.refreshFeatures()
    }

    /**
     * Called once the pager's tabs changed: checks the navigation item of the page shown, and
     * records [screenLoadTime] the first time tabs are shown.
     */
    fun updateNavigation() {
        binding.navView.menu.findItem(binding.viewPager.currentItem)?.isChecked = true
        if (screenLoadTime == null) {
            screenLoadTime = (SystemClock.elapsedRealtime() - createdAt) / 1000f
        }
    }

    /**
     * Opens the link; with no link given, the launching intent's link is opened, once. A link whose
     * host is a tab's key shows that tab.
     */
    override fun handleDeepLink(uri: Uri?, data: Bundle?) {
        val link = uri ?: intent?.data?.takeIf { !isConsumed }?.also { isConsumed = true } ?: return
        viewModel.getTabIndex(link.getMerchantHost())?.let { binding.navView.selectedItemId = it; return }
        deepLinkUtils.handleDeepLink(link, data)
    }

    /** Order rows shown over the tabs (past orders) handle their own taps. */
    override fun onItemClicked(item: ListItem?, position: Int) {}

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    /** The order with this id as the order screens shown here hold it; null when none has it. */
    override fun findOrderItem2(orderId: String): OrderItem? =
        findFragments(OrderSupportListener::class.java).firstNotNullOfOrNull { it.findOrderItem2(orderId) }

    /** Opens the order's details over the tabs. */
    override fun openOrderItem(orderItem: OrderItem) {
        showFragment(OrderDetailFragment.newInstance(orderId = orderItem.id))
    }

    /** An order's support issue: the support module opens its support screen over this activity. */
    override fun onSupportIssueSubmitted(issueDetail: SupportOrderIssueDetail, source: String) {
        (DynamicFeatureManager.getInstance(this).getDynamicFeature("zmfeaturesupport") as? SupportFeedbackApi)
            ?.reportOrderIssue(issueDetail, source, this)
    }

    /** The answer to the last status toggle (onStatusToggled), as the view model routes it. */
    override fun getToggleStatus(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>> = viewModel.toggleStatusEvent

    /** Nothing here waits on the status sheet: a toggle's answer comes through [getToggleStatus]. */
    override fun onSheetDismissed() {}

    /** Sends the status the user chose (with reason, note and return time) to the server. */
    override fun onStatusToggled(
        itemPosition: Int, resStatus: Int, reasonId: Int, value: Int, dateTime: String?, note: String?, extra: String?
    ) = viewModel.showErrorState(resStatus, dateTime, note.orEmpty(), reasonId, value, itemPosition, extra)

    /** Schedules the restaurant off from startTime to endTime (or until turned on again, all day). */
    override fun loadStatus(
        toggleType: Int, startTime: String, endTime: String, reasonId: String, note: String, turnOffAllDay: Boolean
    ): LiveData<*> = SettingsManager.fetchOrderStatsAsync(
        startTime, endTime, turnOffAllDay, localOffsetMinutes(), Dispatchers.IO, reasonId, note
    )

    /** Asks for an off slot from startDate to endDate; a higher slot is off until turned on again. */
    override fun requestOffSlot(
        reason: Int, startDate: String, endDate: String, note: String?, confirmedAction: String?, requestHigherOffSlot: Boolean
    ): LiveData<OffSlotResult> = liveData(Dispatchers.IO) {
        SettingsManager.setScheduleOff(
            startDate, endDate, requestHigherOffSlot, localOffsetMinutes(), reason.toString(), note.orEmpty(), confirmedAction
        ).onSuccess {
            emit(OffSlotResult(OffSlotResponse(if (it.status == "success") 0 else 1, it.message, it.scheduledOffWarningResponse)))
        }.onFailure { emit(OffSlotResult(error = it)) }
    }

    /** Fetches the restaurant's details again (and saves them) after its status changed. */
    override fun refreshRestaurantData() {
        lifecycleScope.launch { SettingsManager.fetchRestaurantSettings() }
    }

    /** This device's offset from UTC in minutes, the time zone the schedule requests carry. */
    private fun localOffsetMinutes(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000

    override fun shouldHandleBack(): Boolean = false

    override fun provideContext(): Context? = this

    override fun provideLifecycleOwner(): LifecycleOwner? = this

    override fun provideRootView(): View? = if (this::binding.isInitialized) binding.root else null

    override fun <T> findFragments(type: Class<T>): List<T> =
        supportFragmentManager.fragments.filterIsInstance(type)

    override fun getHostContext(): Context = this

    override fun openFragment(fragment: Fragment?, enterAnim: Int?, exitAnim: Int?, tag: String?) {
        fragment ?: return
        showFragment(this, fragment, enterAnim, exitAnim, stackTag = tag)
    }

    /**
     * Adds the fragment to the container, animated when animations are given; with addToBackStack
     * it stays on the back stack under the tag (the class name when none is given).
     */
    override fun addFragment(fragment: Fragment?, enterAnim: Int?, exitAnim: Int?, tag: String?, addToBackStack: Boolean) {
        fragment ?: return
        val stackTag = tag ?: fragment.javaClass.simpleName
        val transaction = supportFragmentManager.beginTransaction()
        if (enterAnim != null && exitAnim != null) {
            transaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
        }
        transaction.add(getContainerId(), fragment, stackTag)
        if (addToBackStack) transaction.addToBackStack(stackTag)
        transaction.commitAllowingStateLoss()
    }

    override fun showBottomSheet(fragment: BottomSheetDialogFragment) {
        fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
    }

    /**
     * Shows the fragment in the container; with isEmptyContainer the screens stacked there are
     * removed first, so it is the only one.
     */
    override fun showInContainer(
        fragment: Fragment,
        tag: String?,
        enterAnim: Int?,
        exitAnim: Int?,
        isEmptyContainer: Boolean,
    ) {
        if (isEmptyContainer && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        showFragment(this, fragment, enterAnim, exitAnim, stackTag = tag)
    }

    override fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    suspend fun initHomeUi() {
        // The served in-app modal or notification is shown once fetched; the served aerobars go to the strip.
        viewModel.fetchCommunicationAssets().observe(this) { assets ->
            if (assets.status == Resource.Status.SUCCESS) lifecycleScope.launch { fetchCommunicationAssetsCoroutine(assets, this@TabbedMainActivity) }
        }
        viewModel.snippetItems.observe(this) { aerobars: List<AerobarData?>? -> aerobars?.let(AssetsListHandler(this)) }
        viewModel.servedNotifications.observe(this) { notificationCentreViewModel.addServedNotifications(it) }
        initHomeUiCoroutine()
    }

    /** How far the pager was last scrolled off its current page (0 when at rest). */
    private var pageScrollOffset = 0f

    /** The pager's scroll offset off the current page, for the tabs' screen tracking. */
    fun getScrollOffset(): Float? = pageScrollOffset

    /**
     * Called when a screen opened over the tabs returns a result: the restaurant's details are
     * fetched again so the tabs show the changed state.
     */
    fun refreshAfterResult() {
        viewModel.refreshFeatures()
    }

    /** Shows the view model's snackbar messages (string resources); registered on first use. */
    val snackBarObserverLazy: Observer<Int> by lazy {
        Observer<Int> { resId -> Snackbar.make(binding.root, resId, Snackbar.LENGTH_SHORT).show() }
            .also { viewModel.snackbarEvent.observe(this, it) }
    }

    /**
     * Shows the unread notification count as a badge on the notifications tab, when there is one;
     * registered on first use. It holds this screen weakly.
     */
    val wIndLiveDataObserverLazyWeak: Observer<Int> by lazy {
        val screen = WeakReference(this)
        Observer<Int> { count ->
            val activity = screen.get() ?: return@Observer
            val index = activity.viewModel.getTabIndex("notifications") ?: return@Observer
            activity.binding.navView.getOrCreateBadge(index).apply {
                isVisible = count > 0
                number = count
            }
        }.also { viewModel.notificationCount.observe(this, it) }
    }

    /** The screen's view model, under the name the strip and Bluetooth handlers use. */
    fun mainViewModel(): TabbedActivityViewModel = viewModel

    /** Keeps the tab pager in line with the tab lists. */
    val tabBarHelper: TabBarHelper by lazy { TabBarHelper(this) }

    /** Schedules the background config fetch, which also refreshes the notification settings. */
    fun scheduleNotification() {
        viewModel.scheduleConfigFetch()
    }

    /**
     * The tab the launching intent asks for (its action names the tab's key); the action is
     * cleared so the tab is opened only once.
     */
    fun consumeActiveTab(intent: Intent): String {
        val tab = intent.action.orEmpty()
        intent.action = null
        return tab
    }

    /** The key of the tab shown now; empty when the tabs are not known yet. */
    val latestTab: String
        get() = viewModel.tabFragmentProvider.fragmentRegistry.entries
            .firstOrNull { it.value == binding.viewPager.currentItem }?.key.orEmpty()

    /** Whether the link is one of the app's own links (partnerapp://...). */
    fun isAppUrl(uri: Uri?): Boolean = uri?.scheme == "partnerapp"

    /** Brings the navigation in line with the tab shown (checked item, first load time). */
    fun updateTabData() {
        updateNavigation()
    }

    companion object {
        const val DEFAULT_TAB = 0

        /** Request code of the Bluetooth permission request (permissionRequester). */
        const val BLUETOOTH_PERMISSION_REQUEST_CODE = 101

        /**
         * Stores an id for this device (the advertising id, or a generated one) when none is stored
         * yet. It looks the advertising id up, so it must not run on the main thread.
         */
        fun initDeviceId(context: Context) {
            if (PartnerSettings.appId.isBlank()) {
                PartnerSettings.putString("app_id", AppUtils.getAdvertisingId())
            }
        }
    }
}
