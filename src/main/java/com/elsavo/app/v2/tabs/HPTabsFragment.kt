/*
 * Hosts a bottom-tab screen: a ViewPager2 whose pages are built per tab type, and a TabLayout
 * whose custom tab views are restyled as selection changes, both driven by an activity-scoped
 * HPTabsVM. onViewCreated gets the view model, registers observers for its tab, visibility, text,
 * finish, redirect and toast events, then readies the pager, loads the fragment arguments, reports
 * whether notifications are enabled and fetches the tabs. Selecting a tab stores the matching Tab
 * on the view model's HPTabsInteractor and sends that tab's tracking params. The view model must
 * be assigned before setupTabs, the selection listener or the adapter run, since all of them read
 * viewModel.
 */
package com.elsavo.app.v2.tabs

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.elsavo.app.databinding.TabPagerBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.GenericVideoTrackingParams
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.creditonboarding.CreditOnboardFragment
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.navigationview.HPAccountFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderlising.HPOrderListingFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.wallet.HPWalletFragment
import com.elsavo.app.v2.webpage.HPWebPageFragment
import kotlin.reflect.KClass

class HPTabsFragment : BaseHPFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TabPagerBinding
    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so it is shared with other
     * fragments of the same activity. The overrides below throw if they are called before that
     * assignment.
     */
    private lateinit var viewModel: HPTabsVM
    /**
     * Replaced by a new adapter each time setupTabs runs; stays null until then.
     */
    var tabsAdapter: TabsPagerAdapter? = null
    /**
     * One listener object per fragment, registered on the tab layout in setupTabs.
     */
    val tabSelectedListener = TabSelectionListener()

    override fun bindTabInteractor(
            cls: KClass<HPTabsInteractor.Tab>?
    ) {
        // A null class leaves the current interactor binding untouched.
        cls ?: return
        viewModel.bindInteractor(cls)
    }

    override fun onScreenEvent(type: String) {
        // Every screen event refetches the tabs, whatever its type string.
        viewModel.fetchTabs()
    }

    override fun handleRefreshEvent(refreshSeries: String?) {
        viewModel.onRefreshScreenObserver(refreshSeries)
    }

    override fun getViewModels(): List<HPTabsVM> {
        return listOf(viewModel)
    }

    /**
     * Readies the pager and the tab strip before [viewModel] publishes its tabs (TabsChangeObserver
     * then fills them), and shows what the view model reports as a base view model (its errors,
     * redirections and loader; its toasts have their own observer).
     */
    private fun setupTabs(viewModel: HPTabsVM) {
        tabsAdapter = TabsPagerAdapter(this)
        binding.viewPager.adapter = tabsAdapter
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        // A null loading value counts as not loading, so the dialog is dismissed.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss()
        }
    }
    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Selected tabs must carry a custom view; the non-null assertion throws otherwise.
            updateTabStyle(tab?.customView!!, true)
            // The tab position indexes a freshly built tab list, so buildTabs() must return tabs
            // in the same order as the strip; for example, selecting position 2 stores
            // buildTabs()[2].
            val index = tab!!.position
            (viewModel.interactor as HPTabsInteractor).selectedTab =
                (viewModel.interactor as HPTabsInteractor).buildTabs()[index]
            (viewModel.interactor as HPTabsInteractor).selectedTab?.bottomTab?.action?.trackingParams?.let {
                AnalyticsTracker.trackClickEvent(it)
            }

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Only the style is reset; selectedTab keeps the last selected tab until another is
            // selected.
            updateTabStyle(tab!!.customView!!, false)
        }

        /**
         * Reselecting does nothing: no restyle and no tracking event.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private fun updateTabStyle(view: View, isSelected: Boolean) {
        val tabHiv: HPImageView = view.findViewById(R.id.tab_hiv)
        val tabHtv: HPTextView = view.findViewById(R.id.tab_htv)
        val tagHitv: HPIconTextView = view.findViewById(R.id.tag_hitv)
        // A view whose tag is not a TabsInfo is left unstyled. The position tag must be an Int, or
        // the cast throws.
        val info = view.tag as? HPTabsInteractor.TabsInfo ?: return
        val position = view.getTag(R.string.bottom_tab_position) as Int

        // bottomTab may be null, so every value taken from it below may be null too.
        val tab = info.tabs[position].bottomTab
        val image = if (isSelected) tab?.selectedImage else tab?.image
        // Loading through the application context ties the Glide request to the application rather
        // than to this fragment.
        Glide.with(requireContext().applicationContext).load(image).into(tabHiv)

        val tabBadge = tab?.badge?.text
        val tabBadgeColor = tab?.badge?.textColor
        val tabBadgeBgColor = tab?.badge?.bgColor
        // True only when the badge text has at least one non-blank character.
        val closeText = tab?.badge?.text.isNullOrBlank().not()

        // All four corners of the badge use the same 8f radius.
        tagHitv.bindCta(
                text = tabBadge,
                textColor = tabBadgeColor,
                bgColor = tabBadgeBgColor,
                leftCornerRadius = 8f,
                rightCornerRadius = 8f,
                bottomRightRadius = 8f,
                bottomLeftRadius = 8f,
                closeText = closeText
        )
        tabHtv.text = tab?.title

        // Either state falls back to text_color_type7 when parseColorOrNull returns null for its
        // color, so a missing selectedTitleColor shows a selected tab in the same color as a
        // missing titleColor.
        tabHtv.setTextColor(
                if (isSelected) ViewUtils2.parseColorOrNull(info.selectedTitleColor)
                        ?: resources.getColor(
                                R.color.text_color_type7
                        )
                else
                    (ViewUtils2.parseColorOrNull(info.titleColor)
                            ?: resources.getColor(R.color.text_color_type7))
        )

        // Selected tabs use the semibold font and other tabs the medium one.
        tabHtv.typeface = ResourcesCompat.getFont(
                requireContext(),
                if (isSelected) R.font.ginger_semibold else R.font.ginger_medium
        )

    }

    /**
     * Builds one page fragment per entry of tabList, picking the fragment class and its arguments
     * by the Tab subtype.
     */
    inner class TabsPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

        var tabList: List<HPTabsInteractor.Tab>? = null

        override fun getItemCount(): Int {
            // Until tabList is assigned the pager has no pages.
            return tabList?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            val tabs = (viewModel.interactor as HPTabsInteractor)
            // createFragment is only called for positions below getItemCount, so tabList is
            // non-null here.
            val tab = tabList!![position]
            val arguments = fragment.arguments
            val bottomTab = tab.bottomTab
            // The when has no else branch, so it compiles only while it covers every Tab subtype;
            // a new subtype needs its own branch here.
            return when (tab) {
                is HPTabsInteractor.Tab.HomeTab -> {
                    // The home page is given the host fragment's arguments as they are.
                    HPHomeFragment().apply { this.arguments = arguments }
                }

                is HPTabsInteractor.Tab.ElsavoCreditsTab -> {
                    // Host arguments are copied first so that the back-button flag put after them
                    // overrides any value they carry.
                    val args = Bundle()
                    if (arguments != null) {
                        args.putAll(arguments)
                    }
                    args.putBoolean("SHOW_BACK_BUTTON", false)
                    HPWalletFragment().apply {
                        this.arguments = args
                    }
                }

                is HPTabsInteractor.Tab.WebViewTab -> {
                    val args = Bundle()
                    // This page ignores the host arguments and takes its arguments from the action
                    // data JSON; with no action data it gets only the back-button flag.
                    bottomTab?.action?.actionData?.toJsonString()?.let { json ->
                        args.putAll(RedirectionController.parseToBundle(json))
                    }
                    args.putBoolean("SHOW_BACK_BUTTON", false)
                    HPWebPageFragment().apply {
                        this.arguments = args
                    }
                }

                is HPTabsInteractor.Tab.OrderHistoryTab -> {
                    val args = Bundle()
                    arguments?.let { _ ->
                        args.putAll(arguments)
                    }
                    args.putBoolean("SHOW_BACK_BUTTON", false)
                    HPOrderListingFragment().apply { this.arguments = args }
                }

                is HPTabsInteractor.Tab.MyListTab -> {
                    val args = Bundle()
                    // The endpoint comes from the "Endpoint" field of the action data; missing
                    // action data gives a null endpoint string.
                    val jObj = bottomTab?.action?.actionData?.asJsonObject
                    args.putString(
                            "intent_api_endpoint", jObj?.get("Endpoint")?.asString)
                    // Each page type reads its own flag key, so the key spellings differ between
                    // branches ("SHOW_BACK_BUTTON", "show_back_icon", "show_back_button").
                    args.putBoolean("show_back_icon", false)
                    HPListingFragment().apply { this.arguments = args }
                }

                is HPTabsInteractor.Tab.AccountTab -> {
                    // The account page gets no arguments at all.
                    HPAccountFragment().apply {
                        this.arguments = null
                    }
                }

                is HPTabsInteractor.Tab.CreditLimitTab -> {
                    val args = Bundle()
                    if (arguments != null) {
                        args.putAll(arguments)
                    }
                    args.putBoolean("show_back_button", false)
                    HPCreditFragment().apply { this.arguments = args }
                }
                is HPTabsInteractor.Tab.CreditIntroTab ->{
                    // The onboarding page gets no arguments.
                    CreditOnboardFragment()
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated through the themed inflater from the base fragment.
        binding = TabPagerBinding.inflate(getThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so later views of this fragment get the same view model instance
        // back.
        viewModel = requireActivity().run {
            ViewModelProvider(this)[HPTabsVM::class.java]
        }
        viewModel.redirectEvent.observe(viewLifecycleOwner, RedirectLambda(this))
        viewModel.tabsChangeEvent.observe(viewLifecycleOwner, TabsChangeObserver(this, 0))
        viewModel.tabsVisibilityEvent.observe(viewLifecycleOwner, TabsVisibilityObserver(this, 0))
        viewModel.tabTextEvent.observe(viewLifecycleOwner, TabTextObserver(this, 0))
        viewModel.finishEvent.observe(viewLifecycleOwner, TabsFinishObserver(this, 0))
        viewModel.tabsChangeSecondEvent.observe(
                viewLifecycleOwner,
                TabsChangeObserver(this,1)
        )
        viewModel.tabsVisibilityEvent2.observe(viewLifecycleOwner, TabsVisibilityObserver(this,1))
        viewModel.tabTextSecondEvent.observe(viewLifecycleOwner, TabTextObserver(this,1))
        viewModel.finishSecondEvent.observe(viewLifecycleOwner, TabsFinishObserver(this,1))
        viewModel.tabsChangeThirdEvent.observe(
                viewLifecycleOwner,
                TabsChangeObserver(this, 2)
        )
        viewModel.finishAffinityEvent.observe(viewLifecycleOwner, FinishAffinityLambda(this))
        viewModel.toastEvent.observe(viewLifecycleOwner, ToastLambda(this))
        // Runs after viewModel is assigned, because it observes the view model's error and loading
        // events and the adapter reads viewModel.interactor.
        setupTabs(viewModel)
        // Arguments are loaded before fetchTabs at the end of this method.
        viewModel.loadArguments(arguments)
        activity?.let {
            val notificationManager = NotificationManagerCompat.from(it)
            // The app-wide setting is checked first; channels are only inspected when it reports
            // enabled.
            var isNotificationEnabled = notificationManager.areNotificationsEnabled()
            // notifications count as disabled when any channel or channel group is blocked
            if (isNotificationEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = it.getSystemService(NotificationManager::class.java)
                for (channel in notificationManager.notificationChannels) {
                    if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                        isNotificationEnabled = false
                        break
                    }
                    // From API 28 a blocked channel group also counts as disabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val channelGroup =
                            notificationManager.getNotificationChannelGroup(channel.group)
                        if (channelGroup != null && channelGroup.isBlocked) {
                            isNotificationEnabled = false
                            break
                        }
                    }
                }
            }
            // Reported as the plain string "enabled" or "disabled".
            val status = if (isNotificationEnabled) "enabled" else "disabled"

            val trackingParams = GenericVideoTrackingParams(
                "notification",
                null,
                "app_open",
                status
            ).toJsonString()

            // The event is sent only when the params serialize to a non-null string.
            trackingParams?.let { tp ->
                AnalyticsTracker.trackAction(tp)
            }
        }
        // Tabs are also refetched on every screen event through onScreenEvent.
        viewModel.fetchTabs()
    }

    companion object
}
