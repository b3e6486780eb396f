package com.elsavo.app.v2.orderscheduling.payment

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.FragmentHpSchedulePaymentBinding
import com.elsavo.app.hpuikit.atom.HPImageView
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The bottom area's views under the names its binder uses. */
val FragmentHpSchedulePaymentBinding.ctaContainer: LinearLayoutCompat
    get() = bottomContainer

val FragmentHpSchedulePaymentBinding.topDivider: View
    get() = separator

val FragmentHpSchedulePaymentBinding.ctaButton: MaterialButton
    get() = bottomMb

val FragmentHpSchedulePaymentBinding.bottomInfoLayout: ConstraintLayout
    get() = bottomInfoContainer

val FragmentHpSchedulePaymentBinding.bottomInfoImage: HPImageView
    get() = ivInfo

val FragmentHpSchedulePaymentBinding.bottomInfoTitle: ZTextView
    get() = tvTitle

val FragmentHpSchedulePaymentBinding.lowBalanceLayout: ConstraintLayout
    get() = lbBottomInfoContainer

val FragmentHpSchedulePaymentBinding.lowBalanceImage: HPImageView
    get() = ivLbInfo

val FragmentHpSchedulePaymentBinding.lowBalanceTitle: ZTextView
    get() = tvLbTitle
