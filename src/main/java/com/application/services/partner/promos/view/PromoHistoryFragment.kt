/*
 * Shows a paged, filterable list of promos and sends each status change a user picks through an
 * OTP bottom sheet. onStubViewCreated builds the adapter and list, wires the toolbar, swipe
 * refresh and filter button, observes the view model's promo results and connection events, then
 * starts the first load. A status-button tap either opens a PromoReasonsFragment, when the button
 * carries reasons, or goes straight to showOtpVerification. showOtpVerification fills the
 * activity-scoped OTP view model, shows the sheet and observes its result. Child detail and
 * reasons fragments are linked back to this fragment in onAttachFragment, and openPromoDetail
 * writes an update response into the adapter row and raises the shared promosUpdated flag.
 */
package com.application.services.partner.promos.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.MerchantApp
import com.application.services.partner.R as PartnerR
import com.application.services.partner.ads.view.AdsClickDispatcher
import com.application.services.partner.ads.view.FragmentClickListener
import com.application.services.partner.ads.view.FragmentLiveDataObserver
import com.application.services.partner.ads.view.ListenerDispatcher
import com.application.services.partner.ads.view.ObserverDispatcher
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.promos.curator.DeliveryPromoCurator
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.databinding.AdsBillingBinding
import com.application.services.partner.promos.models.network.deliverypromos.Reason
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.promos.utils.GrowthUtils
import com.application.services.partner.promos.viewmodels.BaseDeliveryPromoVM
import com.application.services.partner.promos.viewmodels.getDeliveryPromoDetail
import com.application.services.partner.promos.viewmodels.otpReference
import com.application.services.partner.promos.viewmodels.PromoHistoryVM
import com.application.services.partner.promos.viewmodels.PromoSharedViewModel
import com.application.services.partner.promos.viewmodels.PromoVerificationViewModel
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewrenderers.CreateFirstPromoRenderer
import com.application.services.partner.promos.viewrenderers.PromoItemRenderer
import com.application.services.partner.promos.viewrenderers.PromoSelectionListener
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.setCallback
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.DividerItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.LoadMoreViewHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class PromoHistoryFragment : PromoBaseFragment(), PromoFilterBottomSheet.FilterApplyListener,
    ListAdapter.ListAdapterCallback, PromoSelectionListener, PromoNavigator, EditableChecker,
    PromoActions, OtpVerificationBottomSheet.OtpViewModelHost {

    companion object {
        /**
         * Used both as the source passed to the OTP bottom sheet and as the second field of the
         * CuratorEventData built in getReasonSelectorData.
         */
        private const val OTP_SOURCE = "campaign_history_page"
    }

    /**
     * Assigned in onStubViewCreated. getReasonSelectorData, openPromoDetail and onPromoSelected
     * read its currentList, so calling them before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ListAdapter
    /**
     * Null outside the view's lifetime, so every use goes through a safe call.
     */
    var binding: AdsBillingBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...) and set in onStubViewCreated;
     * while it is null, loads, filtering and load-more checks do nothing.
     */
    var viewModel: PromoHistoryVM? = null
    /**
     * Only openPromoDetail uses it, to show the dialog from an update response; when it is null
     * that dialog is skipped.
     */
    var listener: PromoDialogListener? = null

    @get:JvmName("otpViewModelValue") // the lazy getter must not share getOtpViewModel()'s JVM name
    private val otpViewModel: PromoVerificationViewModel? by lazy {
        // Built from the host activity on first access, so the fragment must be attached by then.
        // getOtpViewModel hands this same instance to the OTP bottom sheet.
        PromoVerificationViewModel.Factory.forActivity(activity)
    }
    private val sharedViewModel: PromoSharedViewModel? by lazy {
        // openPromoDetail sets its promosUpdated to true after a promo row changes.
        PromoSharedViewModel.Factory.forActivity(activity)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        // A detail fragment gets this fragment as its promoRepository, which serves
        // getPromoLiveData.
        if (childFragment is PromoDetailFragment) {
            childFragment.promoRepository = this
        } else if (childFragment is PromoReasonsFragment) {
            // A reasons fragment reports to the detail fragment if one is attached under the tag
            // "PromoDetailFragment", otherwise to this fragment. Reasons opened from the detail
            // screen therefore go back to that screen.
            childFragment.viewModel = childFragmentManager.findFragmentByTag("PromoDetailFragment") as? PromoDetailFragment
                ?: this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        binding = null
    }

    override fun getStubLayoutId(): Int {
        return R.layout.fragment_promo_history
    }

    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before anything else in this method because the renderer list, the observers and
        // the first load all read it.
        viewModel =
            ViewModelProvider(this, PromoViewModelFactory(MerchantApp.getInstance())).get(
                PromoHistoryVM::class.java
            )
        binding = AdsBillingBinding.bind(view)
        val items: ArrayList<ItemViewBinder<*, *>> = ArrayList<ItemViewBinder<*, *>>()
            .apply {
                // Both renderers are registered only when otpReference is non-null; otherwise the
                // adapter starts with no binders. buildPromoItems checks the same condition.
                if (viewModel?.otpReference != null) {
                    add(CreateFirstPromoRenderer(null))
                    add(PromoItemRenderer(this@PromoHistoryFragment))
                }
            }
        mAdapter = ListAdapter(items).apply {
            setCallback(this@PromoHistoryFragment)
        }
        binding?.list?.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    orientation = LinearLayoutManager.VERTICAL
                ) { p -> adapter?.let { p == it.itemCount - 1 } ?: false }
                    .apply {
                        divider =
                            AppContextHolder.mContext.resources.getDrawable(
                                PartnerR.drawable.z_divider,
                                AppContextHolder.mContext.theme
                            )
                    }
            )
            setHasFixedSize(true)
            // With no item animator, notifyItemChanged in openPromoDetail redraws a row without a
            // change animation.
            itemAnimator = null
            adapter = mAdapter
        }
        binding?.toolbar?.setNavigationOnClickListener(FragmentClickListener(this, 6))
        binding?.swipeRefresh?.setOnRefreshListener(ListenerDispatcher(this, 5))
        binding?.btnFilter?.setOnClickListener(AdsClickDispatcher(this, 8))
        renderFilterChips()
        viewModel?.promosResult?.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 14))
        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner, ObserverDispatcher(this, 13))
        // Marks this as a normal load, as opposed to the LOAD_MORE state set in onLoadMore, before
        // the first refresh.
        viewModel?.loadState = LoadState.NORMAL
        viewModel?.refreshPromos()
    }

    override fun onFiltersApplied(filters: ArrayList<FilterTypeItem.FilterCheckBoxItem>) {
        // Index 0 of the chip row is kept and every chip after it is removed; with childCount 4,
        // views 1 to 3 go. The !! means the binding must exist when filters are applied.
        binding?.rvFiltersList?.removeViews(1, binding?.rvFiltersList?.childCount!! - 1)
        viewModel?.selectedFilters = filters
        viewModel?.filterPromosList()
        renderFilterChips()
    }

    private fun renderFilterChips() {
        // An empty filter list clears the chips and stops. A null list does not clear them, and
        // forEach then adds nothing.
        if (viewModel?.selectedFilters != null && viewModel?.selectedFilters?.isEmpty()!!) {
            binding?.rvFiltersList?.apply { removeViews(1, childCount - 1) }
            return
        }
        // hzPadding becomes each chip's corner radius and, through cornerRadius, also the gap
        // before the cross icon. textPadding sets the left and right padding.
        val hzPadding = AppContextHolder.mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_mini)
        val textPadding = AppContextHolder.mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base)
        viewModel?.selectedFilters?.forEach { filter ->
            binding?.rvFiltersList?.apply {
                addView(ZButton(requireContext()).apply {
                    text = filter.title
                    setButtonDimension(1)
                    cornerRadius = hzPadding
                    // Cross icon drawn after the chip text
                    val iconDrawable = com.zomato.sushilib.atoms.drawables.SushiIcons.Builder(context).run {
                        setText(AppContextHolder.mContext.resources.getString(PartnerR.string.iconfont_cross))
                        // The icon takes the button's current text size, so the cross matches the
                        // chip text.
                        setTextSize(textSize.toInt())
                        drawable
                    }
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    setPadding(textPadding, paddingTop, textPadding, paddingBottom)
                    compoundDrawablePadding = cornerRadius
                    setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null)
                    setOnDebouncedClickListener {
                        // Clears the filter's selection, replaces the view model's list with a
                        // copy that omits this filter, and filters again. The chip is removed from
                        // the row even when the view model is null.
                        viewModel?.let { vm ->
                            filter.isSelected = false
                            vm.selectedFilters = vm.selectedFilters?.minus(filter)
                            vm.filterPromosList()
                        }

                        binding?.rvFiltersList?.removeView(it)
                    }
                })
            }
        }
    }

    override fun onStatusButtonClicked(status: String?, item: PromoCuratorItem, position: Int, buttonIndex: Int) {
        // The bucketed status is passed on as the action type and later reaches the OTP view model
        // as its sourceType.
        val actionType = GrowthUtils.toBucket(status)
        val buttonDisplayItem = item.statusButtons?.getOrNull(buttonIndex)
        // Buttons of type REASON first ask for a reason when reasons are available
        if (buttonDisplayItem?.type == "REASON") {
            val reasons: List<Reason>? = buttonDisplayItem.reasonData?.reasons
            if (!reasons.isNullOrEmpty()) {
                // The reasons screen is added only when the host is a BaseActivity. The method
                // returns either way, so no OTP sheet is shown for a REASON button that has
                // reasons.
                if (activity as? BaseActivity != null) {
                    BaseActivity.addFragmentWithDefaults(
                        childFragmentManager, PartnerR.id.fragmentContainer,
                        PromoReasonsFragment.newInstance(buttonIndex, position, actionType)
                    )
                }
                return
            }
        }
        // Reached for every other button, and for REASON buttons without reasons, with an empty
        // value.
        showOtpVerification(item, status, position, "", actionType)
    }

    override fun onPromoPositionSelected(item: PromoCuratorItem, position: Int) {
        val pageName = item.eventData.screenName
        // Opens the detail screen as a child fragment with the row position, promo id and screen
        // name, but only under a BaseActivity.
        if (activity as? BaseActivity != null) {
            BaseActivity.addFragmentWithDefaults(childFragmentManager, PartnerR.id.fragmentContainer,
                PromoDetailFragment.newInstance(position, item.promoId, pageName))
        }
    }

    override fun isEditable(): Boolean {
        // Returns true only when a child screen was popped, so a back action closes an open detail
        // or reasons screen first. The pop itself happens as part of this check.
        return childFragmentManager.popBackStackImmediate()
    }

    override fun getPromoLiveData(
        promoId: String,
    ): PromoDetailLiveData? {
        // Returns null until the view model has been created.
        return viewModel?.getDeliveryPromoDetail(promoId)
    }

    override fun getReasonSelectorData(
        buttonPressed: Int,
        position: Int
    ): ReasonSelectorData? {
        // Stays null when the position is outside the list, the item is not a PromoCuratorItem, or
        // the button is missing or has no reasonData.
        var result: ReasonSelectorData? = null
        val item = mAdapter.currentList.getOrNull(position)
        if (item is PromoCuratorItem) {
            val buttonDisplayItem =
                item.statusButtons?.getOrNull(buttonPressed)
            if (buttonDisplayItem != null && buttonDisplayItem.reasonData != null) {
                // Button value "2" maps to the pause confirm event name and "3" to the cancel
                // confirm event name; any other value gives an empty name.
                val name = when (buttonDisplayItem.value) {
                    "2" -> "promo_pause_confirm_tap"
                    "3" -> "promo_cancel_confirm_tap"
                    else -> ""
                }
                result = ReasonSelectorData(
                    buttonDisplayItem.reasonData?.pageTitle,
                    buttonDisplayItem.reasonData?.pageSubtitle,
                    buttonDisplayItem.text,
                    buttonDisplayItem.reasonData?.reasons,
                    item.promoId,
                    CuratorEventData(name, OTP_SOURCE)
                )
            }
        }
        return result
    }

    override fun onLoadMore() {
        // Setting LOAD_MORE before refreshing tells the view model to load the next page instead
        // of starting over.
        viewModel?.loadState = LoadState.LOAD_MORE
        viewModel?.refreshPromos()
    }

    override fun canLoadMore(): Boolean {
        // Reports false while no view model exists, so paging never starts without one.
        return viewModel?.hasMore ?: false
    }

    override fun buildPromoItems(listener: PromoItemListener): ArrayList<ItemViewBinder<*, *>>? {
        // Mirrors the renderer condition in onStubViewCreated and yields null when otpReference is
        // missing.
        return if (viewModel?.otpReference != null) {
            DeliveryPromoCurator.buildItems(listener)
        } else null
    }

    override fun createLoadMoreViewHolder(context: Context): LoadMoreViewHolder {
        // A full-width progress bar whose callbacks are empty, so it looks the same in every
        // load-more state.
        return object : LoadMoreViewHolder(ProgressBar(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }) {
            override fun showStarted() {
            }

            override fun reset() {
            }

            override fun bindPayload(payload: Any?) {
            }
        }
    }

    override fun openPromoDetail(updatedPromosResponse: UpdatedPromosResponse, position: Int) {
        val item = mAdapter.currentList.getOrNull(position)
        if (item is PromoCuratorItem) {
            val dialogData = updatedPromosResponse.data?.dialog
            // A dialog is shown only when the update response carries one.
            if (dialogData != null) {
                listener?.showDialog(dialogData)
            }
            if (viewModel != null) {
                // The update is written into the adapter item before notifyItemChanged, so the
                // rebind sees the new values.
                BaseDeliveryPromoVM.applyUpdatedPromo(item, updatedPromosResponse)
            }
            mAdapter.notifyItemChanged(position)

            if (activity != null) {
                // Raised only while attached to an activity, which the shared view model's lazy
                // initializer needs.
                sharedViewModel?.promosUpdated?.setValue(true)
            }
        }
    }

    override fun onPromoSelected(buttonIndex: Int, position: Int, value: String?, reason: String?) {
        // Like the other lookups this uses getOrNull, so a position outside the current list
        // is ignored.
        val item = mAdapter.currentList.getOrNull(position)
        if (item is PromoCuratorItem) {
            // The button's value, not its text, becomes the status sent in the update request.
            val status = item.statusButtons?.getOrNull(buttonIndex)?.value
            showOtpVerification(item, status, position, value, reason)
        }
    }

    override fun getOtpViewModel(): PromoVerificationViewModel? {
        return otpViewModel
    }

    private fun showOtpVerification(
        item: PromoCuratorItem,
        status: String?,
        position: Int,
        value: String?,
        reason: String?,
    ) {
        // The request carries the promo id, the chosen status and the value; reason is stored
        // separately as the view model's sourceType.
        val updatePromoData = UpdatePromoData(item.promoId, status, value)
        val pageName = item.eventData.screenName
        val promoCode = AppUtils.generateHash(pageName, "3")
        // The OTP view model is filled before the sheet is shown, so the sheet finds the request
        // and page data already set.
        otpViewModel?.apply {
            this.promoCode = promoCode
            promoConstruct = pageName
            sourceType = reason
            deliveryPromoRequest = updatePromoData
        }
        OtpVerificationBottomSheet.newInstanceWithSource(OTP_SOURCE)
            .show(childFragmentManager, "OtpVerificationBottomSheet")
        // A new PromoHistoryObserver, bound to this item and position, is registered on each call
        // and lasts until the view is destroyed.
        otpViewModel?.deliveryPromoLiveData?.observe(
            viewLifecycleOwner,
            PromoHistoryObserver(this, item, position)
        )
    }
}
