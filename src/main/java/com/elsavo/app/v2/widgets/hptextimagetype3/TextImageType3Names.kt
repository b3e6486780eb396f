package com.elsavo.app.v2.widgets.hptextimagetype3

import androidx.appcompat.widget.AppCompatTextView
import com.elsavo.app.databinding.OrderItemBinding
import com.elsavo.app.hpuikit.models.HPIconFont
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setIconFont

/** The card's right container (right_llc). */
val OrderItemBinding.rightContainer
    get() = extraLayout

/** [icon] as [view]'s icon font. */
fun ViewUtils2.setIconFont(view: AppCompatTextView, icon: HPIconFont?) = view.setIconFont(icon)
