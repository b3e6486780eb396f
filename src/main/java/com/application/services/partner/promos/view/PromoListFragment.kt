/*
 * Shows a delivery promo list in a RecyclerView fed by DeliveryPromoVM, and turns taps on promo
 * buttons into update requests that are sent after OTP verification. Items from promoItemsLiveData
 * pass through updateAdapterItems into the adapter, while banner emissions patch the rows at
 * indexes 1 and 2 in place. onPromoSelected goes straight to showOtpVerification; onReasonSelected
 * first opens PromoReasonsFragment when the button carries reasons. showOtpVerification loads the
 * request into the activity-scoped PromoVerificationViewModel and then shows the OTP bottom sheet.
 * Results come back through the shared view model's events or openPromoDetail and land in
 * applyUpdatedPromos, which updates the promo and rebinds its row.
 */
package com.application.services.partner.promos.view

import com.application.services.partner.ads.view.AdsLiveDataObserver
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.promos.curator.DeliveryPromoCurator
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.promos.curator.ViewPromoHistoryRvData
import com.application.services.partner.promos.databinding.AdsDiyHomeBinding
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.promos.utils.GrowthUtils
import com.application.services.partner.promos.viewmodels.BaseDeliveryPromoVM
import com.application.services.partner.promos.viewmodels.getDeliveryPromoDetail
import com.application.services.partner.promos.viewmodels.DeliveryPromoVM
import com.application.services.partner.promos.viewmodels.PromoSharedViewModel
import com.application.services.partner.promos.viewmodels.PromoVerificationViewModel
import com.application.services.partner.promos.viewmodels.PromoViewModelFactory
import com.application.services.partner.promos.viewrenderers.BannerImageVR
import com.application.services.partner.promos.viewrenderers.CreateFirstPromoRenderer
import com.application.services.partner.promos.viewrenderers.HorizontalListDelegate
import com.application.services.partner.promos.viewrenderers.PromoItemRenderer
import com.application.services.partner.promos.viewrenderers.PromoItemListener
import com.application.services.partner.promos.viewrenderers.ViewPromoHistoryRenderer
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.DividerItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class PromoListFragment : PromoBaseFragment(), PromoItemListener, ItemActionListener,
    PromoActions,
    PromoNavigator, OtpVerificationBottomSheet.OtpViewModelHost {

    /**
     * Created on first use and scoped to the activity rather than this fragment, so it outlives
     * the fragment's view; getOtpViewModel returns this same instance.
     */
    private val verificationViewModel by lazy {
        PromoVerificationViewModel.Factory.forActivity(activity)
    }

    /**
     * Assigned only in onStubViewCreated, so any method that reads it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ListAdapter
    /**
     * Stays null if activity was null when the view was created; every use below is null-checked,
     * so those paths then skip their work or return null.
     */
    var viewModel: DeliveryPromoVM? = null
    private var sharedViewModel: PromoSharedViewModel? = null
    /**
     * Read only by applyUpdatedPromos; while it is null, a dialog carried by an update response is
     * not shown.
     */
    var listener: PromoDialogListener? = null
    /**
     * Set to null in onDestroyView, so view work that runs after that point finds no binding and
     * does nothing.
     */
    var binding: AdsDiyHomeBinding? = null

    /**
     * The view handed to onStubViewCreated is bound as AdsDiyHomeBinding, so this layout has to
     * contain the views that binding expects.
     */
    override fun getStubLayoutId(): Int = R.layout.promo_list_fragment

    /**
     * The view models are fetched before the adapter is built, because the renderer list depends
     * on viewModel.promoItems. mAdapter is assigned before any observer that touches it is
     * registered.
     */
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AdsDiyHomeBinding.bind(view)
        activity?.let {
            val factory =
                PromoViewModelFactory(it.application)
            viewModel = ViewModelProvider(this, factory).get(DeliveryPromoVM::class.java)
            sharedViewModel = PromoSharedViewModel.Factory.forActivity(it)
        }

        // When viewModel or its promoItems is null, the adapter is built with no renderers at all.
        mAdapter = ListAdapter(
            (if (viewModel?.promoItems != null)
                arrayListOf(
                    CreateFirstPromoRenderer(this),
                    PromoItemRenderer(this),
                    HorizontalListDelegate(arrayListOf(BannerImageVR(this))),
                    ViewPromoHistoryRenderer(this)
                )
            else
                arrayListOf()))

        // Each emission goes through updateAdapterItems, which swaps in the existing instances for
        // matching ids before diffing.
        viewModel?.promoItemsLiveData?.observe(viewLifecycleOwner) {
            updateAdapterItems(it)
        }

        viewModel?.connectionStateEvents?.observe(viewLifecycleOwner) { event ->
            refreshLayout(event)
        }
        // The list's popup banner (posted once per banner id): the shared observer's list-page
        // branch shows it as a PromoPopupDialog.
        viewModel?.bannerLiveData?.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 14))

        // Expects a HorizontalList at index 2. An empty banner emission, or a current list with
        // fewer than three items, is ignored and leaves the list untouched.
        viewModel?.bannerLiveDataAlias?.observe(viewLifecycleOwner) { itList ->
            if (itList.isEmpty() || mAdapter.currentList.size < 3) return@observe
            // Only the first banner of the emission is used, and it replaces whatever row sits at
            // index 1.
            val bannerItem = itList[0]
            // Writes straight into the adapter's backing list without a diff, so indexes 1 and 2
            // are both announced below.
            mAdapter.currentList[1] = bannerItem
            // Rotates the banner list right by one. For [A, B, C], C is added at the front to give
            // [C, A, B, C], and the trailing copy is then removed, leaving [C, A, B]. The same
            // list object is rewrapped in a new HorizontalList.
            var bannerList = (mAdapter.currentList[2] as HorizontalList).items
            bannerList.add(0, bannerList[bannerList.size - 1])
            bannerList.removeAt(bannerList.size - 1)
            mAdapter.currentList[2] = HorizontalList(bannerList)
            mAdapter.notifyItemChanged(1)
            mAdapter.notifyItemChanged(2)
        }

        sharedViewModel?.sharedEvents?.observe(viewLifecycleOwner) {
            handleUpdateListener(it)
        }
        binding?.rvDeliveryPromo?.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            // Dividers are drawn only where PromoItemTypePredicate allows. The drawable is
            // resolved through the context held by AppContextHolder, not this fragment's context.
            addItemDecoration(DividerItemDecoration(context,
                    orientation = RecyclerView.VERTICAL,
                    predicate = PromoItemTypePredicate(this@PromoListFragment)).apply {
                divider =
                    AppContextHolder.mContext.resources.getDrawable(
                        com.application.services.partner.R.drawable.z_divider,
                        AppContextHolder.mContext.theme
                    )
            })
            // With no item animator, the in-place notifyItemChanged calls for banners and promo
            // updates rebind rows without change animations.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = mAdapter
        }

        // Runs on every view creation; a swipe-to-refresh repeats the same load.
        viewModel?.loadDeliveryPromos()

        binding?.swipeRefresh?.setOnRefreshListener {
            viewModel?.loadDeliveryPromos()
        }

        // Forwards the first list item together with the last position index (itemCount - 1) to
        // the parent, then logs the tap. The item passed is null if the list is empty.
        binding?.btnCreatePromo?.setOnDebouncedClickListener {
            (parentFragment as? ItemActionListener)
                ?.onItemClicked(
                    mAdapter.currentList.firstOrNull(),
                    mAdapter.itemCount.minus(1)
                )
            // Tracked on every debounced tap, even when the parent is not an ItemActionListener
            // and the click went nowhere.
            AnalyticsEvent(
                "create_promo_tap",
                arrayOf(
                    "campaign_landing_page",
                    PartnerSettings.resId,
                    PartnerSettings.userId
                )
            ).track()
        }

    }

    /**
     * Deep links are passed to the parent only when it is a DeepLinkHandler; otherwise they are
     * dropped.
     */
    override fun handleDeepLink(deepLinkUri: Uri?, campaignData: Bundle?) {
        (parentFragment as? DeepLinkHandler)?.handleDeepLink(deepLinkUri, campaignData)
    }


    /**
     * Opens the detail screen only when hosted by a BaseActivity. The new fragment gets this
     * fragment as promoRepository at once, the same wiring onAttachFragment applies to a
     * PromoDetailFragment child.
     */
    override fun onPromoPositionSelected(
        item: PromoCuratorItem,
        promoPosition: Int,
    ) {
        (activity as? BaseActivity)?.let { baseActivity ->
            BaseActivity.showFragment(
                baseActivity, PromoDetailFragment.Factory.newInstance(
                    adapterPosition = promoPosition, promoId = item.promoId,
                    eventName = item.eventData.eventName
                ).also { it.promoRepository = this }
            )
        }
    }

    /**
     * Mutates the caller's list: each incoming item whose itemId matches a current row is replaced
     * by that current instance, and then the diff runs. For current [X(id 1)] and incoming [Y(id
     * 1), Z(id 2)], the diff sees [X, Z], so Y's content is not used and only Z is new.
     */
    fun updateAdapterItems(
        itList: MutableList<ListItem>
    ) {
        mAdapter.currentList.forEachIndexed { index, item ->
            val newItem = itList.find { it.itemId == item.itemId }
            if (newItem != null) {
                itList[itList.indexOf(newItem)] = item
            }
        }
        mAdapter.updateWithDiff(itList)
    }

    /**
     * Supplies curator binders only while viewModel holds promoItems; otherwise it returns null,
     * matching the empty renderer list chosen in onStubViewCreated.
     */
    override fun buildPromoItems(listener: CreatePromoClickHandler): ArrayList<ItemViewBinder<*, *>>? {
        return if (viewModel?.promoItems != null) {
            DeliveryPromoCurator.build(listener)
        } else {
            null
        }
    }

    /**
     * adapterPostion picks the button within the promo and promoPosition picks the row, which must
     * be inside currentList. Rows that are not PromoCuratorItem are ignored, and a missing button
     * sends a null status value.
     */
    override fun onPromoSelected(
        adapterPostion: Int,
        promoPosition: Int,
        eventName: String?,
        source: String?
    ) {
        val item = mAdapter.currentList[promoPosition]
        if (item is PromoCuratorItem) {
            val button = item.buttons?.getOrNull(adapterPostion)
            showOtpVerification(
                promo = item,
                buttonStatusValue = button?.value,
                promoPosition = promoPosition,
                eventName = eventName,
                source = source)
        }
    }

    /**
     * Everything the OTP flow needs is stored on the activity-scoped verification view model
     * before the bottom sheet is shown. A fresh PromoItemObserver bound to this promo and row is
     * then attached to receive the result.
     */
    private fun showOtpVerification(
        promo: PromoCuratorItem,
        buttonStatusValue: String?,
        promoPosition: Int,
        eventName: String?,
        source: String?
    ) {
        val request = UpdatePromoData(promo.promoId, buttonStatusValue, eventName)
        val promoEventName = promo.eventData.eventName
        verificationViewModel?.apply {
            // promoCode hashes the promo's own event name, not the eventName argument, which
            // travels only inside the UpdatePromoData request.
            this.promoCode = AppUtils.generateHash(promoEventName, "3")
            this.promoConstruct = promoEventName
            this.sourceType = source
            this.deliveryPromoRequest = request
        }
        OtpVerificationBottomSheet.newInstanceWithSource("campaign_landing_page")
            .show(childFragmentManager, "OtpVerificationBottomSheet")
        // Observers from earlier calls on this view are removed first, so only one stays active.
        verificationViewModel?.deliveryPromoLiveData?.removeObservers(viewLifecycleOwner)
        // PromoItemObserver receives this fragment, the promo and its row index, so the outcome
        // can be applied to that exact row.
        verificationViewModel?.deliveryPromoLiveData?.observe(
            viewLifecycleOwner, PromoItemObserver(
                this, promo, promoPosition
            ))
    }

    /**
     * Injects this fragment into the two child types that need it: PromoReasonsFragment as its
     * viewModel and PromoDetailFragment as its promoRepository. Other children are left alone.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        when (childFragment) {
            is PromoReasonsFragment -> childFragment.viewModel = this
            is PromoDetailFragment -> childFragment.promoRepository = this
        }
    }

    /**
     * source is both the reason picked and the raw status value. Its bucket from
     * GrowthUtils.toBucket is sent onward as the context id or the OTP source.
     */
    override fun onReasonSelected(
        source: String?,
        item: PromoCuratorItem,
        promoPosition: Int,
        adapterPosition: Int
    ) {
        val eventName = GrowthUtils.toBucket(source)
        val action = item.buttons?.getOrNull(adapterPosition)?.action
        // The reasons screen opens only for a REASON action whose reason list is non-empty, and
        // only under a BaseActivity. A REASON button without reasons falls through to the OTP
        // branch.
        if (action == "REASON" && item.buttons?.getOrNull(adapterPosition)?.reasonData?.reasons?.isNotEmpty() == true) {
            (activity as? BaseActivity)?.let {
                BaseActivity.showFragment(
                    it,
                    PromoReasonsFragment.newInstance(
                        param1 = adapterPosition,
                        param2 = promoPosition,
                        contextId = eventName
                    )
                )
            }
        } else {
            // On this path source becomes the button status value, eventName is blank, and the
            // bucketed value is passed as source.
            showOtpVerification(
                promo = item,
                buttonStatusValue = source,
                eventName = "",
                promoPosition = promoPosition,
                source = eventName
            )
        }
    }

    /**
     * Both backend events apply the update in the same way; null and every other event type are
     * ignored.
     */
    private fun handleUpdateListener(promoEvent: PromoEvent?) {
        when (promoEvent) {
            is PromoEvent.Backend.OpenPromoDetails ->
                applyUpdatedPromos(promoEvent.promo, promoEvent.promoResponse, promoEvent.adapterPostion)
            is PromoEvent.Backend.DismissBottomSheet ->
                applyUpdatedPromos(promoEvent.promo, promoEvent.promoResponse, promoEvent.adapterPostion)
            else -> {}
        }
    }

    /**
     * Shows the response's global dialog first, when there is one and a listener is set. It then
     * updates the promo state through BaseDeliveryPromoVM and always rebinds the row at
     * adapterPosition, even when viewModel is null.
     */
    fun applyUpdatedPromos(
        promo: PromoCuratorItem,
        it: UpdatedPromosResponse,
        adapterPosition: Int
    ) {
        val globalDialog = it.data?.dialog
        if (globalDialog != null) {
            listener?.showDialog(globalDialog)
        }
        if (viewModel != null) {
            BaseDeliveryPromoVM.updatePromoState(promo, it)
        }
        mAdapter.notifyItemChanged(adapterPosition)
    }

    /**
     * Item change notifications are not acted on here.
     */
    override fun onItemChanged(item: ListItem?, position: Int, source: String?) {

    }

    /**
     * Returns without doing anything when position is outside currentList or the row there is not
     * a PromoCuratorItem.
     */
    override fun openPromoDetail(updatedPromosResponse: UpdatedPromosResponse, position: Int) {
        val promoItem = (mAdapter.currentList.getOrNull(position) ?: return) as? PromoCuratorItem
        applyUpdatedPromos(
            promo = promoItem ?: return,
            it = updatedPromosResponse,
            adapterPosition = position
        )
    }

    /**
     * Returns null when the row is not a promo, the button index is out of range, or the button
     * has no reasonData. The confirm event name comes from the button value: "2" gives the pause
     * event, "3" the cancel event, and any other value a blank name.
     */
    override fun getReasonSelectorData(
        adapterPosition: Int,
        promoPosition: Int
    ): ReasonSelectorData? {
        val promo = mAdapter.currentList.getOrNull(promoPosition) as? PromoCuratorItem
        val button = promo?.buttons?.getOrNull(adapterPosition) ?: return null
        val reasonData = button.reasonData ?: return null
        return ReasonSelectorData(
            pageTitle = reasonData.pageTitle,
            reasonsTitle = reasonData.pageSubtitle,
            buttonTitle = button.text,
            reasonsList = reasonData.reasons,
            promoId = promo.promoId ?: "",
            eventData = CuratorEventData(
                eventName = when (button.value) {
                    "2" -> "promo_pause_confirm_tap"
                    "3" -> "promo_cancel_confirm_tap"
                    else -> ""
                },
                screenName = "campaign_landing_page"
            ))
    }

    /**
     * Returns null while viewModel has not been created.
     */
    override fun getPromoLiveData(eventName: String): PromoDetailLiveData? {
        return viewModel?.getDeliveryPromoDetail(eventName)
    }

    /**
     * Lets the OTP bottom sheet's host lookup reach the same activity-scoped verification view
     * model that showOtpVerification fills.
     */
    override fun getOtpViewModel(): OtpViewModel? = verificationViewModel

    /**
     * A promo history row opens PromoHistoryFragment when hosted by a BaseActivity; every other
     * item, null included, is forwarded to the parent if it is an ItemActionListener.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is ViewPromoHistoryRvData -> {
                (activity as? BaseActivity)?.let {
                    BaseActivity.showFragment(it, PromoHistoryFragment())
                }
            }
            else -> {
                (parentFragment as? ItemActionListener)?.onItemClicked(item, position)
            }
        }
    }

    /**
     * The adapter is detached from the RecyclerView before the binding is dropped. mAdapter
     * survives while the view is destroyed, so detaching it keeps the adapter from holding on to
     * the old RecyclerView.
     */
    override fun onDestroyView() {
        binding?.rvDeliveryPromo?.adapter = null
        binding = null
        super.onDestroyView()
    }

    companion object
}
