/*
 * Gives the form's content layout a shadow while the scrolled view is away from its top.
 */
package com.elsavo.app.profile

import android.view.View
import com.elsavo.app.databinding.AddressFormBinding3
import com.elsavo.app.v2.utilities.dpIntToPx

class EditProfileScrollListener(
    private val binding: AddressFormBinding3
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only scrollY is checked: 0 gives elevation 0, and any other vertical offset gives 4 dp
        // converted to pixels, so horizontal scrolling never changes it.
        binding.contentLayout.elevation =
            if (scrollY == 0) 0.dpIntToPx().toFloat() else 4.dpIntToPx().toFloat()
    }
}
