/*
 * Builds the data for the order summary screen from the order details that the view model's
 * interactor already holds, then posts it as one OrderDetailsSummaryInfo to
 * viewModel.summaryInfoEvent. The class is a suspend function value that takes a CoroutineScope,
 * so a caller can run an instance as a coroutine body; the scope itself is never used. Control
 * goes from the order response to its tab list, picks the first summary tab, and then derives each
 * section (ad carousel, delivery, order status, redirection, refunds, rating, price, payment, pay
 * button, chat, cancellation) from that tab's one bean. If the response, the summary tab or its
 * bean is null, nothing is posted.
 */
package com.elsavo.app.v2.orderdetails

import com.application.services.partner.R
import com.elsavo.network.GsonHolder.gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPOrderStatusView
import com.elsavo.app.hpuikit.molecule.HPPaymentStatusView
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.AdBannerData
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.beans.OrderDetailsTabData
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryDeliveryStatusInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryPaymentCTAInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryPaymentDetailsInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryPriceDetailsInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryRatingInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryRedirectionTagInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryRefundInfo
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor.OrderDetailsSummaryRefundV2Info
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.DimensionUtils.reformatDate
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the function type suspend (CoroutineScope) -> Unit lets an instance be passed
 * wherever such a suspending function is expected, with invoke as its body.
 */
class OrderSummaryLoadCoroutine(val viewModel: OrderDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast is a precondition: if the view model holds any other interactor type, this
        // throws ClassCastException before any data is read.
        val interactor = (viewModel.interactor as HPOrderDetailsInteractor)
        val response = interactor.orderDetails
        // A null response gives an empty list, so the loop below finds no summary tab and nothing
        // is posted.
        var orderDataList =  response?.buildOrderTabs() ?: listOf()
        var summaryTabData: OrderDetailsTabData.SummaryTabData? = null
        // Only the first tab whose content is a SummaryTabData is used, because the break stops
        // the scan at that tab.
        for(it in orderDataList) {
            if (it.content is OrderDetailsTabData.SummaryTabData) {
                summaryTabData =  it.content
                break
            }
        }
        if (summaryTabData != null) {
            val summaryBeansData = summaryTabData.orderedItemDetailsResponse
            if (summaryBeansData != null) {
                // This shadows the cast interactor above with the view model's own reference. The
                // run blocks below take it as their receiver, so inside them `it` still means
                // summaryBeansData from the enclosing let, not the interactor.
                val interactor = viewModel.interactor
                /*AD Carousel related data*/
                val adCarouselDataList: MutableList<HPCarouselWidgetConfig.HPCarouselDataItem> = mutableListOf()
                // Each ad entry is turned back into JSON and parsed by Gson into the class that
                // matches its type string. Types other than the two handled here are skipped. If
                // parsing fails, or the JSON is null, the banner config is still built and added,
                // but with null data and null impression data.
                summaryBeansData.adCarouselData?.adsData?.let{
                    for (item in it) {
                        when (item.type) {
                            "media_ad_banner" -> {
                                val jsonString = item.data.toJsonString()
                                val adBannerData = if(jsonString != null) {
                                    try {
                                        // The anonymous TypeToken subclass gives Gson the full
                                        // target type at runtime.
                                        gson.fromJson<AdBannerData>(jsonString, object : TypeToken<AdBannerData>() {}.type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else null
                                val carouselItem = HPCarouselWidgetConfig.HPCarouselDataItem(
                                    item.type,
                                    HPAdBannerWidgetConfig(adBannerData).apply {
                                        this.viewModel = this@OrderSummaryLoadCoroutine.viewModel
                                        this.impressionData = adBannerData?.impressionTrackingData?.toImpressionData()
                                        // Both banner kinds get the same fixed title string, so
                                        // their configs carry the same page tag.
                                        this.title = "ORDER_HISTORY_DETAIL_PAGE"
                                    }
                                )
                                adCarouselDataList.add(carouselItem)
                            }
                            "media_banner" -> {
                                val jsonString = item.data.toJsonString()
                                val mediaBannerData = if(jsonString != null) {
                                    try {
                                        gson.fromJson<MediaBannerData>(jsonString, object : TypeToken<MediaBannerData>() {}.type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else null
                                val carouselItem = HPCarouselWidgetConfig.HPCarouselDataItem(
                                    item.type,
                                    HPMediaBannerWidgetConfig(mediaBannerData).apply {
                                        this.viewModel = this@OrderSummaryLoadCoroutine.viewModel
                                        this.impressionData = mediaBannerData?.impressionTrackingData?.toImpressionData()
                                        this.title = "ORDER_HISTORY_DETAIL_PAGE"
                                    }
                                )
                                adCarouselDataList.add(carouselItem)
                            }
                            else -> {}
                        }
                    }
                }
                // A carousel config is made whenever adCarouselData is non-null, even when adsData
                // is null or no entry matched. In that case it wraps an empty list together with
                // the indicator and scroll settings.
                val adCarouselWidgetConfig = summaryBeansData.adCarouselData?.let {
                    HPCarouselWidgetConfig(
                        HPCarouselWidgetConfig.HPCarouselRvData(
                            adCarouselDataList,
                            it.indicatorConfig,
                            it.scrollConfig
                        )
                    ).apply {
                        this.viewModel = this@OrderSummaryLoadCoroutine.viewModel
                    }
                }
                summaryBeansData.let {
                    /* V2 Return Status*/
                    val deliveryStatusInfo = interactor.run {
                        // The return-status flag is true exactly when returnStatusV2 is present;
                        // the title, subtitle and image are then read from the same object.
                        OrderDetailsSummaryDeliveryStatusInfo(
                            it.deliveryInfo,
                            if (it.returnStatusV2 != null) true else false,
                            it.returnStatusV2?.title,
                            it.returnStatusV2?.subtitle,
                            it.returnStatusV2?.image
                        )
                    }
                    /*Build Order Status info*/
                    val orderStatusInfo = interactor.run { buildOrderStatusInfo(it) }
                    /* Redirection Tag*/
                    val redirectionTagInfo = interactor.run {
                        // The inner let shadows `it` with redirectBlocks, so the section is null
                        // when the bean has no redirect blocks.
                        it.redirectBlocks?.let {
                            OrderDetailsSummaryRedirectionTagInfo(
                                it
                            )
                        }
                    }
                    /* Refund*/
                    val refundSummaryInfo = interactor.run {
                        val refundBean = it.refund
                        val refundSummary = refundBean?.refundSummary
                        // Both the refund bean and its summary are required; a refund without a
                        // summary gives no refund section.
                        if (refundBean != null && refundSummary != null) {
                            OrderDetailsSummaryRefundInfo(
                                CTA(refundSummary.title),
                                CTA(refundSummary.subTitle),
                                CTA(if (refundBean.refundDetails == null) null else "See details"),
                                refundSummary.totalRefundPrice,
                                refundSummary.paymentMethods
                            )
                        } else null
                    }
                    /* Refund V2*/
                    val refundV2Info = interactor.run {
                        val refundBean = it.refundDetailsV2

                        // return@run returns from the run lambda only, giving null when
                        // refundDetailsV2 is absent. The Refunds and download labels are fixed
                        // text, and the second slot is always null.
                        return@run if (refundBean == null) null else {
                            OrderDetailsSummaryRefundV2Info(
                                CTA("Refunds"),
                                null,
                                CTA("Download credit note"),
                                refundBean.footer,
                                refundBean.downloadPath,
                                refundBean.instances
                            )
                        }
                    }

                    /*Order Rating summary info*/
                    val configRatingMeta =
                        interactor.run { GetConfigTask.getConfig()?.rating?.orderRatingMeta }
                    // Rating options come from the app config, not from the order. An entry is
                    // kept only when both its score and its text are non-null; for example, config
                    // entries (5, text) and (null, text) give a one-item list.
                    val listRatingInfo = ArrayList<HPRatingView.HPRatingViewInfo>()
                    configRatingMeta?.let { ratingMetaList ->
                        for (ratingMeta in ratingMetaList) {
                            ratingMeta.rating?.let { score ->
                                ratingMeta.ratingString?.let { text ->
                                    listRatingInfo.add(HPRatingView.HPRatingViewInfo(score, text))
                                }
                            }
                        }
                    }

                    // With no usable options from the config, no rating section is built, whatever
                    // the order's own rating state.
                    val ratingInfo = if (listRatingInfo.isEmpty()) null else interactor.run {

                        // Because && binds tighter than ||, the section shows when an existing
                        // order rating is above 0 or when ratingEnabled is true. For example,
                        // orderRating 0 with ratingEnabled null gives false, so the section is
                        // null; orderRating 4 with ratingEnabled false gives true.
                        val enabled =
                            if (it.orderRating?.orderRating != null && it.orderRating?.orderRating!! > 0 || it.ratingEnabled == true) true else false
                        // ratingEnabled is passed on separately from enabled, so a rated order can
                        // show its section while this flag stays false.
                        val ratingEnabled = it.ratingEnabled == true

                        if (enabled) {
                            OrderDetailsSummaryRatingInfo(
                                ratingEnabled,
                                it.orderRating?.orderRating,
                                listRatingInfo,
                                CTA(
                                    it.deliveredProductCountStr,
                                    imageIcon = R.drawable.ic_check_teal
                                ),
                                CTA(
                                    reformatDate(
                                        it.deliveredAt,
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "dd MMM yy, hh:mm aa"
                                    ).toString()
                                ),
                                CTA(
                                    "Please rate your ordering experience"
                                )
                            )
                        } else null
                    }

                    /*Price Details*/
                    val priceDetailsInfo = interactor.run {
                        OrderDetailsSummaryPriceDetailsInfo(
                            headerCTA = CTA("Price details"),
                            totalLabelCTA = it.totalPrice?.let { CTA("Total") },
                            totalValueCTA = it.totalPrice?.let {
                                CTA("${WApplication.getInstance().resources.getString(
                                    R.string.rupee_symbol
                                )}${formatMoney(it)}")
                            },
                            pricingDetails = it.pricingDetails,
                            plusHeader = it.plusHeader
                        )
                    }
                    /*Payment Details*/
                    val paymentDetailsInfo  = interactor.run {
                        val paymentDetails = it.paymentDetailsV3
                        // The payment section exists only when paymentDetailsV3 is present; its
                        // download path, modes and footer are copied from that object.
                        return@run if(paymentDetails == null) null else {
                            OrderDetailsSummaryPaymentDetailsInfo(
                                headerCTA = CTA("Payment details"),
                                downloadInvoiceCTA = if(!(it.buildOrderDetailsHeader().orderStatus is HPOrderStatusView.OrderStatus.DELIVERED && it.invoiceNumber != null)) null else CTA(
                                    "Download Invoice",
                                    imageIcon = R.drawable.ic_dwnld_invoice
                                ),
                                downloadInvoicePath = paymentDetails.downloadPath,
                                modes = paymentDetails.modes,
                                footer = paymentDetails.footer
                            )
                        }
                    }

                    /* Pay now CTA */
                    val paymentCtaInfo = interactor.run {
                        val rupeeSymbol =
                            WApplication.getInstance().resources.getString(R.string.rupee_symbol)
                        // Only a positive paymentEnabled value counts as enabled, so null or 0
                        // both mean disabled.
                        val paymentEnabled = it.paymentEnabled != null && it.paymentEnabled!! > 0
                        // A missing payable amount is treated as 0, which hides the pay button
                        // unless the payment is processing.
                        val amountToPay = it.payableAmount ?: 0.0
                        // The order status and the payment status both come from the header built
                        // from the same bean.
                        val orderStatus = it.buildOrderDetailsHeader().orderStatus
                        val paymentStatus = it.buildOrderDetailsHeader().paymentStatus

                        val buttonTitle = it.paymentCTAText
                        OrderDetailsSummaryPaymentCTAInfo(
                            payCTA = if(orderStatus is HPOrderStatusView.OrderStatus.CANCELLED)null else  when {
                                paymentStatus is HPPaymentStatusView.PaymentStatus.PROCESSING -> {
                                    CTA(
                                        title = buttonTitle,
                                        titleColor = "#FFFFFF",
                                        backgroundColor = "#D6D6D6",
                                        bgActiveColor = "#D6D6D6"
                                    )
                                }
                                amountToPay > 0 -> {
                                    CTA(
                                        buttonTitle,
                                        "#FFFFFF",
                                        imageIcon = R.drawable.ic_right_arrow_white,
                                        backgroundColor = if (paymentEnabled) "#E03546" else "#D6D6D6",
                                        bgActiveColor = if (paymentEnabled) "#E03546" else "#D6D6D6"
                                    )
                                }
                                else -> null
                            }
                        )
                    }
                    /* Chat details*/
                    val chatDetailsInfo = interactor.run {
                        // The chat details are passed through unchanged from the bean.
                        it.chatDetails
                    }
                    /* Order cancellation info*/
                    val orderCancelInfo = interactor.run {
                        // The cancellation info is also passed through unchanged.
                        it.orderCancelInfo
                    }
                    // All sections go out in one object, so observers receive the whole summary at
                    // once. Its first field is the raw bean itself, next to the pieces derived
                    // from it.
                    viewModel.summaryInfoEvent.postValue(
                        OrderDetailsSummaryInfo(
                            summaryTabData.orderedItemDetailsResponse,
                            deliveryStatusInfo,
                            orderStatusInfo,
                            redirectionTagInfo,
                            refundSummaryInfo,
                            refundV2Info,
                            ratingInfo,
                            priceDetailsInfo,
                            paymentDetailsInfo,
                            paymentCtaInfo,
                            chatDetailsInfo,
                            orderCancelInfo,
                            adCarouselWidgetConfig
                        )
                    )
                }
            }
        }
    }
}
