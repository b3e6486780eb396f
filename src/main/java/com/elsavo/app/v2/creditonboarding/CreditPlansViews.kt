package com.elsavo.app.v2.creditonboarding

import androidx.appcompat.widget.AppCompatImageView
import com.elsavo.app.databinding.FooterActionBinding
import com.elsavo.app.hpuikit.atom.HPButton

/*
 * The plans page's names for the views of fragment_credit_plans (bound as FooterActionBinding):
 * back_icon and proceed_hpb.
 */

val FooterActionBinding.backIcon: AppCompatImageView
    get() = imageView

val FooterActionBinding.continueButton: HPButton
    get() = button
