/*
 * Resolved pancake data bound by PancakeView: title, limit and circle items, all nullable.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.zomato.ui.atomiclib.data.text.TextData3
import java.io.Serializable

data class ZPancakeData(
    val titleData: TextData3?,
    val maxLimit: Int?,
    val items: List<ZPancakeItem>?
) : Serializable {
    companion object
}
