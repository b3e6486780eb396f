/*
 * Hosts the promo screens as a tabbed pager and routes in-screen actions and deep links between
 * them. onStubViewCreated reads the arguments and sets up the views: the tabs, the toolbar and
 * buttons, which depend on the redirection flag, and the FAB menu. It ends by drawing the tooltip
 * overlay and re-drawing it on each shared view-model event. The overlay's visibility follows the
 * hasTooltip flag on the shared view model, which this fragment sets from its arguments and clears
 * when the tooltip's positive button is tapped. Deep links choose a tab or open
 * CreatePromoFragment, and dialog buttons carrying a deeplink are sent back through
 * handleDeepLink.
 */
package com.application.services.partner.promos.view

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.TooltipBoxWithOverlayData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.databinding.PlayerTipBinding
import com.application.services.partner.promos.databinding.MultiLayoutBinding
import com.application.services.partner.promos.viewmodels.PromoSharedViewModel
import com.application.services.partner.promos.viewrenderers.CreateFirstPromoRvData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.fab.MenuFab
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.PartnerSettings
import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

class PromoHomeFragment : PromoTabsBaseFragment(), EditableChecker, PromoDialogListener, ItemActionListener {

    /**
     * Set to null in onDestroyView, and every access goes through ?., so callbacks that fire after
     * the view is destroyed do nothing.
     */
    var binding: MultiLayoutBinding? = null

    /**
     * Assigned in onStubViewCreated; calling updateTooltipOverlay before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolTipOverlayBinding: PlayerTipBinding
    var tooltipData: TooltipBoxWithOverlayData? = null
    var sharedViewModel: PromoSharedViewModel? = null

    /**
     * Read from "arg_redirection_val", which newInstance writes from forceBack.
     */
    private var isRedirection: Boolean = false

    /**
     * Whether popping back to the first back stack entry keeps that entry: it is kept when it is
     * the promo home itself (as the preview's pop does).
     */
    val keepBackStackRoot: Boolean
        get() = parentFragmentManager.backStackEntryCount > 0 &&
            parentFragmentManager.getBackStackEntryAt(0).name == "PromoHomeFragment"
    override fun getStubLayoutId(): Int =
        R.layout.promo_home_fragment

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        sharedViewModel = PromoSharedViewModel.get(activity)
        binding = MultiLayoutBinding.bind(view)
        toolTipOverlayBinding = PlayerTipBinding.bindTipLayout(view)
        // Whether the parcelable is present decides hasTooltip: present sets it true and keeps the
        // data, absent sets it false and the run block yields null.
        tooltipData = arguments?.getParcelable<TooltipBoxWithOverlayData>(
            "data_tooltip_box_overlay"
        )?.also {
            sharedViewModel?.hasTooltip = true

        } ?: kotlin.run {
            sharedViewModel?.hasTooltip = false
            null
        }

        binding?.contentView?.adapter = PromoPagerAdapter(this@PromoHomeFragment)
        isRedirection = arguments?.getBoolean("arg_redirection_val", false) ?: false
        // Links the tab strip to the pager, so selecting a tab moves the page and swiping moves
        // the tab.
        TabLayoutMediator(binding?.titleText as SushiTabLayout, binding?.contentView!!, PromoTabConfigurator()).attach()
        (binding?.titleText as? TabLayout)?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 is the second tab, the same page that the "promo-info" deep link and
                // menu item "0x1301" select.
                if (tab?.position == 1) {
                    AnalyticsEvent("track_performance_tab_tap", arrayOf("campaign_landing_page", PartnerSettings.getResId(), PartnerSettings.getUserId())).send()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        (binding?.listView as? Toolbar)?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Redirected entry shows primaryButton as a back action and hides loadingView and the FAB
        // menu. The normal entry removes the toolbar's navigation icon and uses loadingView to
        // toggle the BaseActivity drawer instead.
        if(isRedirection){
            binding?.loadingView?.visibility = View.GONE
            binding?.primaryButton?.visibility = View.VISIBLE
            binding?.secondaryButton?.visibility = View.GONE
            binding?.primaryButton?.setDebouncedClick{
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

        }else {
            (binding?.listView as? Toolbar)?.navigationIcon = null
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.primaryButton?.visibility = View.GONE
            binding?.loadingView?.setDebouncedClick {
                (activity as? BaseActivity)?.toggleDrawer()
            }
            binding?.secondaryButton?.visibility = View.VISIBLE
            // The list literal always holds three items, so takeIf passes and the let block below
            // always runs.
            val menuItems = arrayListOf(
                MenuFab.MenuItem(
                    title = AppContextHolder.mContext.resources.getString(R.string.promo_history),
                    subTitle = "",
                    menuId = "0x1301",
                ),
                MenuFab.MenuItem(
                    title = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.learn_more),
                    subTitle = "",
                    menuId = "0x1302",
                ),
                MenuFab.MenuItem(
                    title = AppContextHolder.mContext.resources.getString(R.string.faq_caps),
                    subTitle = "",
                    menuId = "0x1303",
                )
            ).takeIf { it.isNotEmpty() }
            menuItems?.let {
                // FAB item clicks are delivered to PromoFabMenuListener, which is given this
                // fragment.
                binding?.secondaryButton?.setupView(PromoFabMenuListener(this@PromoHomeFragment))
                binding?.secondaryButton?.setList(it)
            }
        }

        // Draws the overlay once for the initial state, then again on each event emitted while the
        // view lifecycle is active.
        updateTooltipOverlay()
        sharedViewModel?.event?.observe(viewLifecycleOwner) {
            updateTooltipOverlay()
        }
    }

    /**
     * When hasTooltip is true, the overlay is shown and bound: negative goes back, and positive
     * clears the flag and re-runs this method. That second run takes the else branch, hides the
     * overlay and raises the tab strip (pico spacing) and FAB (micro spacing) elevations.
     */
    fun updateTooltipOverlay() {
        val bc = toolTipOverlayBinding
        // If the overlay root is not found, its visibility is left unchanged.
        bc.rootLayout.findViewById<ConstraintLayout?>(com.application.services.partner.R.id.overlayRootLayout)?.visibility =
            if (sharedViewModel?.hasTooltip == true) View.VISIBLE else View.GONE

        if (sharedViewModel?.hasTooltip == true) {
            bc.tvTipTitle.setTextOrHide(tooltipData?.title)
            bc.tvTipDesc.setTextOrHide(tooltipData?.desc)
            bc.btnNegative.bindButton(tooltipData?.negBtnData)
            bc.btnNegative.setDebouncedClick {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            bc.btnPositive.bindButton(tooltipData?.posBtnData)
            bc.btnPositive.setDebouncedClick {
                sharedViewModel?.hasTooltip = false
                updateTooltipOverlay()
            }
        } else {
            (binding?.titleText as? TabLayout)?.elevation = AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_pico)
            (binding?.secondaryButton)?.elevation = AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_micro)
        }
    }

    /**
     * Wires each known child type to this fragment as its listener or deep-link router. Any other
     * child is passed to the cached fragment for the pager's current page.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        when (childFragment) {
            is PromoHistoryFragment -> childFragment.listener = this
            is PromoListFragment -> childFragment.listener = this
            is PromoTypeFragment -> childFragment.deepLinkRouter = this
            else -> (binding?.contentView?.adapter as? PromoPagerAdapter)?.fragmentCache?.get(binding?.contentView?.currentItem ?: -1)?.onAttachFragment(childFragment)
        }
    }

    /**
     * binding is cleared before super so nothing below keeps the destroyed views.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Adds the bottom-navigation campaign event after the base tracking.
     */
    override fun trackScreenView(simpleGetRank: Int, historicGetRank: Float?) {
        super.trackScreenView(simpleGetRank, historicGetRank)
        AnalyticsEvent("campaign_tap", arrayOf("bottom_navigation", PartnerSettings.getResId(), PartnerSettings.getUserId())).send()
    }

    /**
     * Uses the given Uri or, if null, one derived from the activity intent. If neither exists,
     * nothing happens, not even the super call.
     */
    override fun handleDeepLink(deepLink: Uri?, deepLinkSource: Bundle?) {
        val value = deepLink ?: activity?.intent?.let { io.perfmark.NavigationHelpers.deepLinkOf(it) }
        value?.apply {
            val type = pathSegments.takeIf { it.isNotEmpty() }?.run {
                if (scheme != null) {
                    getOrNull(0) ?: getOrNull(2)
                } else {
                    getOrNull(2)
                }
            }
            when (type) {
                "promo-info" -> {
                    // Posting defers the page change until the view's message queue runs; if the
                    // view is null, nothing is switched.
                    view?.post {
                        binding?.contentView?.currentItem = 1
                    }
                }
                "promo-create" -> {
                    // Missing parameters become empty strings, a blank promoId is also made empty,
                    // and defaultFill defaults to false.
                    val categoryType = getQueryParameter("type").orEmpty()
                    val promoId = getQueryParameter("promoId")?.takeIf { it.isNotBlank() }.orEmpty()
                    val defaultFill = getBooleanQueryParameter("defaultFill",false)
                    val source = getQueryParameter("category").orEmpty()
                    (activity as? BaseActivity)?.showFragment(
                        fragment = CreatePromoFragment.newInstance(source,categoryType,promoId, defaultFill)
                    )
                }
                else -> super.handleDeepLink(deepLink, deepLinkSource)
            }
        }
    }

    /**
     * Always posts an empty result under "result_update_res_growth_stats" to the parent, even when
     * there is nothing to pop. It then returns true only if a child back-stack entry was popped.
     */
    override fun isEditable(): Boolean {
        parentFragmentManager.setFragmentResult("result_update_res_growth_stats", androidx.core.os.bundleOf())
        return childFragmentManager.popBackStackImmediate()
    }

    override fun onItemChanged(data: ListItem?, viewId: Int, value: String?) {}

    /**
     * Tapping the create-first-promo row scrolls smoothly to the first tab; other rows are
     * ignored.
     */
    override fun onItemClicked(data: ListItem?, viewId: Int) {
        if(data is CreateFirstPromoRvData){
            binding?.contentView?.setCurrentItem(0,true)
        }
    }

    override fun showDialog(dialogData: DialogData) {
        // Returns without a dialog unless the fragment is at least STARTED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        MaterialDialog(
            context = requireContext(),
            title = dialogData.title?.takeIf { it.isNotBlank() },
            message = dialogData.subTitle?.takeIf { it.isNotBlank() },
        ).also { dialog ->
            dialog.setIcon(
                iconName = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.iconFontGlyph(dialogData.icon),
                color = dialogData.iconColor?.takeIf { it.isNotBlank() }?.let {
                    // An unparsable colour string is logged and yields null, so the theme-primary
                    // fallback below is used.
                    try {
                        Color.parseColor(it)
                    } catch (t: IllegalArgumentException) {
                        l0.J("MerchantLogger", "Error occured", t)
                        null
                    }
                } ?: run {
                    // Fall back to the theme's primary colour
                    val typedValue = TypedValue()
                    requireContext().theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
                    // The attribute may resolve to a colour resource or to an inline colour value;
                    // a zero resource id means data holds the colour itself.
                    if (typedValue.resourceId != 0) {
                        AppContextHolder.mContext.resources.getColor(typedValue.resourceId, AppContextHolder.mContext.theme)
                    } else {
                        typedValue.data
                    }
                }
            )

            // The background is set only when the string parses; on failure the dialog keeps its
            // default.
            dialogData.iconBckColor?.takeIf { it.isNotBlank() }?.let {
                try {
                    dialog.setBackgroundColor(Color.parseColor(it))
                } catch (t: IllegalArgumentException) {
                    l0.J("MerchantLogger", "Error occured", t)
                }
            }

            // The blue colour is passed only when the button has a deeplink; otherwise the colour
            // argument is null. A click with a deeplink re-enters handleDeepLink with a null
            // source, so "promo-info" and "promo-create" work from dialogs, and any other link
            // goes to super.
            dialogData.positiveBtn?.let { btnData ->
                dialog.setPositiveButton(btnData.text, AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.sushi_blue_500, AppContextHolder.mContext.theme).takeIf { !btnData.deeplink.isNullOrBlank() }, object : MaterialDialog.OnButtonClickListener {
                    override fun onClick(viewId: Int) {
                        if (!btnData.deeplink.isNullOrBlank()) {
                            handleDeepLink(btnData.deeplink?.run { Uri.parse(this) }, null)
                        }
                    }
                })
            }
            // Same colour rule and deeplink routing as the positive button.
            dialogData.negativeBtn?.let { btnData ->
                dialog.setNegativeButton(btnData.text, AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.sushi_blue_500, AppContextHolder.mContext.theme).takeIf { !btnData.deeplink.isNullOrBlank() }, object : MaterialDialog.OnButtonClickListener {
                    override fun onClick(viewId: Int) {
                        if (!btnData.deeplink.isNullOrBlank()) {
                            handleDeepLink(btnData.deeplink?.run { Uri.parse(this) }, null)
                        }
                    }
                })
            }
        }.show()
    }
    companion object {
        /**
         * The extra bundle is merged after forceBack is written, so an "arg_redirection_val" key
         * inside it overrides forceBack.
         */
        fun newInstance(forceBack: Boolean = false, bundle: Bundle? = null): PromoHomeFragment {
            return PromoHomeFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("arg_redirection_val",forceBack)
                    bundle?.let { putAll(it) }
                }
            }
        }
    }

    /**
     * Only menu id "0x1301" acts, selecting page 1; any other id is ignored.
     */
    private val viewAllClicked: (MenuFab.MenuItem) -> Unit = { item ->
        when (item.menuId) {
            "0x1301" -> { binding?.contentView?.currentItem = 1 }
        }
    }
}
