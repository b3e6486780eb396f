/*
 * Click callback that performs a back press on the fragment's activity when it is attached.
 */
package com.elsavo.app.v2.productdetailsv2

import android.view.View

class BackPressClickHandler(
    private val fragment: HPProductBigImageV2Fragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressed()
    }
}
