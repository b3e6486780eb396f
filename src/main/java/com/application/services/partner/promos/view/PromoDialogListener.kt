/*
 * Contract for any component that can show a dialog described by DialogData.
 */
package com.application.services.partner.promos.view

import com.application.services.partner.data.model.order.DialogData

interface PromoDialogListener {
    fun showDialog(dialogData: DialogData)
}
