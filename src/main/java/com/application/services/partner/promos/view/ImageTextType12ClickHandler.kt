package com.application.services.partner.promos.view

import android.content.DialogInterface

/** The show listener of the dialog that PreviewFragment opens once the promo is created; it asks nothing more. */
class ImageTextType12ClickHandler : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) = Unit
}
