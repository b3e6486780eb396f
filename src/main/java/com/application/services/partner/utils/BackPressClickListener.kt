/*
 * Two-view callback that pops the given fragment's parent back stack each time it is invoked,
 * ignoring both views.
 */
package com.application.services.partner.utils

import android.view.View

class BackPressClickListener(val fragment: VideoFragment) : Function2<View,View,Unit> {
    override fun invoke(view: View, clickedView: View) {

        fragment.parentFragmentManager.popBackStack()

    }

}
