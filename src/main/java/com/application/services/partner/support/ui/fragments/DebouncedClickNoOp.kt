/*
 * Shared stateless click handler; calling it has no effect.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

object DebouncedClickNoOp : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {}
}
