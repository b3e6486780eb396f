package com.elsavo.app.v2.searchsuggestions

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.ItemLayoutBindingBase
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView

/*
 * The search screen's names for the views of its search bar (view_hp_search_bar, bound as
 * ItemLayoutBindingBase): the edit text (search_et), the "Search ..." text over the flipper
 * (search_text_hitv), the camera tip (sub_header_hitv), its dismiss icon
 * (dismiss_sub_header_icon_hpiv) and the bar's root.
 */

val ItemLayoutBindingBase.searchEditText: AppCompatEditText
    get() = inputText

val ItemLayoutBindingBase.hintOverlay: HPIconTextView
    get() = actionIconView

val ItemLayoutBindingBase.subHeaderHitv: HPIconTextView
    get() = closeIconView

val ItemLayoutBindingBase.tooltipView: HPImageView
    get() = imageView

val ItemLayoutBindingBase.headerLayout: ConstraintLayout
    get() = container
