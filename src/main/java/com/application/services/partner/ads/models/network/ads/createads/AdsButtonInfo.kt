/*
 * Turns server button info for the ads flow into a copy ready for display. copyParsed fills a
 * missing title from a string resource and treats a missing enabled flag as false. When a header
 * is present, it parses the header's markdown and derives a background colour from the theme's
 * colorPrimary and the header's bgColor.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsButtonInfo(
    @Expose
    @SerializedName("button_title")
    val buttonTitle: String? = null,

    @Expose
    @SerializedName("price_info")
    val priceInfo: List<PriceData>? = null,

    @Expose
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,

    @Expose
    @SerializedName("header")
    val header: AdsButtonInfoHeader? = null,
){
    suspend fun copyParsed(markdownParser: MarkdownParser): AdsButtonInfo {
        // The fallback title is read through the context held by AppContextHolder, so that context
        // must be set before this runs.
        val defaultButtonTitle =
            buttonTitle ?: AppContextHolder.mContext.resources.getString(R.string.view_summary)
        val defaultIsEnabled = isEnabled ?: false
        val priceInfo = priceInfo

        val header = header

        // Without a header, the result keeps only the defaulted title and enabled flag, and the
        // price info passes through unchanged.
        if (header == null) {
            return AdsButtonInfo(
                buttonTitle = defaultButtonTitle,
                priceInfo = priceInfo,
                isEnabled = defaultIsEnabled,
                header = null
            )
        }

        val rawText = header.text
        val parsedText = markdownParser.parse(rawText, 1)
        val bgColorInt = header.bgColor
        // colorPrimary is resolved against the context's theme, and ColorUtils.applyAlpha combines
        // it with the header's bgColor to give parsedBgColor.
        val primaryColor = AppContextHolder.mContext.resources.getColor(
            com.application.services.partner.R.color.colorPrimary, AppContextHolder.mContext.theme
        )
        val parsedBgColor = ColorUtils.applyAlpha(primaryColor, bgColorInt)
        // The copy keeps the server text and colour and carries the parsed text and colour.
        val parsedHeader = header.copy(parsedText = parsedText, parsedBgColor = parsedBgColor)
        return AdsButtonInfo(
            buttonTitle = defaultButtonTitle,
            priceInfo = priceInfo,
            isEnabled = defaultIsEnabled,
            header = parsedHeader
        )
    }
}
