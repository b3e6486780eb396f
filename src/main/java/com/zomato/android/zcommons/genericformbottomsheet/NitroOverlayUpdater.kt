/*
 * Pushes new overlay data into the sheet's overlay and shows or hides the sheet content based on
 * the data's bottomOffset. The background color is resolved from formData's bgColor. It falls back
 * to the sheet's backgroundColor when there is no context or the color does not resolve.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class NitroOverlayUpdater(val sheet: GenericFormBottomSheet) : (NitroOverlayData) -> Unit {
    override fun invoke(nitroOverlayData: NitroOverlayData) {
        nitroOverlayData.backgroundColor = sheet.context?.let { safeContext ->
            ViewUtils2.resolveColor(
                safeContext,
                sheet.formData?.bgColor
            )
        } ?: sheet.backgroundColor
        (sheet.overlay as? BaseNitroOverlay<NitroOverlayData>)?.setItem(nitroOverlayData)
        // Values 1 and 2 both show the overlay, hide the list and bottom container, and remove the
        // sticky snippet and tab. Value 1 removes the header and bottom button with GONE, while 2
        // makes them INVISIBLE so they keep their space. Any other value only hides the overlay
        // and leaves content visibility as it was.
        when (nitroOverlayData.bottomOffset) {
            1 -> {
                sheet.recyclerView.visibility = View.INVISIBLE
                sheet.bottomContainer?.visibility = View.INVISIBLE
                sheet.bottomStickySnippetContainer?.visibility = View.GONE
                sheet.tabSnippet?.visibility = View.GONE
                sheet.bottomButton.visibility = View.GONE
                sheet.header.visibility = View.GONE
                sheet.overlay?.visibility = View.VISIBLE
            }
            2 -> {
                sheet.recyclerView.visibility = View.INVISIBLE
                sheet.bottomContainer?.visibility = View.INVISIBLE
                sheet.bottomStickySnippetContainer?.visibility = View.GONE
                sheet.tabSnippet?.visibility = View.GONE
                sheet.header.visibility = View.INVISIBLE
                sheet.bottomButton.visibility = View.INVISIBLE
                sheet.overlay?.visibility = View.VISIBLE
            }
            else -> {
                sheet.overlay?.visibility = View.GONE
            }
        }
    }
}
