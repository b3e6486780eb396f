package com.zomato.ui.lib.organisms.snippets.planwidget.type3

/**
 * The name of a plan widget state: the key of its entry in the state config.
 */
typealias PlanWidgetSnippetType3Key = String
