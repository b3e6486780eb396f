package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.network.ads.createads.AdExtraBudget
import com.application.services.partner.ads.models.network.ads.createads.AdsBasicDetailInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsBasicDetailInfoType2
import com.application.services.partner.ads.viewrenderers.AdsBannerData

/** The snippets of the renew billing screen: the ads types plus its banner, ad info and extra budget rows. */
class AdsRenewSnippetDeserializer : AdsSnippetDeserializer() {
    override val snippetTypes: Map<String, Class<*>> = super.snippetTypes + mapOf(
        "banner" to AdsBannerData::class.java,
        "ad_info" to AdsBasicDetailInfo::class.java,
        "ad_info_v2" to AdsBasicDetailInfoType2::class.java,
        "extra_budget" to AdExtraBudget::class.java,
    )
}
