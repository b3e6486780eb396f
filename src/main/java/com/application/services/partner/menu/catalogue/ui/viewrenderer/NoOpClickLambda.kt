/*
 * A two-view click handler that ignores its arguments and does nothing.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View

internal object NoOpClickLambda : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // no-op
    }
}
