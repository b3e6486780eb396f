/*
 * Menu click handler that asks a BaseActivity host to show its more fragment.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.MenuItem
import com.application.services.partner.ui.activities.BaseActivity

class FeedbackMenuItemClickListener(
    private val fragment: FeedbackFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        (fragment.activity as? BaseActivity)?.showMoreFragment()
        // The click counts as handled even when the activity is not a BaseActivity.
        return true
    }
}
