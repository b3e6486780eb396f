/*
 * Holds the display model for a tip snippet and builds it from a TipsSnippetDataType1 source. The
 * companion's create turns the source text into TextData3 values with fixed sizes and colors. It
 * copies the pills, checkbox, background and radii as they are, and splits the right container
 * into separate title and button fields. It picks the selected and unselected states from the
 * states list by position. Fields that create does not set keep their defaults: total, currency,
 * isCustomTipSelected, startShimmer and layoutConfigData.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.application.services.partner.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only the properties overridden from the base types are var, so they can be changed after
 * construction. All other fields are fixed once the object is built.
 */
data class ZTipsSnippetDataType1(
    val subtitle2Data: TextData3? = null,
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val pillButtons: List<ZTipPillViewData>? = null,
    val rightButtonData: ButtonData? = null,
    val rightTitleData: TextData3? = null,
    val tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null,
    val total: BigDecimal = BigDecimal.ZERO,
    val backgroundImage: String? = null,
    val selectedState: TipsSnippetDataType1.States? = null,
    val unSelectedState: TipsSnippetDataType1.States? = null,
    val currency: String? = null,
    val disableDeselect: Boolean? = false,
    override var bgColor: ColorData? = null,
    val isCustomTipSelected: Boolean = false,
    override var identificationData: IdentificationData? = null,
    override var startShimmer: Boolean? = null,
    @Expose
    @SerializedName("top_radius")
    override var topRadius: Float? = null,
    @Expose
    @SerializedName("bottom_radius")
    override var bottomRadius: Float? = null,
    val layoutConfigData: LayoutConfigData? = null,
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider {

    /**
     * Carries two shimmer flags, one for the whole snippet and one for the pills only.
     */
    data class ShimmerPayload(val startShimmer: Boolean, val shimmerOnPills: Boolean) : Serializable

    companion object {
        /**
         * A null source is accepted, because every read from type1Data is null-safe. In that case
         * each text factory call receives null data, and the other fields come out null or false.
         */
        fun create(type1Data: TipsSnippetDataType1?): ZTipsSnippetDataType1 {

            // Title text uses size 24 with grey 900, and subtitle text uses size 12 with grey 600.
            // Subtitle2 uses size 12 with no color id.
            val titleData = TextData3.factory.fromTextModel(
                24,
                data = type1Data?.titleData,
                colorId = R.color.sushi_grey_900
            )

            val subTitleData = TextData3.factory.fromTextModel(
                12,
                data = type1Data?.subtitleData,
                colorId = R.color.sushi_grey_600
            )

            val subTitle2Data = TextData3.factory.fromTextModel(
                12,
                data = type1Data?.subtitle2Data
            )

            // Pills, background color and checkbox are passed through without any mapping.
            val pillButtons = type1Data?.pillButtons
            val bgColor = type1Data?.bgColor
            val tipCheckBox = type1Data?.tipCheckBoxData

            // The right title uses size 24 with no color id. Both it and the button are read from
            // rightContainer, so a missing container leaves both empty.
            val rightTitle = TextData3.factory.fromTextModel(
                24,
                data = type1Data?.rightContainer?.titleData,
            )
            val buttonData = type1Data?.rightContainer?.buttonData

            // A null disableDeselect in the source becomes false here instead of staying null.
            val disableDeselect = type1Data?.disableDeselect ?: false

            // States are read by position: selected comes from entry 0 and unselected from entry
            // 1. Entry 0's unselected value and entry 1's selected value are never used.
            val selectedState = type1Data?.states?.let { getOrNull(0, it) }?.selected

            val unselectedState  = type1Data?.states?.let { getOrNull(1, it) }?.unselected

            return ZTipsSnippetDataType1(
                subtitle2Data = subTitle2Data,
                titleData = titleData,
                subtitleData = subTitleData,
                pillButtons = pillButtons,
                rightButtonData = buttonData,
                rightTitleData = rightTitle,
                tipCheckBoxData = tipCheckBox,
                selectedState = selectedState,
                unSelectedState = unselectedState,
                disableDeselect = disableDeselect,
                bgColor = bgColor,
                identificationData = type1Data?.identificationData,
                topRadius = type1Data?.topRadius,
                bottomRadius = type1Data?.bottomRadius
            )
        }
    }
}
