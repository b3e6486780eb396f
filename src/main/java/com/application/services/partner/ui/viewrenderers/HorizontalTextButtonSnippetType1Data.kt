package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row with a text block on the left (title, subtitle and icons on either side) and action
 * buttons on the right (the horizontal text button snippet, type 1).
 */
data class HorizontalTextButtonSnippetType1Data(
    val leftContainerData: LeftContainerData?,
    val actionButtons: List<ButtonData>?,
    override var bgConfigData: BgConfigData,
    override var layoutConfigData: LayoutConfigData,
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

    /**
     * What a tap on the row's text block hands on: the left container, which carries its click
     * action (as the other snippets hand on the item that holds the action).
     */
    val actionData: LeftContainerData?
        get() = leftContainerData

    /** The text block on the left of the row. */
    data class LeftContainerData(
        val title: TextData?,
        val subtitle: TextData?,
        val leftIcons: List<IconData>?,
        val rightIcons: List<IconData>?,
        override val clickAction: ClickActionData?,
        val layoutConfigData: LayoutConfigData,
        val bgConfigData: BgConfigData,
    ) : ListItem, ClickActionProvider
}
