/*
 * Closed set of parcelable input kinds, each optionally carrying an InputValidator through
 * validator: Text takes one from the caller, PhoneNumber and Email build their own validator, and
 * the numeric kinds have none.
 */
package com.application.services.uikit.snippet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TextInputType(open val validator: InputValidator? = null) : Parcelable {

    @Parcelize
    data class Text(val textValidator: InputValidator? = null) : TextInputType(textValidator)

    @Parcelize
    object Number : TextInputType()

    @Parcelize
    object NumberDecimal : TextInputType()

    @Parcelize
    object SignedNumber : TextInputType()

    @Parcelize
    object SignedNumberDecimal : TextInputType()

    @Parcelize
    object PhoneNumber : TextInputType(PhoneNumberValidator())


    @Parcelize
    object Email : TextInputType(EmailValidator())

}
