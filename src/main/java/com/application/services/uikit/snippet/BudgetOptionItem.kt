package com.application.services.uikit.snippet

/**
 * The renew budget options are selectable buttons with a tag: the option's label is the button
 * text and its extra tag the tag text.
 */
typealias BudgetOptionItem = SelectableButtonWithTagRvData
