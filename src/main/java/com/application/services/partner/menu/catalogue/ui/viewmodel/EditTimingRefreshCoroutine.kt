/*
 * Rebuilds the edit-timing section rows on the IO dispatcher and posts them to the view model's
 * sectionItems. The class chooses between the curator's editTiming and addTiming according to
 * isEditMode. The top-level factory wraps this as a coroutine block: it skips the refresh entirely
 * when secondaryInfo is null and turns a null id or name into an empty string.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditTimingRefreshCoroutine(
    private val viewModel: EditTimingViewModel,
    private val isEditMode: Boolean,
    private val timingId: String,
    private val timingName: String,
    private val info: MenuSecondaryInfo
) {
    suspend operator fun invoke() {
        // Because the curator call runs off the main thread, the result is handed over through
        // postValue rather than being set directly.
        withContext(Dispatchers.IO) {
            val menu = if (isEditMode) {
                viewModel.curator.editTiming(viewModel.currentMenu, timingId, timingName, info)
            } else {
                // In add mode timingId is not used; only the name and the service info reach the
                // curator.
                viewModel.curator.addTiming(viewModel.currentMenu, timingName, info)
            }
            viewModel.sectionItems.postValue(menu)
        }
    }
}

/**
 * The refresh as a coroutine block, in the form CategoryObserver and EditTimingViewModel.getEditTimings launch it: without
 * the menu's service info nothing is refreshed.
 */
fun EditTimingRefreshCoroutine(
    viewModel: EditTimingViewModel,
    isEditMode: Boolean,
    timingId: String?,
    orderTypeString: String?,
    secondaryInfo: MenuSecondaryInfo?,
): suspend CoroutineScope.() -> Unit = {
    if (secondaryInfo != null) {
        EditTimingRefreshCoroutine(
            viewModel = viewModel,
            isEditMode = isEditMode,
            timingId = timingId.orEmpty(),
            timingName = orderTypeString.orEmpty(),
            info = secondaryInfo
        )()
    }
}
