/*
 * Adapts a Kotlin function to a Play services OnSuccessListener, passing each result through.
 */
package com.application.services.partner.support.ui.fragments

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener<T>(
    private val function: (result: T) -> Unit
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        function(result)
    }
}
