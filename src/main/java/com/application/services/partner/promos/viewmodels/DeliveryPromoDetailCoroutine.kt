/*
 * Builds a LiveData that loads one delivery promo's details. It emits loading, then either an
 * error or a success carrying the status buttons, detail rows, title and a hash. The rows come in
 * order: the header, one expandable block per extra-info entry, then the performance metrics. Each
 * part is skipped when its data is missing.
 */
package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.promos.viewrenderers.MetricsRVData
import com.application.services.partner.promos.viewrenderers.PromoHeaderItem
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.R

fun BaseDeliveryPromoVM.getDeliveryPromoDetail(promoId: String) = liveData<Resource<PromoDetailsData>> {
    // 1. Fetch data from repository
    emit(Resource.loading(null))
    val result = repository.getDeliveryPromoDetail(promoId)

    // A failed Result ends the block after emitting an error with no data, so getOrThrow below
    // only runs on success.
    val exception = result.exceptionOrNull()
    if (exception != null) {
        emit(Resource.error(exception.message, null))
        return@liveData
    }

    // extract detail data
    val promoDetail = result.getOrThrow().data
    // The title and buttons may be null and are passed to PromoDetailsData unchanged.
    val promoTitle = promoDetail?.deliveryItemHeader?.title
    val promoActions = promoDetail?.promoStatusButtons

    // 2. curator for the detail items
    val deficientInputCurator = deliveryPromoCurator

    // 3. promo header data
    val detailList = mutableListOf<ListItem>()
    val promoHeader = promoDetail?.deliveryItemHeader
    // The header row needs both the detail and its header; otherwise the list starts with the
    // extra-info blocks.
    if (promoDetail != null && promoHeader != null) {
        detailList.add(
            PromoHeaderItem(
                promoHeader,
                promoDetail.promoDate,
                promoDetail.idData,
                promoDetail.resName
            )
        )
    }

    // 4. Add the extraInfoData
    val context = AppContextHolder.mContext
    val paddingPico = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    val paddingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    // This is read once and reused as the title text size of every block.
    val textSize500 = context.resources.getDimension(R.dimen.sushi_textsize_500)
    val spaceData = SpaceVRModel(
        height = paddingPico,
        sideMargin = paddingBase
    )
    // Each extra-info entry adds four rows: a spacer, the expandable title with its detail
    // choices, a placeholder keyed by the title, and a spacer. For example, two entries give eight
    // rows.
    promoDetail?.promoExtraInfo?.forEachIndexed { _, extraInfoData ->
        val deficientInputs = deficientInputCurator.previewDataCurator
        // The preview curator turns the details into choice rows with type 0. A null details list
        // is passed as empty.
        val choices = deficientInputs.buildChoices(
            type = 0,
            dataList = extraInfoData.detailsList.orEmpty(),
            false
        )
        detailList.add(SpaceVRModel())
        val title = ListUtils2.nullToEmpty(extraInfoData.title)
        val viewDetailData = SimpleStringModel(
            title = extraInfoData.title.orEmpty(),
            textSize = textSize500,
            textFontWeight = 600
        ).apply {
            // These layout margins hold dimension resource ids, not pixel values.
            configHolder.layoutConfigData.apply {
                marginTop = R.dimen.sushi_spacing_mini
                marginBottom = R.dimen.sushi_spacing_mini
            }
        }
        val textViewData = CuratorEventData(
            eventName = "view_detail_impression",
            screenName = "campaign_landing_page"
        )

        val iconData = AppContextHolder.mContext.resources.getString(R.string.iconfont_chevron_down_large)
        // The row is built already expanded, with user touch off, the chevron icon and the
        // impression event data as its extra data.
        val expandedData = ExpandableTitleData(
            title,
            isExpanded = true,
            isRefresh = false,
            acceptUserTouch = false,
            detailsRV = choices,
            leftTextData = viewDetailData,
            null,
            extraData = textViewData,
            iconData = iconData
        )
        detailList.add(expandedData)
        // The placeholder uses the same null-safe title as the expandable row above it.
        detailList.add(DummyViewData2(ListUtils2.nullToEmpty(extraInfoData.title)))
        detailList.add(SpaceVRModel())
    }

    // 5. Add the performanceData
    promoDetail?.deliveryItemPerformance?.let {
        // The performance metrics come last and are added only when the detail carries them.
        detailList.add(
            MetricsRVData(
                performanceTitle = it.performanceTitle,
                performanceItemsList = it.layout
            )
        )
    }

    // 6. Final Emit of the result
    val logicHash = AppUtils.generateHash(promoTitle, "3")
    // The hash is derived from the title together with the fixed "3".
    val promoData = PromoDetailsData(promoActions, detailList, promoTitle, logicHash)
    emit(Resource.success(promoData))
}
