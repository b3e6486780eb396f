/*
 * Opens a location picker as a dialog. If the given fragment is a bottom sheet, its arguments are
 * filled from the click action's OpenLocationSelectFragmentAction and the handler's interactions
 * are asked to show it; any other fragment is ignored.
 */
package com.application.services.partner.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.snippet.model.clickaction.OpenLocationSelectFragmentAction
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.data
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun openLocationSelectFragment(
    it: Fragment,
    clickAction: ClickAction,
    clickActionHandler: ClickActionHandler,
) {
    if (it is BottomSheetDialogFragment) {
        // If the data is not that action, the flag is false and both strings are null.
        val action = clickAction.data as? OpenLocationSelectFragmentAction
        val bundle = Bundle()
        bundle.putBoolean(
            "should_show_current_location",
            action?.shouldShowCurrentLocation == true,
        )
        bundle.putString("toolbar_title", action?.pageTitle)
        bundle.putString("search_hint", action?.searchHint)
        it.arguments = bundle
        clickActionHandler.interactions?.showDialog(it)
    }
}
