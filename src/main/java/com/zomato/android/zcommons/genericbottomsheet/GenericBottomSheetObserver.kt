/*
 * ChangeObserver whose caseId picks the payload it handles: 0 binds the bottom text, 1 the
 * overlay, 2 the primary button, and any other value dismisses the sheet. Each case casts the
 * argument, so a value of the wrong type throws. Button binding can queue BottomSheetDelayedTask
 * to correct the dialog height once layout changes.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.bindButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2

class GenericBottomSheetObserver(val sheet: BaseGenericBottomSheet, val caseId: Int) : ChangeObserver<Any?> {
    /**
     * Called when changes in LiveData is observed
     *
     * @param argument Argument will have updated Object value.
     */
    override fun onChanged(argument: Any?) {
        when(caseId) {
            0 -> {
                // Non-null cast, so a null value throws here.
                val data = argument as TextData3
                fun BaseGenericBottomSheet.applyData(data: TextData3) {
                    ViewUtils2.setTextData(bottomText1, data, 0)
                    // Gravity comes from the text's alignment and falls back to centered.
                    bottomText1.gravity = data.alignment?.let { ViewUtils2.getGravityFromAlignment(it) } ?: Gravity.CENTER
                }
                sheet.applyData(data)
            }
            1 -> {
                val data = argument as NitroOverlayData
                fun BaseGenericBottomSheet.bindOverlay(data: NitroOverlayData) {
                    // Overwrites the observed object's background colour with the sheet's colour
                    // before the overlay binds it.
                    data.backgroundColor = sheet.getBackgroundColor()
                    overlay.setItem(data)
                    // Offsets 1 and 2 both hide the list, keeping its space, and show the overlay;
                    // any other value hides the overlay and leaves the list's visibility
                    // unchanged.
                    when(data.bottomOffset) {
                        1 -> {
                            recyclerView.visibility = View.INVISIBLE
                            overlay.visibility = View.VISIBLE
                        }
                        2 -> {
                            recyclerView.visibility = View.INVISIBLE
                            overlay.visibility = View.VISIBLE
                        }
                        else -> overlay.visibility = View.GONE
                    }
                }
                sheet.bindOverlay(data)
            }
            2 -> {
                val data = argument as ButtonData?
                fun BaseGenericBottomSheet.applyButtonData(data: ButtonData?) {
                    // A null button hides the primary button and skips all margin work.
                    if (data == null) {
                        bottomButton.visibility = View.GONE
                        return
                    }
                    // Missing values default to a solid, large button; values already set are
                    // kept.
                    data.type = data.type ?: "solid"
                    data.size = data.size ?: "large"
                    bindButton(data, bottomButton)
                    // Stored on the sheet, where the compact check below reads it.
                    button = data
                    com.zomato.android.zcommons.utils.bindButton(bottomButton as? ViewGroup, data)
                    // Only an explicit true counts as compact; a null view model or null result
                    // takes the non-compact branch.
                    if (viewModel?.isCompactLayout() == true) {
                        if (button?.type == "text" && button?.size == "small") {
                            (bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                            (bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }
                    } else {
                        // Queued on the button so the height is recomputed after this binding has
                        // been laid out.
                        bottomButton.post(BottomSheetDelayedTask(this, 0))
                        (bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                    // Runs last, so this sheet type's top margin replaces any value set by the
                    // compact branch.
                    if (sheetData?.type == BaseGenericBottomSheet.TYPE_UNLOCK_PRO_PLUS) {
                        (bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                }
                sheet.applyButtonData(data)
            }
            else -> {
                // Dismisses whatever the argument is.
                sheet.dismissSafely(true)
            }

        }
    }
}
