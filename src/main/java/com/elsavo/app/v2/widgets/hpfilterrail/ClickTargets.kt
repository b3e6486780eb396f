package com.elsavo.app.v2.widgets.hpfilterrail

import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerListener
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetViewModel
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
