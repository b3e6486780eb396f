package com.elsavo.app.v2.widgets.hpdeliveryprogressitem

import android.view.View
import com.elsavo.app.hpuikit.databinding.OrderTrackingBinding

/** The CTA row's leading icon (cta_hiv, the binding's leadingImageView). */
val OrderTrackingBinding.leadingContainer: View
    get() = leadingImageView

/** The space that joins this step to the following one (space, the binding's bottomSpacer). */
val OrderTrackingBinding.firstConnectorView: View
    get() = bottomSpacer
