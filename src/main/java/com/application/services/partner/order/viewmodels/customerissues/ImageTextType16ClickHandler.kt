package com.application.services.partner.order.viewmodels.customerissues

import android.content.Context
import com.application.services.partner.R
import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.usecases.CustomerIssueUsecase
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

/**
 * The customer issues screens' list builder: the comms banner row ("banner_rv_data", one image
 * per banner, shown by ActionListVR / ImageVR), the complaint cards of the list and the rows of the
 * complaint detail screen.
 */
class ImageTextType16ClickHandler(
    val markdownParser: MarkdownParser,
    val customerIssueUsecase: CustomerIssueUsecase
) {

    val mapper = ComplaintDetailMapper(customerIssueUsecase)

    /** The lazy item loader's name for [mapper]. */
    val itemSnippetBuilder: ComplaintDetailMapper
        get() = mapper

    /** The banner row: one image per banner that carries a ui object; a tap opens its deeplink. */
    fun buildBannerItem(banners: List<BannerResponse>): ListItem =
        HorizontalItemsRVData(
            "banner_rv_data",
            banners.mapNotNull { banner ->
                banner.uiObject?.let { ui ->
                    ImageSnippetData(
                        imageUrl = ui.imageUrl,
                        deeplink = ui.deeplink,
                        id = banner.assetId?.toString()
                    ).apply { subtitle = ui.subTitle }
                }
            }
        )

    fun buildBanners(banners: List<BannerResponse>): ListItem = buildBannerItem(banners)

    /**
     * One complaint card per order, in the given order; the last card gets the larger bottom
     * spacing (as the sorted list builds them).
     */
    suspend fun buildIssueItems(orderItems: List<OrderItem>): List<ListItem> {
        val scope = CoroutineScope(currentCoroutineContext().minusKey(Job))
        return orderItems.mapIndexed { idx, item ->
            mapper.createComplaintDetail(
                item,
                isForPartner = true,
                scope = scope,
                listener = null,
                historyListener = null,
                isRefundActionEnabled = false,
                pageSource = "complaint_screen"
            ).also { data ->
                data.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                    marginBottom = if (idx == orderItems.size - 1) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
                }
            }
        }
    }

    /** The complaint detail screen's rows: the order's complaint card. */
    suspend fun getIssueViewBinders(
        context: Context,
        isInitialLoad: Boolean,
        orderItem: OrderItem,
        coroutineScope: CoroutineScope
    ): List<ListItem> = listOf(
        mapper.createComplaintDetail(
            orderItem,
            isForPartner = true,
            scope = coroutineScope,
            listener = null,
            historyListener = null,
            isRefundActionEnabled = false,
            pageSource = "complaint_detail_screen"
        )
    )
}
