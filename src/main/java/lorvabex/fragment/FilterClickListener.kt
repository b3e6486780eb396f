package lorvabex.fragment

import android.view.View
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment

class FilterClickListener(
    private val fragment: ReportingFragment
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // The source screen is the simple name of the companion class, not the fragment's own
        // class name.
        val tag = ReportingFragment.Companion::class.java.simpleName
        val fragment = FilterBottomSheetFragment.newInstance(
            sourceScreen = tag,
            filterKey = null,
            screenName = "reporting",
            screenId = null
        )
        fragment.show(this.fragment.childFragmentManager, "FilterBottomSheetFragment")
    }
}
