/*
 * Runnable for work the sheet queues around layout. caseId 0 sizes the sheet before it shows: it
 * caps the recycler so the sheet fits within dialogHeightRatio of the screen height, expands the
 * bottom-sheet behavior, and shifts views when the top image is taller than the list. Any other
 * caseId hands the sheet to BaseGenericBottomSheet.relaunchSheetJob.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BottomSheetLayoutTask(val sheet: BaseGenericBottomSheet, val caseId: Int): Runnable {

    /**
     * Do the specified operation inside this `run()` method.
     */
    override fun run() {
        when(caseId) {
            0 -> {
                // Local extension, so the body reads the sheet's members directly.
                fun BaseGenericBottomSheet.onPreShow() {
                    val view = view ?: return
                    val actualHeight = view.height
                    // For example, a 2000 px screen with ratio 0.8 gives a 1600 px cap.
                    val maxHeight = (ViewUtils2.screenHeight() * dialogHeightRatio).toInt()
                    // Wrapped sheets skip the height cap and also the forced expanded state.
                    if (sheetData?.type == "wrapped_content") {
                        ViewUtils.setViewHeight(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        if (actualHeight > maxHeight) {
                            // The recycler gets the cap minus the visible heights of the buttons,
                            // headers, cross container and texts, and minus the gap between
                            // getViewHeight and its measured height. With a 1600 cap, 400 px of
                            // those views and no gap, it gets 1200 px.
                            val recyclerViewHeight =
                                maxHeight - BaseGenericBottomSheet.visibleHeight(bottomButton) - BaseGenericBottomSheet.visibleHeight(bottomButton2) - BaseGenericBottomSheet.visibleHeight(headerLayout) - BaseGenericBottomSheet.visibleHeight(crossButtonContainer) - BaseGenericBottomSheet.visibleHeight(bottomText1) - BaseGenericBottomSheet.visibleHeight(bottomText) - BaseGenericBottomSheet.visibleHeight(
                                    genericHeaderContainer
                                ) - (ViewUtils2.getViewHeight(recyclerView) - recyclerView.measuredHeight)
                            ViewUtils.setViewHeight(recyclerView, recyclerViewHeight)
                        } else {
                            ViewUtils.setViewHeight(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        val parent = view.parent as View
                        // The behavior belongs to the view's parent, hence the cast; skipCollapsed
                        // stops the sheet from resting in the collapsed state.
                        val dialogBehavior = BottomSheetBehavior.from(parent)
                        dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        dialogBehavior.skipCollapsed = true
                    }
                    // Stops here unless there is a top image and transparency is still on.
                    val imageData = sheetData?.topBgImage?.takeIf { isTransparentBackground } ?: return
                    ViewUtils2.applyCornerRadius(topCornerRadius, 0, topBgImage)
                    val imageHeight = (ViewUtils2.screenWidth / (imageData.aspectRatio ?: 1f)).toInt()
                    val dialogHeight = ViewUtils2.getViewHeight(recyclerView)
                    // With a 540 px image and a 400 px list, the view moves down 140 px while the
                    // bottom image and bottom container move up by 140 px.
                    if (imageHeight > dialogHeight) {
                        val factor = (imageHeight - dialogHeight).toFloat()
                        view.translationY = factor
                        bottomBgImage.translationY = -factor
                        bottomContainer.translationY = -factor
                    }
                }
                sheet.onPreShow()
            }
            else -> {
                BaseGenericBottomSheet.relaunchSheetJob(sheet)
            }
        }
    }
}
