package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.order.databinding.EmptyStateBinding

/** The out-of-stock alert sheet's content that fades in once shown (its root; it fades out in isEditable). */
internal val EmptyStateBinding.fadeInView: View
    get() = root
