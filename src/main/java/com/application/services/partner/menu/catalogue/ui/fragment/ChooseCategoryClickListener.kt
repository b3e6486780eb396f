/*
 * On a click, starts loading the toolbar categories in the fragment's lifecycle scope. Without
 * waiting for that load, it shows a PickCategoryFragment on the host BaseActivity.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.ui.activities.BaseActivity
import kotlinx.coroutines.launch

class ChooseCategoryClickListener(
    private val fragment: ChooseCategoryFragment
) : Function2<View, View, Unit> {

    override fun invoke(view: View, view1: View) {
        fragment.lifecycleScope.launch {
            fragment.loadToolbarCategories()
        }
        (fragment.activity as BaseActivity?)?.run {
            // Bundle.getInt returns 0 for a missing key, so the fallback 1 applies only when the
            // arguments bundle itself is null.
            showFragment(
                PickCategoryFragment.newInstance(
                    fragment.arguments?.
                        getInt("action_pick_type") ?:
                            1
                )
            )
        }
    }
}
