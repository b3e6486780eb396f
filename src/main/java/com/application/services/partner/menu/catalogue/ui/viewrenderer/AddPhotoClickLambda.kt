/*
 * Forwards a click to the delegate's listener as an add-photo event, ignoring both views.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View

internal class AddPhotoClickLambda(private val delegate: AddPhotoDelegate) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        delegate.listener?.onAddPhotoClicked()

    }
}
