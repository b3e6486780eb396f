package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Holds a label and a count.
 * @param label Label to display.
 * @param count count to display.
 */
class LabelCount(
    val label: String? = null,
    val count: Int
)
