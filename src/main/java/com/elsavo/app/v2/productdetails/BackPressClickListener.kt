/*
 * Routes a click to the hosting activity's back press, doing nothing once the fragment is
 * detached.
 */
package com.elsavo.app.v2.productdetails

import android.view.View

internal class BackPressClickListener(
    private val fragment: HPProductBigImageFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.activity?.onBackPressed()
    }
}
