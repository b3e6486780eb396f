/*
 * Binds a full list of items into the sheet. It applies the swipe-to-dismiss setting, makes the
 * list and bottom container visible and replaces the adapter contents. It reconfigures the sheet's
 * height when the form type changes. Forms of type "fixed" also get a background color and a
 * minimum height on the bottom container, and focus handling is posted when the focus config asks
 * for it.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import android.view.View
import com.facebook.internal.AfterLayoutAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BottomSheetDataBinder(val sheet: GenericFormBottomSheet) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        // Values from formData win; the presenter's sheetData is used only when formData, or its
        // field, is null.
        val shouldDismissOnSwipe = sheet.formData?.shouldDismissOnSwipe
            ?: sheet.presenter?.sheetData?.shouldDismissOnSwipe
        val consumeFocusConfig = sheet.formData?.consumeFocusConfig
            ?: sheet.presenter?.sheetData?.consumeFocusConfig

        if (shouldDismissOnSwipe != null && sheet.view != null) {
            // The sheet view's parent is taken as the bottom sheet, and dragging follows the same
            // fallback chain.
            BottomSheetBehavior.from(sheet.view?.parent as View).isDraggable =
                sheet.formData?.shouldDismissOnSwipe ?: sheet.presenter?.sheetData?.shouldDismissOnSwipe ?: true
        }
        sheet.recyclerView.visibility = View.VISIBLE
        sheet.bottomContainer?.visibility = View.VISIBLE
        sheet.adapter?.replaceItems(items as List<SnippetItem>)
        // The sheet is reconfigured only when the form type differs from the stored tag. The new
        // tag is stored first, so repeated binds with the same type skip this step.
        sheet.getFormType()?.takeIf { it != sheet.sheetTag }?.let { tag ->
            sheet.sheetTag = tag
            sheet.view?.let {
                sheet.configureBottomSheet(sheet.computeSheetHeight(), it)
            }
        }
        // Painting and minimum height are applied on every bind for this type, not only when the
        // tag changes.
        if ("fixed" == sheet.getFormType()) {
            sheet.context?.let { context ->
                ViewUtils2.resolveColor(
                    context,
                    sheet.presenter?.sheetData?.bgColor
                )?.toInt()?.let { sheet.bottomContainer?.setBackgroundColor(it) }
            }

            sheet.bottomContainer?.minimumHeight = sheet.computeSheetHeight()
        }
        if (consumeFocusConfig?.shouldConsumeFocus == true) {
            // Posting queues the focus action on the recycler view, so it runs after this bind
            // returns.
            sheet.recyclerView.post(AfterLayoutAction(20, sheet, consumeFocusConfig))
        }
    }
}
