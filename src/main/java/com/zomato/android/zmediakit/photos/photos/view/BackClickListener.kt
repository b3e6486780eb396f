package com.zomato.android.zmediakit.photos.photos.view

import android.view.View

/**
 * The picker's back arrow: handled as the back key (the result is delivered where the flow asks).
 */
class BackClickListener(val activity: SelectMediaActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
