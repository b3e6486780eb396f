/*
 * Click callback that ignores both views and does nothing.
 */
package com.application.services.partner.menu.catalogue.ui.viewholder

import android.view.View

object NoOpClickListener : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {}
}
