package com.zomato.ui.lib.organisms.snippets.calculation

/**
 * The calculation snippet's data, known to the click listeners under this name too.
 */
typealias ZCalculationsSnippetDataType1 = CalculationsSnippetDataType1
