/*
 * Holds the offers carousel's data: heading text and media, card styling, margins, child offer
 * configs and an optional CTA. It is parcelable and reports its type name and view type from its
 * own fields. It keeps one mutable value, activeOfferIndex, which the scroll listener updates as
 * the carousel settles so a later bind reopens on that page.
 */
package com.elsavo.app.v2.widgets.hpoffers

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import com.application.services.partner.R
import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpOffersWidgetConfig(
    val heading: String? = null,
    val headingMediaUrl: String? = null,
    val headingTextSize: Float = 20f,
    @FontRes val headingFontFamily :Int = R.font.ginger_bold,
    val cardCornerRadius: Float = 0f,
    @ColorRes val cardBgColor: Int = R.color.hp_color_transparent,
    val cardStrokeWidth: Float = 0f,
    val cardOuterMargin: Int = 0,
    val bottomMargin: Int = 0,
    val configList: List<HPWidgetConfig>? = null,
    val cta: CTA? = null,
    var activeOfferIndex: Int = 0,
    val type: String = "hp_offers_widget",
    val typeInt : Int = 144
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // The copy carries over the current activeOfferIndex, so a copied config opens on the same
        // page.
        return HpOffersWidgetConfig(JsonUtils.deepCopy(heading), JsonUtils.deepCopy(headingMediaUrl), headingTextSize,headingFontFamily, cardCornerRadius, cardBgColor, cardStrokeWidth, cardOuterMargin, bottomMargin, configList?.extractWidgetConfigs(), cta?.let {
            // Deep copy through a JSON round trip
            try {
                GsonHolder.gson.fromJson(GsonHolder.gson.toJson(it), CTA::class.java)
            } catch (e: Exception) {
                // If the CTA fails to serialise or parse, the copy has no CTA and the rest of the
                // copy still goes ahead.
                null
            }
        }, activeOfferIndex).also { it.copyFrom(this) }
    }
}
