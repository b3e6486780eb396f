/*
 * Adapts an optional SupportButton callback to a two-View function that ignores both views and
 * passes the bound button to the callback when it is set.
 */
package com.application.services.partner.support.utils

import android.view.View
import com.application.services.partner.support.model.responses.SupportButton

class DebouncedClickListener(
    private val onClick: ((SupportButton) -> Unit)?,
    private val button: SupportButton
) : (View, View) -> Unit {
    override fun invoke(view: View, v: View) {
        if (onClick == null) return
        onClick.invoke(button)
    }
}
