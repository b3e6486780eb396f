package com.elsavo.app.v2.popup.reasons

import android.widget.Button
import com.application.services.partner.R
import com.elsavo.app.databinding.ActionSheetBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.Error

/** The error's toast, under the name the submit step reads it by. */
val Error.toastPOJO: HPToastPOJO?
    get() = toast

/** The footer's cancel button (cancel_button, beside the submit CTA in footer_llc). */
val ActionSheetBinding.cancelButton: Button
    get() = root.findViewById(R.id.cancel_button)
