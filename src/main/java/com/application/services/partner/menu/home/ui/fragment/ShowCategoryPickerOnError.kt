/*
 * Opens the category chooser screen on the given activity each time the observed event fires.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.application.services.partner.menu.catalogue.ui.fragment.ChooseCategoryFragment
import com.application.services.partner.ui.activities.BaseActivity

/**
 * Observes the shared openItemBottomSheet event; the category picker opens with pick type 1.
 */
class ShowCategoryPickerOnError(private val activity: BaseActivity) : Observer<Boolean?> {
    /**
     * The emitted value is never checked, so true, false and null all open the picker.
     */
    override fun onChanged(value: Boolean?) {
        BaseActivity.showFragment(
            activity,
            ChooseCategoryFragment().apply {
                arguments = Bundle().apply {
                    // The pick type is the only argument, so the chooser gets no category or item
                    // context.
                    putInt("action_pick_type", 1)
                }
            }
        )
    }
}
