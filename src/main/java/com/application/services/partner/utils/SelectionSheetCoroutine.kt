/*
 * Builds a selection bottom sheet, fills its view model from the click action, and then shows it.
 * The view model is scoped to the interactions fragment if there is one, or else to the host when
 * the host is a ViewModelStoreOwner. State setup runs on the Default dispatcher and finishes
 * before the dialog is shown on Main. When no view model can be created, the dialog is still
 * shown, just without setup.
 */
package com.application.services.partner.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.application.services.partner.screens.valueselectaction.SelectionActionBottomSheet
import com.application.services.partner.screens.valueselectaction.SelectionActionViewModel
import com.application.services.partner.screens.valueselectaction.setupState
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClickActionHandler.selectionSheetCoroutine(action: OpenBottomSheetAction) {
    val dialog = SelectionActionBottomSheet()
    val lifecycleOwner: ViewModelStoreOwner? =
        if (interactions is Fragment) interactions as Fragment else host as? ViewModelStoreOwner
    val context: Context? = host?.provideContext()
    val bottomSheetViewModel =
        SelectionActionViewModel.create(lifecycleOwner, context)
    if (bottomSheetViewModel != null) {
        // A null flag counts as false.
        val shouldShowInV2Container: Boolean = action.shouldShowInV2Container == true
        bottomSheetViewModel.shouldShowInV2Container = shouldShowInV2Container
        withContext(Dispatchers.Default) {
            setupState(bottomSheetViewModel, action)
        }
    }
    // Showing prefers interactions and falls back to the host only when interactions is null.
    withContext(Dispatchers.Main) {
        if (interactions != null) {
            interactions?.showDialog(dialog)
        } else {
            host?.showBottomSheet(dialog)
        }
    }
}
