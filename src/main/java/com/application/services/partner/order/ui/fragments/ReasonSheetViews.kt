package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.order.databinding.ContentLayoutBinding

/* The reason selection sheet's content group and progress bar in its ContentLayoutBinding's slots. */
internal val ContentLayoutBinding.contentGroup: View
    get() = accessoryView

internal val ContentLayoutBinding.progressBar: View
    get() = dividerView
