package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.catalogue.ui.fragment.ChooseCategoryFragment
import com.application.services.partner.ui.activities.BaseActivity

/**
 * Used as an error callback; the throwable is ignored and the category picker opens with pick type
 * 1.
 */
class ShowCategoryPickerOnError(private val activity: BaseActivity) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        BaseActivity.showFragment(
            activity,
            ChooseCategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("action_pick_type", 1)
                }
            }
        )
    }
}
