package com.elsavo.app.v2.productrequest

import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.AutoSuggestSearchResponse
import kotlinx.parcelize.Parcelize

/**
 * State of the product request screen: what the user is asking for, the suggestions found for its
 * name, and the texts the screen shows.
 */
class HPProductRequestIntr : BaseHPInteractor() {

    /** The request being written; handed over by the screen that opened this one. */
    var requestData: ProductRequestData? = null

    val productRequestData: ProductRequestData?
        get() = requestData

    /** Where the request comes from, as the server names it. */
    var sourceId: String? = null

    /** The products the shop already has under the requested name. */
    var suggestionsResponse: AutoSuggestSearchResponse? = null

    val searchResponse: AutoSuggestSearchResponse?
        get() = suggestionsResponse

    /** The product asked for; [showSimilar] offers the shop's similar products while typing. */
    @Parcelize
    data class ProductRequestData(
        var productName: String? = null,
        var description: String? = null,
        val showSimilar: Boolean? = null
    ) : Parcelable

    data class ScreenData(
        val title: String?,
        val subtitle: String?,
        val productNameHint: String?,
        val productName: String?,
        val productDescription: CharSequence?,
        val productSpecificsHint: String?,
        val productSpecifics: String?
    )

    /** The banner telling how many similar products were found, with its CTA text. */
    data class SimilarProductsData(val text: String?, val ctaText: String?)

    data class BottomCTAsData(val submitCTA: CTA?, val dismissCTA: CTA?)
}
