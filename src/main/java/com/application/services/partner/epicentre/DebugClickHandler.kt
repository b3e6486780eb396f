/*
 * Serves as a two-view click callback that ignores both views and shows a new DebugFragment
 * through the activity.
 */
package com.application.services.partner.epicentre

import android.view.View
import com.application.services.partner.ui.fragments.DebugFragment

class DebugClickHandler(val activity: EpicentreActivity) : (View, View) -> Unit {

    override fun invoke(view: View, clickedView: View) {
        activity.showFragment(DebugFragment())
    }
}
