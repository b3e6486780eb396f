/*
 * Renders one complaint card inside a RecyclerView. createViewHolder inflates the card, attaches
 * the nested list adapters for stages and verification steps, and routes the card's clicks to
 * OrderItemViewHolder. bindViewHolder then fills the card from ComplaintDetailRVData, showing or
 * hiding each section depending on whether its data is present. Binding depends on the adapters
 * attached at creation, because it only submits lists to them. The standalone refund buttons are
 * decided first and then suppressed whenever the bottom action row is visible, so that check has
 * to stay at the end of the bind.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.order.databinding.ItemComplaintCardBinding
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder
import com.application.services.uikit.snippet.ImageVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.ColorConfigUtils
import com.application.services.uikit.customviews.TwoTextHorizontalView
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.StepVR
import com.application.services.uikit.snippet.TimelineItemVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.dpToPx
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.video.VideoVR
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView
import com.zomato.zimageloader.ZImageLoader
import java.util.concurrent.TimeUnit

/**
 * View renderer for displaying a complaint item in the UI.
 *
 * It extends [ItemViewBinder] to bind [ComplaintDetailRVData] to [OrderItemViewHolder].
 *
 * @param actionHandler Optional callback passed on to the view holder.
 */

class ComplaintItemVR(
    val listener: ItemActionListener,
    val actionHandler: StringActionCallback? = null,
) :
    ItemViewBinder<ComplaintDetailRVData, OrderItemViewHolder>(ComplaintDetailRVData::class.java) {


    companion object {}

    /**
     * Binds a [ComplaintDetailRVData] item to the given view holder.
     *
     * @param item The complaint data object to bind.
     * @param holder The view holder to bind the data to.
     */
    override fun bindViewHolder(item: ComplaintDetailRVData, holder: OrderItemViewHolder) {

        val binder = holder.viewBinding

        binder.root.applySizeConfig(item.layoutConfigData)

        // Both a null and an empty secondaryBtnList hide the overflow icon, so the menu can only
        // be opened when there are entries to show.
        val showOverflow = !item.secondaryBtnList.isNullOrEmpty()
        binder.ivOverflow.isVisible = showOverflow

        // Title
        binder.tvComplaintTitle.bindTextView(item.issue)

        // Falls back to the theme's sushi_black when the item gives no color. Only the color is
        // set here; the subtitle's text is set further down from issueStatus.
        val textColor = item.issueSubIssueTextColor ?: mContext.resources.getColor(R.color.sushi_black, mContext.theme)
        binder.tvComplaintSubtitle.setTextColor(textColor)
        binder.llIssueTitle.applyBackgroundConfig(item.cardHeaderBgColor)

        binder.issueStatusRootLL.apply {
            // Both views are hidden before binding so that a recycled card does not keep the state
            // from its previous item; whether actionText appears again depends on the bindTextView
            // call below.
            actionText.isVisible = false
            startIcon.isVisible = false

            titleText.bindTextView(item.complaintStatusTitle)
            subtitleText.bindTextView(item.complaintStatusSubtitle)
            actionText.bindTextView(item.complaintStatusActionTextData)
            actionText.setDebouncedClick { holder.onComplaintStatusActionClicked() }

            // The background is built from the optional bg and border configs, but the whole
            // status block is hidden when complaintStatusData is null, even if its title and
            // subtitle were bound above.
            val cfg = item.complaintStatusData
            val status =
                ColorConfigUtils.toBgConfigData(cfg?.bgColorConfig, cfg?.borderConfig)
            root.applyBackgroundConfig(status)
            root.applySizeConfig(LayoutConfigData.Presets.createBaseMargins())
            root.isVisible = cfg != null
        }


        binder.tvComplaintSubtitle.setTextOrHide(item.issueStatus)
        // An exact string match. It later decides both the review-again link and whether the
        // standalone negative button may appear.
        val isFeedbackSubmitted = item.subIssue == "FEEDBACK_SUBMITTED"

        // Customer details
        binder.tvCustomerName.setTextOrHide(item.customerName)
        ZImageLoader.loadUrlSimple(binder.ivCustPic, item.customerImageUrl, null)

        binder.tvRefundValue.setTextOrHide(item.refundInfoText)

        // Verification data list
        binder.clVerification.isVisible = !item.verificationData.isNullOrEmpty()
        (binder.rvVerification.adapter as? ListAdapter)?.submitList(item.verificationData)


        binder.tvItemIssueCount.setTextOrHide(item.itemIssueCountDisplayText)

        // "Items" section
        binder.orderItemsLL.removeAllViews()
        item.itemsRVDataList?.let { data ->
            data.forEach {
                // Each entry gets its own TwoTextHorizontalView, built with the holder's context
                // and appended in list order.
                val margin = TwoTextHorizontalView(holder.itemView.context).apply {
                    bind(it)
                }
                binder.orderItemsLL.addView(margin)
            }

            binder.orderItemsLL.isVisible = true
        } ?: run {
            binder.orderItemsLL.isVisible = false
        }

        // Stages list, or the comments text when there are no stages
        val refundInfoData = item.kptProgressData
        // A null or empty kptProgressData hides the stage list and its container and shows the
        // comments text instead, which itself hides when empty.
        val showListView = !refundInfoData.isNullOrEmpty()
        if (showListView) {
            binder.tvComments.isVisible = false
            binder.rvStages.isVisible = true
            binder.rvStagesContainer.isVisible = true
            (binder.rvStages.adapter as? ListAdapter)?.submitList(
                refundInfoData
            )
        }else{
            binder.rvStages.isVisible = false
            binder.rvStagesContainer.isVisible = false
            binder.tvComments.setTextOrHide(item.comments)
        }

        //Customer's Segmentation
        val isSegmentationVisible = item.customerSegmentation == "PREMIUM"
        binder.tagCustomer.apply {
            isVisible = isSegmentationVisible
            if (isSegmentationVisible) {
                text = getString(R.string.premium)
                setTextColor(getColor(R.color.sushi_cider_800))
                // Uses the same colors and dimensions as the background set in createViewHolder,
                // so the tag looks the same whether or not this runs.
                binder.tagCustomer.setCornerRadiusBackground(
                    normalColor = getColor(R.color.sushi_cider_100),
                    strokeWidth = R.dimen.sushi_spacing_micro,
                    strokeColor = getColor(R.color.sushi_cider_200),
                    cornerRadius = R.dimen.sushi_spacing_pico,
                )
            }
        }


        binder.tvOrderCount.setTextOrHide(item.customerOrderCount)
        // Marks the view as selected, which a TextView needs for marquee scrolling when its layout
        // uses that ellipsize mode.
        binder.tvOrderCount.isSelected = true

        val btnNegative1 =
            getString(R.string.give_refund_text)
        val showActionButtons = item.shouldShowRefundBtn

        // The standalone positive button always carries the give-refund label and is shown only
        // when shouldShowRefundBtn is true. For example, with that flag true and subIssue
        // FEEDBACK_SUBMITTED, the positive button and review-again are shown and the negative
        // button is hidden.
        binder.btnPositive.text = btnNegative1
        binder.btnPositive.isVisible = showActionButtons
        binder.tvReviewAgain.isVisible = isFeedbackSubmitted

        binder.btnNegative.isVisible = !isFeedbackSubmitted && showActionButtons


        // Right content tag
        binder.rightTag.rightTagView.bindTextView(item.statusTagText)
        val serviceRecovery = item.statusTagText
        val url = serviceRecovery?.startIconData?.url
        // The icon and the tag background are applied only when both statusTagText and its start
        // icon URL are non-null. Otherwise only the icon is hidden.
        if (serviceRecovery != null && url != null) {
            binder.rightTag.root.applyBackgroundConfig(serviceRecovery.bgConfigData)

            // Assumes the layout's view is a SushiCircleImageView; the hard cast throws if it is
            // any other type.
            val imageView = binder.rightTag.rightTag as SushiCircleImageView
            ZImageLoader.loadUrlSimple(imageView, url, null)
            imageView.isVisible = true
        } else {
            val imageView = binder.rightTag.rightTag as SushiCircleImageView
            imageView.isVisible = false
        }

        //set button colors and text
        AppPreferences2.getCustomerResponse()?.let {

            it.optionPositive?.icon?.takeIf { it.isNotBlank() }?.let {
                val startColor = getColor(R.color.sushi_blue_500)
                binder.btnPositive.setButtonColor(ColorUtils.parseColorOr(startColor, it))
            }
            // Set even when optionNegative or its title is null.
            binder.btnNegative.text = it.optionNegative?.title
            it.optionNegative?.icon?.takeIf { it.isNotBlank() }?.let {
                val startColor = getColor(R.color.sushi_blue_500)
                binder.btnNegative.setButtonColor(ColorUtils.parseColorOr(startColor, it))
            }
        }

        binder.tvInfo.setTextOrHide(item.infoText)

        //ticketData
        binder.clTicketDetails.isVisible = !item.ticketTitle.isNullOrBlank()
        binder.tvTicketID.setTextOrHide(item.ticketTitle)
        binder.tvTicketStatus.bindTextView(item.ticketTag)
        binder.ticketSubtitle.bindTextView(item.ticketSubtitle)

        binder.headerTitleTv.bindTextView(item.headerTitleTextData)

        // Bottom action buttons
        val btnPositive = binder.bottomActionBtnLL.btnPositive
        val positiveBtn = item.positiveActionBtn
        // The timed bottom button is configured only when its text is non-blank. A TTL of 90
        // seconds becomes 90000 ms, and expiryUnixTime is the parsed creation time plus that
        // amount, e.g. 1000000 + 90000 = 1090000. When the creation time cannot be parsed,
        // expiryUnixTime is 0.
        if (positiveBtn != null && !positiveBtn.text.isNullOrBlank()) {
            val millis = TimeUnit.SECONDS.toMillis(
                item.realtimeRefundActionData?.refundActionTTLInSec ?: 0L
            )
            btnPositive.expiryDuration = millis
            val createdAtMillis = CalendarUtils.parse(item.realtimeRefundActionData?.liveComplaintCreatedAt)
            btnPositive.expiryUnixTime = createdAtMillis?.plus(btnPositive.expiryDuration) ?: 0L
            btnPositive.buttonColor = positiveBtn.strokeColor
            btnPositive.progressButtonType = 2
            btnPositive.text = positiveBtn.text.toString()
            // The holder receives the button's expiry callback. postStartup runs last, after every
            // timing and display field has been assigned.
            btnPositive.expireListener = holder
            btnPositive.postStartup()
        }
        // Visibility is set outside the block so that a null or blank positive action hides a
        // button a previous bind may have set up.
        btnPositive.isVisible = !positiveBtn?.text.isNullOrBlank()


        val btnNegative = binder.bottomActionBtnLL.btnNegative
        val negativeBtn = item.negativeActionBtn
        btnNegative.bindButton(negativeBtn)
        // The row is shown when either action object exists, even if the positive one has blank
        // text and ends up hidden.
        binder.bottomActionBtnLL.root.isVisible =
            positiveBtn != null || negativeBtn != null

        // The standalone buttons are hidden while the bottom action row is shown
        val actionButtonsVisible = binder.bottomActionBtnLL.root.isVisible
        // For example, when refund buttons were enabled above but the bottom row is visible, both
        // standalone buttons end up hidden. This must run after the row's visibility is settled.
        binder.btnPositive.isVisible = binder.btnPositive.isVisible && !actionButtonsVisible
        binder.btnNegative.isVisible = binder.btnNegative.isVisible && !actionButtonsVisible


    }

    /**
     * One field shared by every holder this renderer creates, so opening a menu on one card
     * dismisses a menu left open on another card.
     */
    var popupWindow: PopupWindow? = null

    /**
     * Inflates the layout for this item into a view holder.
     *
     * @param parent The parent view group.
     * @return A newly inflated and bound view holder.
     */
    override fun createViewHolder(parent: ViewGroup): OrderItemViewHolder {
        // Not attached to the parent here, because the RecyclerView adds the view itself.
        val view = ItemComplaintCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = OrderItemViewHolder(view, actionHandler, listener)
        // The stage list uses only TimelineItemVR. Building it once per holder means each bind
        // only has to submit a new list.
        val timelineAdapter = ListAdapter(
            listOf(
                TimelineItemVR()
            )
        )
        view.rvStages.adapter = timelineAdapter
        view.rvStages.layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)

        // The verification list mixes several renderers; ImageVR inside ActionListVR receives the
        // holder's listener.
        view.rvVerification.adapter = ListAdapter(
            listOf(
                TwoTextIconVR(),
                StepVR(),
                ActionListVR(
                    listOf(
                        ImageVR(holder.listener),
                        VideoVR()
                    )
                ),
                TitleVR()
            )
        )
        view.rvVerification.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
        view.tagCustomer.setCornerRadiusBackground(
            normalColor = getColor(R.color.sushi_cider_100),
            strokeWidth = R.dimen.sushi_spacing_micro,
            strokeColor = getColor(R.color.sushi_cider_200),
            cornerRadius = R.dimen.sushi_spacing_pico,
        )
        // Click handlers are set once per holder and only delegate to the holder's methods, so
        // binding does not need to reattach them.
        view.ivCustPic.setDebouncedClick { holder.onCustomerPicClicked() }
        view.bottomActionBtnLL.btnNegative.setDebouncedClick { holder.onNegativeActionClicked() }
        view.bottomActionBtnLL.btnPositive.setDebouncedClick { holder.onPositiveActionClicked() }
        view.btnPositive.setDebouncedClick { holder.onGiveRefundClicked() }
        view.btnNegative.setDebouncedClick { holder.onRejectClicked() }
        view.tvReviewAgain.setDebouncedClick { holder.onReviewAgainClicked() }
        view.ivOverflow.setDebouncedClick {
            // Any earlier popup is dismissed before the reference is replaced by the new menu.
            popupWindow?.dismiss()
            popupWindow = holder.showOverflowMenu(view.ivOverflow)
        }
        view.issueStatusRootLL.titleText.setDebouncedClick { holder.onComplaintStatusTitleClicked() }
        view.issueStatusRootLL.subtitleText.setDebouncedClick { holder.onComplaintStatusSubtitleClicked() }
        view.ticketSubtitle.setDebouncedClick { holder.onTicketSubtitleClicked() }
        // Caps the ticket status width using AppContextHolder.screenWidthFraction(0.35f).
        view.tvTicketStatus.maxWidth = AppContextHolder.screenWidthFraction(0.35f)

        return holder
    }

}
