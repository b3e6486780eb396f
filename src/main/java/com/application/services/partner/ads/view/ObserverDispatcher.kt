/*
 * Implements one LiveData observer that sends each emitted value to the UI code of a single
 * screen, chosen by the integer kind given at construction. Each branch casts both target and the
 * incoming value to the types that branch expects, so the kind, the target object and the observed
 * LiveData must be paired to match or the casts throw. Most branches unpack a Resource: they
 * toggle a progress or list view by status, submit items to an adapter on SUCCESS and show a toast
 * on ERROR. Other branches drive empty-state views, tab layouts, dialogs, a pager or an animation.
 */
package com.application.services.partner.ads.view

import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.ads.viewmodels.AdsTabInfoType2
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.partner.data.model.common.bindButtonConfigs
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.offer.model.OfferCRUDResponse
import com.application.services.partner.offer.ui.trackoffer.ReloadHandler
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.promos.databinding.PromoCuratorBinding
import com.application.services.partner.promos.models.network.PopupBannerData
import com.application.services.partner.promos.view.CampaignContractFragment
import com.application.services.partner.promos.view.FAQFragment
import com.application.services.partner.promos.view.MenuItemSelectionFragment
import com.application.services.partner.promos.view.PopupDismissListener
import com.application.services.partner.promos.view.PromoHistoryFragment
import com.application.services.partner.promos.view.PromoHomeFragment
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.promos.view.PromoPopupDialog
import com.application.services.partner.promos.view.PromoTypeFragment
import com.application.services.partner.promos.view.fetchPagedListOfPromos
import com.application.services.partner.promos.viewmodels.promoListCtaRefCallback
import com.application.services.partner.promos.viewrenderers.PromoCuratorViewHolder
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ads.viewrenderers.AdCampaignCreationStatusRvData
import com.application.services.partner.ads.viewrenderers.TrendsTabRvData
import com.application.services.uikit.animations.ViewAnimations
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * target is the screen object this observer updates; kind picks which branch of onChanged reads
 * it, and any kind outside 0 to 16 treats target as a PromoCuratorBinding.
 */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * Called by LiveData with each new value; a value whose runtime type differs from what the
     * branch casts it to throws a ClassCastException here.
     */
    override fun onChanged(value: Any?) {
        // Only the branch matching kind runs; no branch falls through to another.
        when (kind) {
            0 -> (target as AdsCampaignCreationStatusFragment).let {
                // Expects a Resource whose data, on SUCCESS, is a Pair of list items and button
                // configs.
                val resource = value as Resource<*>
                // The companion is passed to let only to open a block; its value is ignored and
                // the block runs once per emission, as in the branches below.
                AdsCampaignCreationStatusFragment.Companion.let { _ ->
                    it.binding?.progressBar?.visibility =
                        if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                    // Loading and error statuses only change the progress bar in this branch;
                    // nothing else is shown for them.
                    if (resource.status == Resource.Status.SUCCESS) {
                        (resource.data as Pair<*, *>?)?.let { result ->
                            val adCampaignCreationStatusRvData = (result.first as Iterable<*>)
                                .filterIsInstance<AdCampaignCreationStatusRvData>()
                                .getOrNull(0)
                            // Only the first AdCampaignCreationStatusRvData found in the item list
                            // decides the flow; if none is present, paymentState reads as null and
                            // the else branch runs.
                            if (adCampaignCreationStatusRvData?.paymentState == "pending") {
                                // With a pending payment and a deeplink, navigation goes to that
                                // link; the elvis fallback runs when pendingDeeplink is null, or
                                // if the deeplink call itself yields null, since it tests the
                                // result of let.
                                adCampaignCreationStatusRvData?.pendingDeeplink?.let { deeplink ->
                                    androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(
                                        it,
                                        Uri.parse(deeplink),
                                        2
                                    )
                                } ?: run {
                                    // requireContext throws if the fragment is no longer attached
                                    // when this fallback runs.
                                    val context = it.requireContext()
                                    // The message text comes from the shared ResourceUtils
                                    // context, while the toast itself is shown with the fragment's
                                    // context.
                                    val message = ResourceUtils.mContext.resources
                                        .getString(com.application.services.partner.R.string.something_went_wrong)
                                    // Shows a generic error toast before leaving, since a pending
                                    // payment with no deeplink gives nothing to open.
                                    ViewUtils.showToast(
                                        com.application.services.partner.R.color.sushi_merchant_grey_800,
                                        context,
                                        message
                                    )
                                    // Replaces this screen with the DIY home, so the status list
                                    // is never submitted on this path.
                                    it.showFragmentInActivity(
                                        AdsDiyHomeFragment.newInstance(0)
                                    )

                                }
                            } else {
                                // Green is used only for the exact value "success"; every other
                                // state, including null when no status item exists, gets the
                                // orange background.
                                if (adCampaignCreationStatusRvData?.paymentState == "success")
                                    // Colours are resolved against the ResourceUtils theme rather
                                    // than the fragment's own theme.
                                    it.binding?.listView?.setBackgroundColor(
                                        ResourceUtils.mContext.resources.getColor(
                                            com.application.services.partner.R.color.sushi_green_500,
                                            ResourceUtils.mContext.theme
                                        )
                                    )
                                else
                                    it.binding?.listView?.setBackgroundColor(
                                        ResourceUtils.mContext.resources.getColor(
                                            com.application.services.partner.R.color.sushi_orange_500,
                                            ResourceUtils.mContext.theme
                                        )
                                    )

                                //update rv items
                                it.adapter?.submitList(result.first as List<ListItem>?)

                                (result.second as List<SushiButtonConfigs>?)?.let { buttonConfigs ->
                                    buttonConfigs.reversed()
                                    // One listener instance is shared by both buttons and receives
                                    // the full config list along with the fragment.
                                    val SushiButtonConfigsListener =
                                        CampaignStatusButtonListener(buttonConfigs, it)
                                    // Index 0 configures the primary button; an empty list hides
                                    // it. Example: a list with one config shows the primary button
                                    // and hides the secondary one.
                                    buttonConfigs.getOrNull(0)?.let { primaryConfigs ->
                                        it.binding?.primaryButton?.visibility = View.VISIBLE
                                        // bindButtonConfigs applies the config's appearance to the
                                        // button; the click listener is set separately below.
                                        it.binding?.primaryButton?.let { primaryButton ->
                                            // attach the primary button configs and on click action listener
                                            // to Primary button
                                            primaryButton.bindButtonConfigs(primaryConfigs)
                                        }
                                        it.binding?.primaryButton?.setOnClickListener(
                                            SushiButtonConfigsListener
                                        )
                                    } ?: kotlin.run {
                                        // Hiding here keeps a button from an earlier emission from
                                        // staying visible when the new list is shorter.
                                        it.binding?.primaryButton?.visibility = View.GONE
                                    }

                                    // Index 1 configures the secondary button; lists shorter than
                                    // two entries hide it.
                                    buttonConfigs.getOrNull(1)?.let { secondaryConfigs ->
                                        it.binding?.secondaryButton?.visibility = View.VISIBLE
                                        it.binding?.secondaryButton?.let { secondaryButton ->
                                            // attach the secondary button configs and on click action listener
                                            // to Secondary button
                                            secondaryButton.bindButtonConfigs(secondaryConfigs)
                                        }
                                        it.binding?.secondaryButton?.setOnClickListener(
                                            SushiButtonConfigsListener
                                        )
                                    } ?: kotlin.run {
                                        it.binding?.secondaryButton?.visibility = View.GONE
                                    }
                                }
                            }
                            // The impression is logged on every SUCCESS with a non-null pair, on
                            // the pending path as well, after navigation has started; campaignIds
                            // are joined with the default comma-and-space separator.
                            AnalyticsEvent(
                                "screen_impression",
                                arrayOf(
                                    "campaign_create_status_screen",
                                    it.campaignIdLazy,
                                    it.campaignIds?.joinToString(),
                                    adCampaignCreationStatusRvData?.paymentState
                                ),
                                isImpressionEvent = true
                            ).action()
                        }
                    }
                    // This registration runs on every emission handled here, whatever its status,
                    // observing connection state with a LiveDataObserver of kind 0 tied to the
                    // view lifecycle.
                    it.adsCreateStatusVM.connectionStateEvents.observe(
                        it.viewLifecycleOwner,
                        LiveDataObserver(it, 0)
                    )
                }
            }

            1 -> (target as AdsCampaignDetailFragment).let {
                // On SUCCESS, data is a Pair of the adapter position and the TrendsTabRvData that
                // holds its new content.
                val resource = value as Resource<*>
                AdsCampaignDetailFragment.Companion.let { _ ->
                    it.binding?.progressView?.visibility =
                        if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

                    if (resource.status == Resource.Status.SUCCESS) {
                        (resource.data as Pair<*, *>?)?.let { result ->
                            val position = (result.first as Number).toInt()
                            // currentList.get throws if position is outside the list; an item of
                            // another type gives null, so nothing is copied.
                            val item = it.adapter?.currentList?.get(position) as? TrendsTabRvData
                            // The existing list item is changed in place instead of being
                            // replaced, so the adapter keeps the same object.
                            item?.let { selectedItem ->
                                val trendResponse = result.second as TrendsTabRvData?
                                selectedItem.headerTitle = trendResponse?.headerTitle
                                // A null trendResponse sets every copied field to null.
                                selectedItem.tabTitles = trendResponse?.tabTitles
                                // Both the display interval and the raw time interval are copied,
                                // so the two stay consistent on the item.
                                selectedItem.displayTimeInterval =
                                    trendResponse?.displayTimeInterval
                                selectedItem.timeInterval = trendResponse?.timeInterval
                                // Chart data is the last field copied; all five fields are set
                                // before the rebind below.
                                selectedItem.listOfLineCharts =
                                    trendResponse?.listOfLineCharts
                            }
                            // Because the list object itself did not change, this explicit notify
                            // is what makes the row rebind with the new fields; it runs even when
                            // no field was copied.
                            it.adapter?.notifyItemChanged(position)
                        }
                    }
                    // Error toasts are shown only while the fragment still has a context; the
                    // message is converted with toString.
                    if (resource.status == Resource.Status.ERROR) {
                        it.context?.let { context ->
                            ViewUtils.showToast(
                                com.application.services.partner.R.color.sushi_merchant_grey_800,
                                context,
                                resource.message.toString()
                            )
                        }
                    }
                }
            }

            2 -> (target as AdsContractGuidelinesFragment).let {
                // On SUCCESS, data is a Pair of an optional toolbar title and the guideline list
                // items.
                val resource = value as Resource<*>
                AdsContractGuidelinesFragment.Companion.let { _ ->
                    it.binding?.listView?.visibility =
                        if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                    if (resource.status == Resource.Status.SUCCESS) {

                        // Falls back to the contract_guidelines string when data, or its first
                        // element, is null.
                        it.binding?.toolbar?.title =
                            (resource.data as Pair<*, *>?)?.first as String?
                                ?: ResourceUtils.mContext.resources.getString(R.string.contract_guidelines)
                        // mAdapter is non-null here, unlike the nullable adapters in other
                        // branches.
                        it.mAdapter.submitList((resource.data as Pair<*, *>?)?.second as List<ListItem>?)
                    } else if (resource.status == Resource.Status.ERROR) {

                        //show error
                        (resource.message as? String)?.takeIf { it.isNotBlank() }
                            ?.let { errorMessage ->
                                it.context?.let { context ->
                                    ViewUtils.showToastMessage(
                                        context,
                                        errorMessage
                                    )
                                }
                            }
                    }
                }
            }

            3 -> (target as AdsCreateBudgetFragment).let {
                // The value is the list of budget tabs; tab setup happens only when more than one
                // is present.
                val response = value as List<AdsTabInfoType2>
                AdsCreateBudgetFragment.Companion.let { _ ->
                    if (response.size > 1) {
                        // The list is known to be non-empty at this point, so the let always runs.
                        response.ifEmpty { null }?.let { items ->
                            it.binding?.tabLayout?.visibility = View.VISIBLE
                            it.binding?.let { binding ->
                                val tabLayout = binding.tabLayout
                                // Adding tabs
                                for (item in items.reversed()) {
                                    // Tabs are built in reverse list order, so the last item
                                    // becomes the first tab.
                                    val tab = tabLayout.newTab()
                                    // Each tab inflates view_timings_tab; if its root is not a
                                    // SushiTextView, the text and selection updates below are
                                    // skipped.
                                    tab.setCustomView(com.application.services.partner.R.layout.view_timings_tab)
                                    val tabText =
                                        tab.customView as? SushiTextView
                                    // The tab carries its tabId as its tag.
                                    tab.tag = item.tabId
                                    tabText?.isSelected = item.tabId == it.viewModel?.selectedTab
                                    // Only the first tab visited claims a blank selection; a null
                                    // tabId stores a blank string, so the next tab claims it
                                    // instead.
                                    if (it.viewModel?.selectedTab?.isBlank() == true) {
                                        it.viewModel?.selectedTab = item.tabId ?: ""
                                    }
                                    // Sets the label only when the custom view is a SushiTextView.
                                    tabText?.text = item.title
                                    // Adding with the second argument true selects that tab; since
                                    // BudgetTabListener is attached only after the loop, this
                                    // initial selection does not reach it.
                                    tabLayout.addTab(tab, item.tabId == it.viewModel?.selectedTab)
                                }
                                // Tab selection listener, attached once all tabs are added
                                tabLayout.addOnTabSelectedListener(BudgetTabListener(tabLayout, it))
                            }

                            // Sends one fetch per tag, each using the view model's current
                            // pageIndex as an Int, which is null when pageIndex is null.
                            if (it.viewModel?.tags?.isNotEmpty() == true) {
                                it.viewModel?.tags?.forEach { tag ->
                                    it.viewModel?.let { vm ->
                                        vm.fetchMoreAdsBudgets(
                                            currentPage = vm.pageIndex?.toInt(),
                                            tab = tag.tabId
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // With zero or one tab, the tab strip is hidden and no listener is
                        // attached.
                        it.binding?.tabLayout?.visibility = View.GONE
                        // The single tab becomes the selection; an empty list stores a blank
                        // string.
                        it.viewModel?.selectedTab = response.lastOrNull()?.tabId ?: ""
                    }
                }
            }

            4 -> (target as AdsCreatePreviewFragment).let {
                // A null value does nothing; a non-null dialog closes the current screen and then
                // shows the dialog.
                val qrcodeData = value as DialogData?

                AdsCreatePreviewFragment.Companion.let { _ ->
                    qrcodeData?.let { data ->
                        it.activity?.onBackPressed()
                        // The back press runs for every non-null value, but the dialog is shown
                        // only once per DialogData, because marking it consumed stops a
                        // redelivered value from showing it again.
                        if (data.isConsumed.not()) {
                            data.markConsumed()
                            // requireContext is read after the back press, so it needs the
                            // fragment to still be attached.
                            data.showDialog(it.requireContext(), null)
                        }
                    }
                }
            }

            5 -> (target as AdsFAQFragment).let {
                // State 3 shows the FAQ empty message; any other state, including null, goes to
                // updateContent with a retry action.
                val state = value as Int?

                AdsFAQFragment.Companion.let { _ ->
                    if (state != null && state == 3) {
                        // The title is resolved from the fragment's own resources.
                        it.binding?.noContentView?.updateContent(
                            state = 3,
                            title = it.getString(R.string.no_faq),
                        )
                    } else
                        it.binding?.noContentView?.updateContent(state) {
                            (target as AdsFAQFragment).viewModel.fetchFaq()
                        }
                }
            }

            6 -> (target as AdsHistoryFragment).let {
                // State 3 shows the empty history view with a subtitle and a create-first-promo
                // button image.
                val state = value as Int?

                AdsHistoryFragment.Companion.let { _ ->
                    if (state != null && state == 3)
                        // Any other state, including null, falls to the else branch, whose retry
                        // lambda builds an AdsHistoryRetryAction and invokes it with 0.
                        it.binding?.noContentView?.updateContent(
                            state = 3,
                            title = it.getString(R.string.no_running_ads),
                            subTitle = it.getString(R.string.no_running_ads_subtitle),
                            buttonResId = R.drawable.create_first_promo,
                        )
                    else
                        it.binding?.noContentView?.updateContent(state) {
                            // Retrying loads the history again.
                            AdsHistoryRetryAction(target as AdsHistoryFragment)(0)
                        }
                }
            }

            7 -> (target as AdsHomeFragment).let {
                // On SUCCESS, data is a Pair; only its second element is sent to the adapter.
                val resource = value as Resource<*>
                AdsHomeFragment.Companion.let { _ ->
                    it.binding?.progressBar?.visibility =
                        if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                    // Error messages are shown only when they are non-blank strings and the
                    // fragment has a context.
                    if (resource.status == Resource.Status.SUCCESS) {

                        //update rv items
                        (resource.data as Pair<*, *>?)?.let { result ->
                            it.adapter?.submitList(result.second as List<ListItem>?)
                        }
                    } else if (resource.status == Resource.Status.ERROR) {

                        //show error
                        (resource.message as? String)?.takeIf { it.isNotBlank() }
                            ?.let { errorMessage ->
                                it.context?.let { context ->
                                    ViewUtils.showToastMessage(
                                        context,
                                        errorMessage
                                    )
                                }
                            }
                    }
                }
            }

            8 -> (target as AdsTrackingFragment).let {
                // Only true triggers a reload; false and null are ignored.
                val reload = value as Boolean?

                AdsTrackingFragment.Companion.let { _ ->
                    if (reload == true)
                        // fetchCampaignList is skipped when the fragment has no view model.
                        it.viewModel?.fetchCampaignList()
                }
            }

            9 -> (target as TrackOffersFragment).let {
                // The value is cast without a null check, so a null emission fails the cast.
                val response = value as OfferCRUDResponse

                // Any dialog in the response is shown with a ReloadHandler for this fragment.
                TrackOffersFragment.Companion.let { _ ->
                    val qrcodeData = response.dialog
                    // A response without a dialog shows nothing but still logs the event below.
                    qrcodeData?.let { data ->
                        data.showDialog(
                            it.requireContext(), it, reloadHandler = ReloadHandler(it)
                        )
                    }
                    // Logged on every emission, tagged with the restaurant id from AppPreferences
                    // and the offer id.
                    AnalyticsEvent(
                        "track_offers_stop_success",
                        arrayOf(
                            "growth_track_offers_page",
                            AppPreferences.resId,
                            it.viewModel.offerId
                        )
                    ).action()
                }
            }

            10 -> (target as CampaignContractFragment).let {
                // Here, unlike kinds 0 to 2, SUCCESS data is the item list itself rather than a
                // Pair.
                val resource = value as Resource<*>
                CampaignContractFragment.Companion.let { _ ->
                    it.binding?.progressBar?.visibility =
                        if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                    // Loading toggles the progress bar; the list is replaced only on SUCCESS.
                    if (resource.status == Resource.Status.SUCCESS) {
                        // A null list is passed to submitList as is.
                        it.mAdapter.submitList(resource.data as List<ListItem>?)
                    } else if (resource.status == Resource.Status.ERROR) {

                        //show error
                        (resource.message as? String)?.takeIf { it.isNotBlank() }
                            ?.let { errorMessage ->
                                ViewUtils.showToastMessage(
                                    it.requireContext(),
                                    errorMessage
                                )
                            }
                    }
                }
            }

            11 -> (target as FAQFragment).let {
                // SUCCESS data is the FAQ item list itself.
                val resource = value as Resource<*>
                FAQFragment.Companion.let { _ ->
                    it.binding?.listView?.visibility =
                        if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                    // The list view is visible only while the status is LOADING.
                    if (resource.status == Resource.Status.SUCCESS) {
                        // FAQ items go to mAdapter in the order received.
                        it.mAdapter.submitList(resource.data as List<ListItem>?)
                    } else if (resource.status == Resource.Status.ERROR) {

                        //show error
                        (resource.message as? String)?.takeIf { it.isNotBlank() }
                            ?.let { errorMessage ->
                                ViewUtils.showToastMessage(
                                    it.requireContext(),
                                    errorMessage
                                )
                            }
                    }
                }
            }

            12 -> (target as MenuItemSelectionFragment).let {
                // Every emission starts the animation, whatever the value.
                val response = value as Boolean?
                MenuItemSelectionFragment.Factory.let { _ ->
                    ViewAnimations.createAnimator(it.binding?.animatedView).start()
                }
            }

            13 -> (target as PromoHistoryFragment).let {
                // State 3 shows the empty promo history view; any other state, including null,
                // gets a retry action.
                val state = value as Int?

                PromoHistoryFragment.Companion.let { _ ->
                    if (state != null && state == 3)
                        // The empty view uses the create-first-promo image as its button.
                        it.binding?.noContentView?.updateContent(
                            state = 3,
                            title = it.getString(R.string.no_promos_to_show),
                            buttonResId = R.drawable.create_first_promo
                        )
                    else
                        it.binding?.noContentView?.updateContent(state) { _ ->
                            it.fetchPagedListOfPromos(true)
                        }
                }
            }

            14 -> (target as PromoHomeFragment).let {
                // Only true moves the pager; false and null leave it unchanged.
                val response = value as Boolean?

                PromoHomeFragment.Companion.let { _ ->
                    if (response == true) {
                        // Smooth-scrolls the pager to page index 1.
                        it.binding?.viewPager?.setCurrentItem(1, true)
                    }
                }
            }

            15 -> (target as PromoListFragment).let {
                // State 3 shows the content view with an empty title; other states get a retry
                // action.
                val state = value as Int?

                PromoListFragment.Companion.let { _ ->
                    if (state != null && state == 3) {
                        it.binding?.noContentView?.updateContent(
                            state = 3,
                            title = "",
                        )
                    } else {
                        // Retry calls promoListCtaRefCallback on the view model.
                        it.binding?.noContentView?.updateContent(state) { _ ->
                            it.viewModel.promoListCtaRefCallback()
                        }
                    }
                }
            }

            16 -> (target as PromoTypeFragment).let {
                // A nullable PopupBannerData is passed to the dialog as is, and each emission
                // creates a new dialog.
                val popupData = value as PopupBannerData?

                PromoTypeFragment.Companion.let { _ ->
                    PromoPopupDialog(
                        it.requireContext(), popupData, it.deepLinkRouter
                    ).let { dialog ->
                        val currentTimestamp = System.currentTimeMillis()
                        // The timestamp is taken once, before the dialog is shown, and given to
                        // the dismiss listener.
                        dialog.setOnDismissListener(PopupDismissListener(currentTimestamp))

                        // show needs the fragment's context, which requireContext above demands.
                        dialog.show()
                    }
                }
            }

            else -> {
                (target as PromoCuratorBinding).let {
                    // The value is cast to a non-null Boolean, so a null emission fails here.
                    val tab = value as Boolean
                    // DEFAULT_INDEX only opens the block; the content view is shown when the value
                    // is true and hidden when it is false.
                    PromoCuratorViewHolder.DEFAULT_INDEX.let { _ ->
                        it.contentView?.visibility = if (tab) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
