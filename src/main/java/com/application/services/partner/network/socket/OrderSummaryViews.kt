package com.application.services.partner.network.socket

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.CardActionBinding
import com.elsavo.app.databinding.OrderDetailsRedirectionBaseBinding
import com.elsavo.app.databinding.OrderStatusBinding
import com.elsavo.app.databinding.ProductDetailsContentBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.Instance
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.beans.NEFTItemDetail
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.RedirectBlock
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryDeliveryStatusInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryPaymentCTAInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryPaymentDetailsInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryPriceDetailsInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryRatingInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryRedirectionTagInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryRefundV2Info
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.beans.ChatDetails
import com.elsavo.app.v2.beans.OrderCancelInfo
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2

/*
 * The order summary tab under the names its observer (LiveDataObserver kind 26, bindOrderSummary)
 * reads.
 *
 * Views of fragment_hp_order_details_summary, bound as ProductDetailsContentBinding by
 * OrderDetailsBinding3's slots: carousel_widget_view; the redirection tags' container (slot 2);
 * the order status include (slot 6, layout_order_details_order_status_v2, bound as OrderStatusBinding
 * by RefundOrderStatusBinding); refundV2Mcv with refundHeadingHitv, downloadCreditHitv and
 * refundFooterHitv, its rows' container (slot 3); ratingMcv, ratingTitleHitv, ratingDateHitv,
 * ratingFeedbackHitv, ratingView; paymentDetailsCTACl holding paymentCTACl and paymentCTAHitv.
 */

val ProductDetailsContentBinding.carouselWidget: HPCarouselWidgetView get() = carouselView
val ProductDetailsContentBinding.tagsContainer: LinearLayoutCompat get() = contentLayout
val ProductDetailsContentBinding.deliveryStatusLayout: OrderStatusBinding get() = includedFooterBinding
val ProductDetailsContentBinding.refundContainer: MaterialCardView get() = footerCardView
val ProductDetailsContentBinding.refundTitle: HPIconTextView get() = footerTwoView
val ProductDetailsContentBinding.refundLinkHitv: HPIconTextView get() = subtitleView
val ProductDetailsContentBinding.refundListContainer: LinearLayoutCompat get() = footerLayout
val ProductDetailsContentBinding.nudgeHitv: HPIconTextView get() = footerOneView
val ProductDetailsContentBinding.ratingContainer: MaterialCardView get() = promoCardView
val ProductDetailsContentBinding.ratingTitleHitv: HPIconTextView get() = promoTextView
val ProductDetailsContentBinding.ratingDateHitv: HPIconTextView get() = actionOneView
val ProductDetailsContentBinding.ratingFeedbackHitv: HPIconTextView get() = actionTwoView
val ProductDetailsContentBinding.ratingView: HPRatingView get() = ratingBar
val ProductDetailsContentBinding.paymentContainer: ConstraintLayout get() = priceLayout
val ProductDetailsContentBinding.paymentCtaHitv: HPIconTextView get() = discountView
val ProductDetailsContentBinding.paymentClickArea: ConstraintLayout get() = bottomLayout

/*
 * layout_order_details_order_status_v2 (RefundOrderStatusBinding's slots): the refund card
 * (refundOrderStatusMcv: title, subtitle, image), the OTP card (otpContainerMcv, otpHitv) and the
 * delivery card (deliveryInfoMcv: tv_order_status, header, sub header, trackingInfoHitv,
 * ctaSeparator, ctaHitv, infoIconHpiv).
 */

val OrderStatusBinding.container: ConstraintLayout get() = rootLayout
val OrderStatusBinding.refundStatusGroup: MaterialCardView get() = footerCard
val OrderStatusBinding.deliveryInfoGroup: MaterialCardView get() = actionCard
val OrderStatusBinding.otpCard: MaterialCardView get() = secondaryCard
val OrderStatusBinding.refundOrderStatusTitleHitv: HPIconTextView get() = footerText
val OrderStatusBinding.refundOrderStatusSubtitleHitv: HPIconTextView get() = trailingLabel
val OrderStatusBinding.refundOrderStatusImageHpmv: HPMediaView get() = mediaView
val OrderStatusBinding.deliveryStatusText: ZTextView get() = badgeText
val OrderStatusBinding.deliveryInfoHeaderHitv: HPIconTextView get() = subtitleView
val OrderStatusBinding.deliveryInfoSubHeaderHitv: HPIconTextView get() = actionText
val OrderStatusBinding.neftDetailHitv: HPIconTextView get() = footerLinkText
val OrderStatusBinding.divider: View get() = dividerView
val OrderStatusBinding.ctaHitv: HPIconTextView get() = titleView
val OrderStatusBinding.deliveryImage: HPImageView get() = iconView
val OrderStatusBinding.otpHitv: HPIconTextView get() = captionView

/* layout_order_details_redirection_tag (OrderDetailsRedirectionBinding's slots). */

val OrderDetailsRedirectionBaseBinding.clContainer: ConstraintLayout get() = rootLayout
val OrderDetailsRedirectionBaseBinding.orderDetailsRedirectionTagImageHitv: HPIconTextView get() = firstButton
val OrderDetailsRedirectionBaseBinding.orderDetailsRedirectionTagTitleHitv: HPIconTextView get() = secondButton
val OrderDetailsRedirectionBaseBinding.orderDetailsRedirectionTagSubtitleHitv: HPIconTextView get() = thirdButton

/*
 * A refund row, layout_item_refund_details (TransactionItemBinding's slots): the instance's reason
 * (reason_hitv), bottom_separator, the mode's image (pay_mode_hiv), status tag (status_hitv), title
 * (amount_hitv) and date (date_hitv); the row itself takes the tap.
 */

val CardActionBinding.tvInstanceTitle: HPIconTextView get() = tvAddress
val CardActionBinding.viewDivider: View get() = separator3
val CardActionBinding.modeImage: HPImageView get() = image
val CardActionBinding.tvTag: HPIconTextView get() = secondaryText
val CardActionBinding.modeHitv: HPIconTextView get() = arrowRedeem
val CardActionBinding.dateHitv: HPIconTextView get() = itemCount
val CardActionBinding.clickArea: ConstraintLayout get() = container

/* The summary's parts. */

val OrderDetailsSummaryInfo.carouselConfig: HPCarouselWidgetConfig? get() = hpCarouselWidgetConfig
val OrderDetailsSummaryInfo.redirectionTagInfo: OrderDetailsSummaryRedirectionTagInfo? get() = summaryRedirectionTagInfo
val OrderDetailsSummaryInfo.deliveryStatusInfo: OrderDetailsSummaryDeliveryStatusInfo? get() = summaryOrderDeliveryStatusInfo
val OrderDetailsSummaryInfo.refundInfo: OrderDetailsSummaryRefundV2Info? get() = summaryRefundV2Info
val OrderDetailsSummaryInfo.ratingInfo: OrderDetailsSummaryRatingInfo? get() = summaryRatingInfo
val OrderDetailsSummaryInfo.paymentCtaInfo: OrderDetailsSummaryPaymentCTAInfo? get() = summaryPaymentCTAInfo

/** The four cards the fragment draws itself: the cancelled items, the bill, the invoice and support chat. */
val OrderDetailsSummaryInfo.itemsInfo: OrderCancelInfo? get() = cancelInfo
val OrderDetailsSummaryInfo.billInfo: OrderDetailsSummaryPriceDetailsInfo? get() = priceInfo
val OrderDetailsSummaryInfo.invoiceInfo: OrderDetailsSummaryPaymentDetailsInfo? get() = paymentInfo
val OrderDetailsSummaryInfo.supportInfo: ChatDetails? get() = chatDetails

fun HPOrderDetailsSummaryFragment.renderItems(info: OrderCancelInfo?) = bindCancelInfo(info)
fun HPOrderDetailsSummaryFragment.renderBill(info: OrderDetailsSummaryPriceDetailsInfo?) = bindPriceDetails(info)
fun HPOrderDetailsSummaryFragment.renderInvoice(info: OrderDetailsSummaryPaymentDetailsInfo?) = bindPaymentDetails(info)
fun HPOrderDetailsSummaryFragment.renderSupport(info: ChatDetails?) = bindChatDetails(info)

val OrderDetailsSummaryRedirectionTagInfo.blocks: List<RedirectBlock>? get() = redirectionBlocks

val RedirectBlock.backgroundColor: String? get() = bgColor
val RedirectBlock.icon: String? get() = imagePath

/** The refund card (shown instead of the delivery card when set) and the delivery status. */
val OrderDetailsSummaryDeliveryStatusInfo.isRefund: Boolean? get() = showRefundLayout
val OrderDetailsSummaryDeliveryStatusInfo.title: String? get() = refundTitle
val OrderDetailsSummaryDeliveryStatusInfo.subtitle: String? get() = refundSubtitle
val OrderDetailsSummaryDeliveryStatusInfo.imageUrl: String? get() = refundImage
val OrderDetailsSummaryDeliveryStatusInfo.deliveryStatus: DeliveryStatusInfo? get() = deliveryStatusInfo

val DeliveryStatusInfo.statusText: TextData2? get() = orderStatusData
val DeliveryStatusInfo.header: String? get() = heading
val DeliveryStatusInfo.subHeader: String? get() = subHeading
val DeliveryStatusInfo.neftDetail: NEFTItemDetail? get() = trackingInfo
val DeliveryStatusInfo.showDivider: Boolean? get() = showSeparator
val DeliveryStatusInfo.imageUrl: String? get() = infoIconUrl

/** The tracking line: its value (the transfer's reference) and its icon. */
val NEFTItemDetail.text: String? get() = value
val NEFTItemDetail.icon: String? get() = iconUrl

/** A CTA's icon image and its drawable. */
val CTA.icon: String? get() = imageURL
val CTA.iconRes: Int? get() = imageIcon

/** The refund card: its heading, the credit note link and its path, the refunds by mode and the footer nudge. */
val OrderDetailsSummaryRefundV2Info.titleCta: CTA? get() = headerCTA
val OrderDetailsSummaryRefundV2Info.linkCta: CTA? get() = downloadCreditCTA
val OrderDetailsSummaryRefundV2Info.linkUrl: String? get() = creditPath
val OrderDetailsSummaryRefundV2Info.instances: List<Instance>? get() = paymentMethods
val OrderDetailsSummaryRefundV2Info.nudge: Nudge? get() = footer

val Instance.title: String? get() = reason

val Mode.image: String? get() = imgUrl
val Mode.tag: Tag? get() = status
val Mode.title: String? get() = heading
val Mode.date: String? get() = timestamp

val Nudge.text: String? get() = title
val Nudge.icon: String? get() = imageURL
val Nudge.backgroundColor: String? get() = bgColor

/** The rating card: its header, date and prompt, the rating options, whether rating is open and the rating given. */
val OrderDetailsSummaryRatingInfo.titleCta: CTA? get() = headerCTA
val OrderDetailsSummaryRatingInfo.dateCta: CTA? get() = dateCTA
val OrderDetailsSummaryRatingInfo.feedbackCta: CTA? get() = ratingTitleCTA
val OrderDetailsSummaryRatingInfo.ratings: List<HPRatingView.HPRatingViewInfo>? get() = orderRatingViewList
val OrderDetailsSummaryRatingInfo.isEnabled: Boolean? get() = orderRatingEnable
val OrderDetailsSummaryRatingInfo.selectedRating: Int? get() = orderRating

val OrderDetailsSummaryPaymentCTAInfo.cta: CTA? get() = payCTA

/* The rating view's settings in the setter form the observer calls them by. */

fun HPRatingView.setRatingInfoList(list: List<HPRatingView.HPRatingViewInfo>?) {
    ratingInfoList = list
}

fun HPRatingView.setOnRatingClick(listener: ((Int) -> Unit)?) {
    onRatingClick = listener
}

fun HPRatingView.setRatingEnabled(enabled: Boolean) {
    ratingEnabled = enabled
}

fun HPRatingView.setUpdateRatingUIOnClickEnabled(enabled: Boolean) {
    updateRatingUIOnClickEnabled = enabled
}

/** Whether a tap may change the shown rating (the view's updateRatingUIOnClickEnabled). */
var HPRatingView.isEditable: Boolean
    get() = updateRatingUIOnClickEnabled
    set(value) {
        updateRatingUIOnClickEnabled = value
    }

/** Draws the options with [rating] selected. */
fun HPRatingView.setSelectedRating(rating: Int?) = updateRatings(rating)
