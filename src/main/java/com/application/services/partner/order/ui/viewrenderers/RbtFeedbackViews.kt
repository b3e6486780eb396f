package com.application.services.partner.order.ui.viewrenderers

import android.widget.TextView
import com.application.services.partner.order.databinding.RbtFeedbackBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.uikit.customviews.ZButton

/* The feedback question row's views under the names its delegate reads. */
internal val RbtFeedbackBinding.prepTitleText: SushiTextView
    get() = tvPrepTitle

internal val RbtFeedbackBinding.stepAddText: TextView
    get() = tvStepAdd

internal val RbtFeedbackBinding.stepReduceText: TextView
    get() = tvStepReduce

internal val RbtFeedbackBinding.timeText: TextView
    get() = tvTime

internal val RbtFeedbackBinding.submitButton: ZButton
    get() = btnRbtFeedbackSubmit
