package com.application.services.partner.order.ui

import android.view.View
import com.application.services.partner.databinding.PosDetailsBinding
import com.application.services.partner.databinding.UpdateAppBinding

/** The app-update banner included in the POS screen (the binding's navBarBinding). */
internal val PosDetailsBinding.stubView: UpdateAppBinding?
    get() = navBarBinding as? UpdateAppBinding

/** The banner's container (its root). */
internal val UpdateAppBinding.container: View
    get() = root
