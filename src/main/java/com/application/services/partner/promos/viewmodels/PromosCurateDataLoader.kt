/*
 * Turns a promo info response into the toolbar title and the ordered rows of the promo type list:
 * the banner, the view-promos row, the promo rows, then the FAQ link. Each missing section is
 * skipped. A null promoInfoData gives a null title and an empty list.
 */
package com.application.services.partner.promos.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.order.BannerRVData
import com.application.services.partner.promos.models.network.PromoInfoResponse
import com.application.services.partner.promos.viewrenderers.ImageTextArrowRvData
import com.application.services.partner.promos.viewrenderers.PromoTypeRowRVData
import com.application.services.partner.ui.viewrenderers.ClickableTextModel

fun PromoInfoResponse.curatePromoTypeData(): Pair<String?, MutableList<Any>> {
    val dataList = mutableListOf<Any>()
    promoInfoData?.run {
        bannerInfo?.apply {
            // The banner's bottom margin is set to sushi_spacing_femto only when a view-promos row
            // will follow it.
            dataList.add(BannerRVData(deepLink, bannerImageUrl).apply { if (viewPromos != null) layoutConfigData.marginBottom = R.dimen.sushi_spacing_femto })
        }
        viewPromos
            ?.run {
                dataList.add(ImageTextArrowRvData(imgUrl, title))
            }
        // Only the first non-null promosInfo group supplies rows, and later groups are ignored.
        promosInfo
            ?.filterNotNull()
            ?.firstOrNull()
            ?.run { promos?.filterNotNull() }
            ?.map {
                PromoTypeRowRVData(it.id.toString(), it.title, it.subtitle, it.imgUrl, it.deeplink, it.insightText, it.active, it.tagText)
            }?.run {
                dataList.addAll(this)
            }
        promoFaq?.run {
            // The FAQ entry is always last, built without an icon and flagged as the promo FAQ.
            ClickableTextModel(title = this.title, showIcon = false, promoFaq = true).apply {
                dataList.add(this)
            }
        }
    }
    return promoInfoData?.toolbarTitle to dataList
}
