/*
 * Sort click handler that ignores both views and opens a ValueSelectBottomSheet in the outlet
 * fragment's child fragment manager. The sheet is titled with the "sort by" string.
 */
package lorvabex.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.uikit.utils.AppContextHolder

class TopContainerSortClickListener(
    private val topContainer: TopContainerData,
    private val outletFragment: ReportingOutletBreakdownFragment
) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        // The action is taken from the top container's button. It is null if the button, its click
        // action or its OpenBottomSheetAction data is absent.
        ValueSelectBottomSheet.newInstance(
            topContainer.button?.clickAction?.actionData as? OpenBottomSheetAction,
            AppContextHolder.mContext.resources.getString(R.string.sort_by)
        ).show(
            outletFragment.childFragmentManager,
            ValueSelectBottomSheet::class.java.canonicalName
        )
    }
}
