/*
 * Turns the points of contact in an escalation response into screen rows and publishes them on the
 * view model's escalationRows. Each contact becomes one EscalateItem holding a title, a subtitle
 * and an icon, plus its enabled flag and the contact object itself.
 */
package com.application.services.partner.support.screens.escalation

import com.application.services.partner.R
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.support.ui.viewrenderers.EscalateItem
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

/**
 * Runs on a successful fetch in EscalationViewModel. Any earlier rows are replaced as a whole.
 */
suspend fun EscalationViewModel.curateEscalationData(escalationResponse: EscalationResponse): Unit {
    val rows: MutableList<EscalateItem> = mutableListOf()
    // A null contact list gives an empty row list. A null entry still yields a row, with a null
    // title source, an empty subtitle, a null icon and a null enabled flag.
    for (pocsData in (escalationResponse.escalationPocsData ?: emptyList())) {
        rows.add(
            element = EscalateItem(
                title = TextData(
                    text = MarkdownParser().parse(pocsData?.title, 1).toString()
                ).apply {
                    // The title has no top margin and base spacing at start and bottom. The
                    // subtitle and icon set their own margins below.
                    layoutConfigData = LayoutConfigData(marginTop = 0, marginStart = R.dimen.sushi_spacing_base, marginBottom = R.dimen.sushi_spacing_base)
                },
                subtitle = TextData(
                    text = pocsData?.subtitle ?: "",
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_050),
                    textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant)
                ).apply {
                    layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_micro, marginBottom = R.dimen.sushi_spacing_base)
                },
                icon = IconData(
                    iconChar = pocsData?.icon,
                    iconColor = AppContextHolder.getColor(R.color.textColorTertiary),
                    iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300)
                ).apply {
                    layoutConfigData = LayoutConfigData(marginEnd = R.dimen.sushi_spacing_base)
                },
                isEnabled = pocsData?.escalationEnabled,
                escalationPocData = pocsData
            )
        )
    }
    // The rows are published as a read-only copy of the list built above.
    escalationRows.setValue(rows.toList())
}
