/*
 * Click handler that ignores both views and calls onBackPressed on the host activity, doing
 * nothing when detached.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.View

class BackPressAction(private val fragment: StoriesFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        fragment.activity?.run {
            onBackPressed()
        }
    }
}
