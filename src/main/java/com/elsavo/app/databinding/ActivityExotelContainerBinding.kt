package com.elsavo.app.databinding

import android.view.LayoutInflater
import android.view.View
import com.application.services.partner.R
import com.google.android.material.textfield.TextInputEditText

/**
 * The views of layout activity_exotel_container: the number support calls back on and the call
 * button.
 */
class ActivityExotelContainerBinding private constructor(
    val root: View,
    val phoneInput: TextInputEditText,
    val callButton: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityExotelContainerBinding {
            val root = inflater.inflate(R.layout.activity_exotel_container, null, false)
            return ActivityExotelContainerBinding(
                root,
                root.findViewById(R.id.phone_input),
                root.findViewById(R.id.call_button)
            )
        }
    }
}
