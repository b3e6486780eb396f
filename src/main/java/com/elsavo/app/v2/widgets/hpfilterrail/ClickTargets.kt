package com.elsavo.app.v2.widgets.hpfilterrail

import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerListener
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetViewModel
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/*
 * The names WidgetClickListener's branches read on the sheets and pickers of the commons kit, each
 * the member that holds it there.
 */

/** The picker sheet the view model reports to. */
val DateRangePickerViewModel.listenerReference
    get() = listener

/** "Clear all" on the picker: the picked range is reset. */
fun DateRangePickerListener.onCancel() = resetPicker()

/** Closes the sheet. */
fun BaseGenericBottomSheet.dismissSheet() = dismissSafely()

/** The sheet's view model. */
val BaseGenericBottomSheet.sheetViewModel: GenericBottomSheetViewModel?
    get() = viewModel

/** The data the sheet shows. */
fun GenericBottomSheetViewModel.bottomSheetData(): GenericBottomSheetData? = data

/** The host's tracker. */
fun AtomicLibProvider.trackingProvider() = getTracker()

/** The form sheet's view model. */
val GenericFormBottomSheet.formViewModel: GenericFormViewModel?
    get() = viewModel

/** The page the form sheet shows. */
fun GenericFormViewModel.formSheetData(): GenericFormBottomSheetData? = currentData

/** The page's header. */
fun GenericFormBottomSheetData.header(): GenericFormBottomSheetData.Header? = header

/** The header's (right) button. */
fun GenericFormBottomSheetData.Header.button(): ButtonData? = rightButton

/** Runs [action] on the form sheet; nothing for a null action. The flag is not used by the sheet. */
@Suppress("UNUSED_PARAMETER")
fun GenericFormBottomSheet.handleClickAction(action: ActionItemData?, fromHeader: Boolean) {
    action?.let { handleActionClick(it) }
}

/** The filter dialog's modals (containers). */
fun com.zomato.android.zcommons.filters.data.SearchData.FilterDialogObject.filterContainers() = filterContainerList

/** The modal's id. */
fun com.zomato.android.zcommons.filters.data.FilterObject.FilterContainer.id(): String? = id

/** The modal's sections. */
fun com.zomato.android.zcommons.filters.data.FilterObject.FilterContainer.filterSections() = sections

/**
 * The modal's own items, outside its sections: this data keeps every item in a section, so there
 * are none and each key is looked up in the sections.
 */
fun com.zomato.android.zcommons.filters.data.FilterObject.FilterContainer.filterItems(): List<com.zomato.android.zcommons.filters.data.FilterObject.FilterItem>? =
    null

/** The section's items. */
fun com.zomato.android.zcommons.filters.data.FilterSections.items() = filterItemList
