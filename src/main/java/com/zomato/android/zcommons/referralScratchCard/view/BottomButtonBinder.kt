/*
 * Binds a ButtonData to the activity's bottom card button. It sets the button's visibility from
 * the data and attaches a click listener with tracking. A null button leaves the view untouched.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener

class BottomButtonBinder(private val activity: DetailedScratchCardActivityV2) : (ButtonData?) -> Unit {
    override fun invoke(button: ButtonData?) {
        button?.run {
            activity.binding().bottomCardButton.updateVisibility(this, R.dimen.dimen_0)
            // ButtonDataProvider wraps this same button so the tracking helper can read it.
            ViewUtils2.setClickListenerWithTracking(activity.binding().bottomCardButton, ButtonDataProvider(this),
                WidgetClickListener(16, activity, this))
        }
    }
}
