/*
 * Shows each non-null fragment the observer receives. Null values are ignored. A bottom sheet is
 * shown from the child fragment manager, tagged with its class's simple name. Any other fragment
 * goes to showFragmentInActivity.
 */
package lorvabex.pages.analytics

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FragmentShowHandler(
    private val fragment: AnalyticsFragment
) : androidx.lifecycle.Observer<androidx.fragment.app.Fragment?> {
    override fun onChanged(value: androidx.fragment.app.Fragment?) {
        val fragment = value ?: return
        if (fragment is BottomSheetDialogFragment) {
            fragment.show(this.fragment.childFragmentManager, fragment::class.java.simpleName)
        } else
            this.fragment.showFragmentInActivity(fragment)
    }
}
