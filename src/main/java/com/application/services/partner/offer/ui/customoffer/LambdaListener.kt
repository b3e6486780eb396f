/*
 * Adapts a plain lambda to the Material date picker's positive-button listener, passing the
 * untyped selection through unchanged on confirm.
 */
package com.application.services.partner.offer.ui.customoffer

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class LambdaListener(
    private val function: (Any?) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(selection: Any?) {
        function(selection)
    }

}
