/*
 * Click handler that ignores the clicked view and forwards each click to the cart activity's
 * onBackPressed.
 */
package com.elsavo.app.v2.cartv4

import android.view.View

/** Back click → onBackPressed. */
internal class BackPressedClickLambda(
    private val activity: HPCartActivityV4,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
