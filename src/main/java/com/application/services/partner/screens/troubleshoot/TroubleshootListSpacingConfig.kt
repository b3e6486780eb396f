/*
 * Pads a list container with base at start and end and macro at the bottom. The top padding
 * depends on the list the config is built with: macro when items is empty and sushi_spacing_extra
 * otherwise. The emptiness check runs on each invoke.
 */
package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal class TroubleshootListSpacingConfig(private val items: List<ListItem>) : (LayoutConfigData) -> Unit {
    override fun invoke(data: LayoutConfigData) {
        data.apply {
            paddingStart = R.dimen.sushi_spacing_base
            paddingEnd = R.dimen.sushi_spacing_base
            paddingTop =
                if (items.isEmpty()) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_extra
            paddingBottom = R.dimen.sushi_spacing_macro
        }
    }
}
