package com.application.services.partner.order.ui.fragments

import android.widget.ImageView
import com.application.services.partner.order.databinding.TitleBarBinding

/** The title bar's back icon under the name the order sheets read (next to its titleText / closeIcon getters). */
internal val TitleBarBinding.backIcon: ImageView
    get() = ivBack
