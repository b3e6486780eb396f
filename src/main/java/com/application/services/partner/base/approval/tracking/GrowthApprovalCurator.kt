/*
 * Builds a filter-chip ButtonData whose label is the given text, followed by the count in a
 * rounded badge when the count is not blank. Every color depends on isPrimary. The raw text and
 * count are kept in extraData, and the text also becomes the id. This lets applyFilterSelection
 * rebuild the same chip with a different primary flag.
 */
package com.application.services.partner.base.approval.tracking

import android.text.Spanned
import android.view.Gravity
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.spans.BadgeSpan
import com.google.android.play.core.splitinstall.l0

class GrowthApprovalCurator(
    val markdownParser: MarkdownParser
) {
    fun buildButtonData(
        text: String,
        count: String,
        actionType: String?,
        isPrimary: Boolean
    ): ButtonData {
        val renderableText = l0.spannableOf(text)
        // Example: text "Pending" and count "4" give "Pending 4 ", with the badge covering only
        // the "4". A count of whitespace gives just "Pending".
        if (count.isNotBlank()) {
            renderableText.append(" ")
            val badge = BadgeSpan(
                backgroundColor = if (isPrimary) {
                    AppContextHolder.getColor(R.color.sushi_blue_700)
                } else {
                    AppContextHolder.getColor(R.color.colorSecondaryVariant)
                },
                textColor = if (isPrimary) {
                    AppContextHolder.getColor(R.color.sushi_white)
                } else {
                    AppContextHolder.getColor(R.color.textColorSecondaryVariant)
                },
                padding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                cornerRadius = AppContextHolder.getFloatDimension(R.dimen.sushi_spacing_loose)
            )
            // The count is shown as a badge right after the button text
            val badgeStart = renderableText.length
            renderableText.append(count)
            // With SPAN_INCLUSIVE_EXCLUSIVE, the space appended next falls outside the badge, so
            // the badge's background ends at the count.
            renderableText.setSpan(badge, badgeStart, renderableText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            renderableText.append(" ")
        }
        val buttonData = ButtonData(
            text = renderableText,
            actionType = actionType,
            buttonTextColor = if (isPrimary) {
                AppContextHolder.getColor(R.color.sushi_blue_500)
            } else {
                AppContextHolder.getColor(R.color.textColorSecondaryVariant)
            },
            buttonType = 1,
            strokeColor = if (isPrimary) {
                AppContextHolder.getColor(R.color.sushi_blue_500)
            } else {
                AppContextHolder.getColor(R.color.colorTertiaryVariant)
            },
            cornerRadius = 500,
            extraData = Pair(text, count),
            absoluteWidth = ViewGroup.LayoutParams.WRAP_CONTENT,
            id = text
        )
        // Set after construction. The paddings and margins are passed as dimension resource ids,
        // not as pixel values.
        buttonData.layoutConfigData = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_mini, paddingEnd = R.dimen.sushi_spacing_mini,
            paddingTop = R.dimen.sushi_spacing_mini, paddingBottom = R.dimen.sushi_spacing_mini,
            marginTop = R.dimen.sushi_spacing_macro,
            marginBottom = R.dimen.sushi_spacing_macro,
            gravity = Gravity.CENTER
        )
        return buttonData
    }
}
