package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

/**
 * This data class contains the information related to the divider that gets rendered below the tab view
 *
 * @param marginHorizontal The horizontal margin of the divider from its parent layout
 * @param height The height of the divider
 */
data class BottomSeparatorData(
    val height: Int? = null,
    val marginHorizontal: Int? = null
)
