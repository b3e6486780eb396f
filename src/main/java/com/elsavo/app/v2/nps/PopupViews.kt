package com.elsavo.app.v2.nps

import com.elsavo.app.databinding.PopupNpsBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView

/** The NPS popup's send-feedback text (send_feedback_hitv, IconRowBinding's actionIcon slot). */
val PopupNpsBinding.sendFeedbackHitv: HPIconTextView
    get() = actionIcon
