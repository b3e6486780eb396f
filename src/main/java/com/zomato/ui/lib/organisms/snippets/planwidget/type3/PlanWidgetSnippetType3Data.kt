package com.zomato.ui.lib.organisms.snippets.planwidget.type3

/**
 * The plan widget type 3 data under the name its view and listeners use.
 */
typealias PlanWidgetSnippetType3Data = PlanWidgetSnippetDataType3
