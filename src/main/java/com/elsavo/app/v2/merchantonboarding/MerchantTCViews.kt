package com.elsavo.app.v2.merchantonboarding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.CheckableItemBinding2

/*
 * The terms screen's two states on fragment_merchant_tc: the consent form (mx_tnc_container: the
 * terms text, its check box and the confirm button) and the container the next step fills
 * (mx_container).
 */

/** The consent form (mx_tnc_container). */
val CheckableItemBinding2.consentLayout: ConstraintLayout
    get() = container

/** The container of the step after consent (mx_container). */
val CheckableItemBinding2.termsLayout: FrameLayout
    get() = frame
