/*
 * Stateless menu item helpers that find a food type from category tags, build styled tag texts,
 * check prices against an InputDataLimiter and build a text card with an optional arrow. Strings,
 * colors and dimensions are read through AppContextHolder. validatePriceMessage and isPriceInRange
 * use the same inclusive bounds but treat blank or missing text differently.
 */
package com.application.services.partner.menu.home.helper

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.customview.FoodTypeView.FoodType
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.zmfeaturemenu.R as MenuR
import com.application.services.uikit.snippet.TextWithArrowData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

object MenuItemHelper {

    /**
     * Checks NON_VEG, then EGG, then VEG, so tags holding both veg and non-veg tags give NON_VEG;
     * null tags or no match give -1.
     */
    fun getFoodTypeFromTags(categoryTags: List<String>?): Int {
        return when {
            categoryTags?.contains(FoodType.NON_VEG.tag) == true -> FoodType.NON_VEG.type
            categoryTags?.contains(FoodType.EGG.tag) == true -> FoodType.EGG.type
            categoryTags?.contains(FoodType.VEG.tag) == true -> FoodType.VEG.type
            else -> -1
        }
    }
    /**
     * Entries that are null, have no textConfig or whose toTextData returns null are skipped, so
     * the result can be shorter than texts or empty.
     */
    suspend fun buildTagTexts(textParser: MarkdownParser, texts: ArrayList<ZMTagConfig?>?): ArrayList<Any> {
        val items = ArrayList<Any>()
        texts?.forEach { data ->
            val textData =
                (data?.textConfig ?: return@forEach).toTextData(textParser) ?: return@forEach
            // Each kept tag is centred, weight 700, with its own padding and background before
            // being added.
            textData.copy(
                maxLines = textData.maxLines,
                gravity = Gravity.CENTER,
                fontWeight = 700).apply {
                // Starts from uniform mini padding, then narrows top and bottom to nano and adds a
                // micro start margin.
                layoutConfigData = LayoutConfigData.Presets.createUniformPaddings(R.dimen.sushi_spacing_mini)
                    .apply {
                        paddingTop = R.dimen.sushi_spacing_nano
                        paddingBottom = R.dimen.sushi_spacing_nano
                        marginStart = R.dimen.sushi_spacing_micro
                        gravity = Gravity.CENTER
                    }
                // Without a bgConfig the tag gets a grey background with the tag corner radius.
                bgConfigData = data.bgConfig?.let { bgConfig ->
                    ZMBgConfig.toBgConfigData(bgConfig)
                } ?: BgConfigData(
                    bckColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_merchant_grey_500, AppContextHolder.mContext.theme),
                    cornerRadius = R.dimen.sushi_tag_rounded_corner_radius
                )
            }.let(items::add)
        }
        return items
    }

    // return empty string if there is no error
    fun validatePriceMessage(text: String, priceLimiter: InputDataLimiter?): String {
        // A missing limiter or blank text counts as valid and gives "", meaning no error.
        if (priceLimiter == null || text.isBlank()) return ""
        // Non-numeric text gives null here and ends in the please-enter-valid-price message.
        val priceNum = text.toFloatOrNull()
        return priceNum?.let {
            when {
                // Bounds are inclusive; with limits 10 to 500, "5" gives the less-than message
                // filled with the lower limit, "500" gives "" and "abc" gives the valid-price
                // message.
                it < priceLimiter.lowerLimit -> {
                    AppContextHolder.mContext.resources.getString(MenuR.string.price_cannot_be_less_than).format(priceLimiter.lowerLimit)
                }
                it > priceLimiter.upperLimit -> {
                    AppContextHolder.mContext.resources.getString(MenuR.string.price_cannot_be_greater_than).format(priceLimiter.upperLimit)
                }
                else -> ""
            }
        } ?: AppContextHolder.mContext.resources.getString(MenuR.string.please_enter_valid_price)

    }

    /**
     * key is passed as TextData's first argument and text as the card's text; the arrow shows only
     * when isFromEditItem is true.
     */
    fun createTextCard(text: String, key: String, isFromEditItem: Boolean): TextWithArrowData {
        val textData = TextData(
            key,
            AppContextHolder.getDimen(R.dimen.sushi_textsize_500),
            AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme),
            fontWeight = 500,
            isBold = true
        )
            .apply {
                // Changes the TextData's existing layoutConfigData in place rather than replacing
                // it.
                layoutConfigData.apply {
                    paddingTop = R.dimen.sushi_spacing_macro
                    paddingBottom = R.dimen.sushi_spacing_macro
                    gravity = Gravity.CENTER
                }
            }
        return TextWithArrowData(
            textData,
            showNext = isFromEditItem, text = text, bgColor = AppContextHolder.getColor(R.color.color_transparent),
            arrowColorRes = AppContextHolder.getColor(R.color.sushi_merchant_grey_500),
        )
    }

    /**
     * A missing limiter passes any text, but with a limiter, null, blank or non-numeric text
     * fails, unlike validatePriceMessage, which gives "" for blank text.
     */
    fun isPriceInRange(priceLimiter: InputDataLimiter?, text: String?): Boolean {
        if (priceLimiter == null) return true
        return text?.toFloatOrNull()?.let {
            // Both ends inclusive: with limits 10 to 500, "10" and "500" pass and "500.5" fails.
            it >= priceLimiter.lowerLimit && it <= priceLimiter.upperLimit
        } == true
    }
}
