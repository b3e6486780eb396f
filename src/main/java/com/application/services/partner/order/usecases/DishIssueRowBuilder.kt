/*
 * Maps one dish with an issue to a two-column row: the left text shows quantity and name after a
 * red exclamation icon, and the right text shows the display cost. CustomerIssueUsecase passes it
 * to map over the complaint's non-null items. It is therefore called once per dish and builds new
 * text and icon data on each call.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.R
import com.application.services.partner.data.model.order.DishWithIssue
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getDimenFloat
import com.application.services.uikit.utils.AppContextHolder.getDimenInt
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

class DishIssueRowBuilder(private val usecase: CustomerIssueUsecase) : (DishWithIssue) -> TwoTextHorizontalData {
        override fun invoke(issue: DishWithIssue): TwoTextHorizontalData {
            // Quantity comes first, then the name; for example, quantity 2 and name Soup give 2 x
            // Soup.
            val nameText = "${issue.quantity} x ${issue.name}"
            val icon = IconData(
                iconSize = getDimenInt(R.dimen.sushi_textsize_200),
                iconColor = getColor(R.color.sushi_red_600),
                iconChar = getString(R.string.iconfont_exclamation_circle)
            )
            val nameTextData = TextData(
                text = nameText,
                textSize = getDimenFloat(R.dimen.sushi_textsize_200),
                textColor = getColor(R.color.textColorPrimaryVariant),
                fontWeight = 500,
                startIconData = icon,
                drawablePadding = getDimenInt(R.dimen.sushi_spacing_macro)
            )
            // Uses the same size, color and weight as the left text, so the two columns match in
            // style.
            val costTextData = TextData(
                text = ListUtils2.nullToEmpty(issue.displayCost),
                textSize = getDimenFloat(R.dimen.sushi_textsize_200),
                textColor = getColor(R.color.textColorPrimaryVariant),
                fontWeight = 500
            )
            val row = TwoTextHorizontalData(leftText = nameTextData, rightText = costTextData)
            // Only nano start and end margins are set; no vertical margin or padding is applied to
            // the row.
            row.layoutConfigData = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_nano,
                marginEnd = R.dimen.sushi_spacing_nano
            )
            return row
        }
    }
