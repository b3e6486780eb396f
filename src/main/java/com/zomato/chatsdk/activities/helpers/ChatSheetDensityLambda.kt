/*
 * Converts a pixel count to dp using the sheet's display density, truncates, then doubles it:
 * 301px at density 3 gives 200.
 */
package com.zomato.chatsdk.activities.helpers

class ChatSheetDensityLambda(private val sheet: ChatFormSheet) : (Int) -> Long {

    override fun invoke(pixels: Int): Long {
        val density: Float = sheet.chatFormLayout.resources.displayMetrics.density
        return ((pixels / density).toLong()) * 2
    }
}
