/*
 * Shows an order's summary screen from the activity-shared OrderDetailsViewModel: each summary
 * event hides the shimmer placeholder and fills the cancel, price, payment and chat cards, with
 * each card hidden when its part of the event is null. The remaining summary parts go to a
 * separate observer. Pausing and resuming push a flag into the view model, which returns through
 * sheetVisibleEvent to toggle the carousel video. Pricing rows go through a WidgetAdapter, and
 * tapping a row's info icon flips that row's tooltip and redraws only that row. Every bind method
 * and observer uses binding, which onCreateView must have set first.
 */
package com.elsavo.app.v2.orderdetails

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.network.socket.LiveDataObserver
import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.elsavo.app.databinding.FragmentHpOrderDetailsSummaryBinding
import com.elsavo.app.databinding.LayoutItemPaymentDetailsBinding
import com.elsavo.app.databinding.LayoutItemPaymentTotalDetailsBinding
import com.elsavo.app.hpuikit.HPLog
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ChatDetails
import com.elsavo.app.v2.beans.OrderCancelInfo
import com.elsavo.app.v2.beans.PaymentMode
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPPaymentDetailsPopup
import com.elsavo.app.v2.utilities.dpIntToPx
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.snippets.ZImageWithTextView
import java.util.ArrayList
import kotlinx.coroutines.launch

class HPOrderDetailsSummaryFragment : BaseHPFragment(), OnItemClickListener {
    /**
     * Created once and kept across repeated price binds, so the items list that onWidgetAction
     * edits is the same list the RecyclerView shows.
     */
    private val widgetAdapter by lazy {
        WidgetAdapter<HPPaymentDetailsPopup.HpPaymentDetailsItemWidgetType>(this as OnItemClickListener)
    }
    /**
     * Assigned in onCreateView; onDestroy checks isInitialized because it may run without a view
     * ever having been created.
     */
    lateinit var binding: FragmentHpOrderDetailsSummaryBinding
    lateinit var viewModel: OrderDetailsViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, not the fragment, so this screen shares the same view model
        // instance with whatever else the activity hosts.
        viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel::class)
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; every
        // event rebinds all four cards from scratch.
        viewModel.summaryInfoEvent.observe(viewLifecycleOwner, Observer {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.setVisibility(View.GONE)
            bindCancelInfo(it.cancelInfo)
            bindPriceDetails(it.priceInfo)
            bindPaymentDetails(it.paymentInfo)
            bindChatDetails(it.chatDetails)
            // The rest of the summary (carousel, tags, delivery status, refund, rating, the pay now CTA) by its observer.
            LiveDataObserver(this, 26).onChanged(it)
        })

        viewModel.cancelOrderSucceedEvent.observe(viewLifecycleOwner) {
            // After a cancel succeeds, the summary is built again so the cards show the new state.
            viewModel.refreshOrderDetails()
        }
        // A null value is passed on as true; onPause sends true and onResume sends false through
        // updateSheetVisibility.
        viewModel.sheetVisibleEvent.observe(viewLifecycleOwner) { value ->
            binding.carouselView.playerView.togglePlayPause(value ?: true)
        }
        // Null redirection events are ignored.
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { value ->
            value?.let { RedirectionController.processActionButton(it) }
        }

        // First load of the summary, built from the loaded order (nothing is posted before the
        // order has loaded).
        viewModel.refreshOrderDetails()
    }

    /**
     * Only the cart-summary info icon action is handled, and only when data is a PricingDetails.
     * The flag is flipped on that same object, wrapped in a new row item and swapped in at
     * position, so only that row is redrawn. For example, tapping row 2 whose showTooltip is false
     * sets it to true and calls notifyItemChanged(2). The swap happens only when the adapter holds
     * items; every other action returns without effect.
     */
    override fun onWidgetAction(position: Int, action: String?, data: Any) {
        when (action) {
            "action_info_icon_cart_summary_click" -> {

                (data as? PricingDetails)?.let {
                    it.showTooltip = !it.showTooltip
                    val items = widgetAdapter.items
                    val itemType = HPPaymentDetailsPopup.HpPaymentDetailsItemWidgetType(it)
                    if (items.isNotEmpty()) {
                        items[position] = itemType
                        widgetAdapter.notifyItemChanged(position)
                    }
                }
            }

            else -> {
                return
            }
        }

    }

    /** A row's action reported through the adapter's listener, as [onWidgetAction]. */
    override fun onItemClick(order: Int, label: String?, data: Any?) {
        // A null data value ends the call here without dispatching anything.
        onWidgetAction(order, label, data ?: return)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentHpOrderDetailsSummaryBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }


    /**
     * The card is hidden for a null cancelInfo, but the children are still set. A null heading,
     * subheading, icon path or CTA text hides its own view, since isNullOrBlank is true for null.
     */
    fun bindCancelInfo(cancelInfo: OrderCancelInfo?) {
        binding.productCardView.visibility = (cancelInfo != null).toVisibility()
        binding.cancelOrderHeadingHitv.setData(
            cancelInfo?.heading,
            isVisible = !cancelInfo?.heading.isNullOrBlank()
        )
        binding.cancelOrderSubHeadingHitv.setData(
            cancelInfo?.subHeading,
            isVisible = !cancelInfo?.subHeading.isNullOrBlank()
        )
        // Glide is given the icon path even when it is null or blank; the visibility call below
        // decides whether the image is shown.
        Glide.with(requireContext()).load(cancelInfo?.iconPath)
            .into(binding.productImageView)
        // Shows the image only when an icon path is present
        com.google.android.gms.internal.icing.ViewHelpers.setVisibleOrGone(
            !cancelInfo?.iconPath.isNullOrBlank(),
            binding.productImageView
        )
        // The CTA is visible only when its text is non-blank; its color comes from the server
        // data.
        val buttonText = cancelInfo?.cta?.text
        binding.backIconView.setData(
            buttonText,
            textColor = cancelInfo?.cta?.textColor,
            isVisible = !buttonText.isNullOrBlank()
        )
        // The action is read from the captured cancelInfo each time the button is clicked. Its
        // action data and tracking params are converted by JsonUtils, and an empty array is passed
        // as the third argument.
        binding.backIconView.setOnClickListener {
            val action = cancelInfo?.cta?.action
            RedirectionController.processActionButton(
                RedirectionController.RedirectionRequest(
                    action?.actionType,
                    JsonUtils.fromJsonElement(action?.actionData),
                    arrayOf(),
                    JsonUtils.fromJsonElement(action?.trackingParams)
                )
            )
        }
    }

    /**
     * Unlike bindCancelInfo, the redirection request here is built once at bind time and reused
     * for every click on the card. A null chatDetails leaves all three action fields null.
     */
    fun bindChatDetails(chatDetails: ChatDetails?) {
        binding.infoCardView.visibility = (chatDetails != null).toVisibility()
        var actionType: String? = null
        var actionData: JsonElement? = null
        var trackingParams: JsonElement? = null
        if (chatDetails != null) {
            actionType = chatDetails.cta?.action?.actionType
            actionData = chatDetails.cta?.action?.actionData
            trackingParams = chatDetails.cta?.action?.trackingParams
        }
        // When the icon path is blank, this method leaves thumbnailImageView untouched. Otherwise
        // it loads with the application context and a placeholder while loading.
        if (!chatDetails?.iconPath.isNullOrBlank()) {
            Glide.with(requireContext().getApplicationContext())
                .load(chatDetails?.iconPath)
                .placeholder(R.drawable.ic_image_placeholder)
                .into(binding.thumbnailImageView)
        }
        binding.chatHeadingHitv.setData(
            chatDetails?.heading
        )
        // The subheading shows the CTA's text and color, not a separate subheading field.
        binding.chatSubHeadingHitv.setData(
            chatDetails?.cta?.text,
            textColor = chatDetails?.cta?.textColor
        )
        val redirectionAction = RedirectionController.RedirectionRequest(
            actionType, JsonUtils.fromJsonElement(
                actionData
            ), arrayOf(), JsonUtils.fromJsonElement(
                trackingParams
            )
        )
        binding.infoCardView.setOnClickListener {
            RedirectionController.processActionButton(redirectionAction)
        }
    }

    /**
     * Returns right after hiding the card when paymentInfo is null, so none of the rows are
     * touched in that case.
     */
    fun bindPaymentDetails(paymentInfo: HPOrderDetailsInteractor.OrderDetailsSummaryPaymentDetailsInfo?) {
        binding.tagCardView.visibility = (paymentInfo != null).toVisibility()
        if (paymentInfo == null) {
            return
        }
        binding.paymentDetailsHitv.setData(
            paymentInfo.heading?.text
        )
        binding.paymentDetailsCownloadInvoiceHitv.setData(
            paymentInfo.downloadInvoice?.text,
            isVisible = !paymentInfo.downloadInvoice?.text.isNullOrBlank()
        )
        // The invoice click is handed to InvoiceDownloadClickListener on each tap.
        binding.paymentDetailsCownloadInvoiceHitv.setOnClickListener {
            InvoiceDownloadClickListener(this, 0).onClick(it)
        }
        // Clearing first keeps repeated summary events from stacking duplicate rows. Each row is
        // inflated with attachToRoot true, so rows appear in list order; a null list leaves the
        // section empty.
        binding.tagsLayout.removeAllViews()
        paymentInfo.paymentModes?.forEach { tagsInfo: PaymentMode ->
            val itemBinding = LayoutItemPaymentDetailsBinding.inflate(
                layoutInflater, binding.tagsLayout, true
            )
            itemBinding.modeHitv.setData(
                tagsInfo.text,
                icon = tagsInfo.icon,
                rtl = true
            )
            itemBinding.amountHitv.setData(
                tagsInfo.value,
                rtl = true
            )
        }
        // Totals use the same clear-then-inflate pattern with their own row layout.
        binding.optionsLayout.removeAllViews()
        paymentInfo.totals?.forEach { tagsInfo: PaymentMode ->
            val itemBinding = LayoutItemPaymentTotalDetailsBinding.inflate(
                layoutInflater, binding.optionsLayout, true
            )
            itemBinding.modeHitv.setData(
                tagsInfo.text,
                icon = tagsInfo.icon,
                rtl = true
            )
            itemBinding.amountHitv.setData(
                tagsInfo.value,
                rtl = true
            )
        }

    }

    /**
     * Returns right after hiding the section when priceInfo is null, so the badge, list and
     * backgrounds keep whatever they last showed.
     */
    fun bindPriceDetails(priceInfo: HPOrderDetailsInteractor.OrderDetailsSummaryPriceDetailsInfo?) {
        binding.dividerLayout.visibility = (priceInfo != null).toVisibility()
        if (priceInfo == null) {
            return
        }
        val headerData = priceInfo.plusHeader
        // The badge appears only when plusHeader is present; its text and image are laid out with
        // a 4dp gap.
        if (headerData != null) {
            binding.badgeView.visibility = View.VISIBLE
            ZImageWithTextView.setTextWithImage(
                binding.badgeView,
                ZTextData.create(13, headerData.headerText),
                headerData.headerImage,
                dpToPx(4)
            )
        } else {
            binding.badgeView.visibility = View.GONE
        }
        binding.priceDetailsHitv.setData(
            priceInfo.heading?.text
        )
        // The adapter and layout manager are set again on every bind. updateItems then receives a
        // fresh list built from pricingDetails, and a null pricingDetails gives an empty list.
        binding.recommendationsList.adapter = widgetAdapter
        binding.recommendationsList.layoutManager = LinearLayoutManager(requireContext())
        val list = ArrayList<HPPaymentDetailsPopup.HpPaymentDetailsItemWidgetType>()
        priceInfo.pricingDetails?.forEach {
            list.add(HPPaymentDetailsPopup.HpPaymentDetailsItemWidgetType(it))
        }
        widgetAdapter.updateItems(list)
        binding.totalLabelHitv.setData(
            priceInfo.totalLabel?.text,
            isVisible = !priceInfo.totalLabel?.text.isNullOrBlank()
        )
        binding.totalValueHitv.setData(
            priceInfo.totalValue?.text,
            isVisible = !priceInfo.totalValue?.text.isNullOrBlank()
        )

        run {
            // The header's background color is used when the header exists and the color resolves;
            // otherwise sushi_purple_050 is used. The result is drawn with 20dp corners and a 1dp
            // border.
            val bgColor = getColorFromData(requireContext(), headerData?.backgroundColor)
                ?: ContextCompat.getColor(requireContext(), R.color.sushi_purple_050)
            val borderColor = Color.parseColor("#FFFFFF")
            binding.dividerLayout.setCornerRadiusBackground(
                bgColor,
                dpIntToPx(20),
                borderColor,
                dpToPx(1)
            )
        }

        // reviewLayout gets a fixed white fill with a grey 1dp border and the same 20dp corners,
        // independent of the header data.
        run {
            val borderColor = Color.parseColor("#D6D6D6")
            val bgColor = ContextCompat.getColor(requireContext(), R.color.white)
            binding.reviewLayout.setCornerRadiusBackground(
                bgColor,
                dpIntToPx(20),
                borderColor,
                dpToPx(1)
            )
        }
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            // Auto-scroll is stopped only when binding was ever created.
            binding.carouselView.stopAutoScroll()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Reports the sheet as visible while paused, which reaches the carousel through
        // sheetVisibleEvent.
        viewModel.updateSheetVisibility(true)
    }

    override fun onResume() {
        super.onResume()
        // Reports the sheet as hidden once the fragment is back in the foreground.
        viewModel.updateSheetVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The video player and the scroll listener are attached only while the fragment has an
        // activity that is not finishing.
        if (activity != null && activity?.isFinishing != true) {
            binding.carouselView.videoPlayerManager?.attach(this)
            binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(binding, this))
        }
    }

    companion object

}
