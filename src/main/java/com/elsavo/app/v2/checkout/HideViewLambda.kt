/*
 * Click listener that hides the cart summary layout by setting its visibility from false, whatever
 * view was clicked.
 */
package com.elsavo.app.v2.checkout

import android.view.View
import com.elsavo.app.databinding.CartSummaryBinding
import com.elsavo.app.hpuikit.utilities.toVisibility

class HideViewLambda(
    private val binding: CartSummaryBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.summaryLayout.visibility = false.toVisibility()
    }
}
