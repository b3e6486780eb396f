package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import android.widget.TextView
import com.application.services.uikit.utils.setTextOrHide

/** FilterChipBinding types its count label as View (one binding for several layouts); in the chip it is a text view. */
fun View.setTextOrHide(text: CharSequence?) = (this as TextView).setTextOrHide(text)
