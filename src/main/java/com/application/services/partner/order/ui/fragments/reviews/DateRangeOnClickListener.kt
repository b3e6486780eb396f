/*
 * A click listener whose handler does nothing, so every click is ignored.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View

internal object DateRangeOnClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
    }
}
