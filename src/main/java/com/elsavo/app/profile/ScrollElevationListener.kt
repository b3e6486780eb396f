/*
 * Sets supportLayout's elevation from the scroll offset. A scrollY of 0 gives 0 elevation; any
 * other offset, for example 120, gives 4dp converted to pixels.
 */
package com.elsavo.app.profile

import android.view.View
import com.elsavo.app.databinding.SettingsBinding
import com.elsavo.app.v2.utilities.dpIntToPx

internal class ScrollElevationListener(
    private val binding: SettingsBinding
) : View.OnScrollChangeListener by View.OnScrollChangeListener({ _, _, scrollY, _, _ ->

    binding.supportLayout.elevation = if (scrollY == 0) {

        0.dpIntToPx

    } else {

        4.dpIntToPx
    }.toFloat()
})
