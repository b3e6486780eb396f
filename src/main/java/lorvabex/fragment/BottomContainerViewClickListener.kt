/*
 * Click handler for the bottom container that ignores both view arguments. It shows a
 * ValueSelectBottomSheet inside the outlet fragment's child fragment manager. The sheet's action
 * comes from the container's own click action, with no button in between.
 */
package lorvabex.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.uikit.utils.AppContextHolder

/**
 * Opens the value selection sheet titled "view" with the bottom container's click action,
 * hosted by the outlet fragment's child manager.
 */
class BottomContainerViewClickListener (private val bottomContainer: BottomContainerData,
                                        private val outletFragment: ReportingOutletBreakdownFragment): (View, View) ->Unit {
    override fun invoke(p1: View, p2: View) {
        // The sheet gets a null action when clickAction is null or its actionData is not an
        // OpenBottomSheetAction. The canonical class name is used as the fragment tag.
        ValueSelectBottomSheet.newInstance(
            bottomContainer.clickAction?.actionData as? OpenBottomSheetAction,
            AppContextHolder.mContext.resources.getString(R.string.view)
        ).show(
            outletFragment.childFragmentManager,
            ValueSelectBottomSheet::class.java.canonicalName
        )
    }
}
