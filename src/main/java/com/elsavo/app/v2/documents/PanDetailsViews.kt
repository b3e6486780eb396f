package com.elsavo.app.v2.documents

import com.elsavo.app.databinding.FormInputBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.google.android.material.card.MaterialCardView

/*
 * The PAN screen's names for the views of its layout (activity_hp_pan_details, bound as
 * FormInputBinding through ProfileFormBinding): the heading (title_hitv), the sub heading
 * (sub_title_hitv), the outlet's account card (outlet_mcv) and its label and name
 * (account_label_hitv, account_name_hitv).
 */

val FormInputBinding.titleHitv: HPIconTextView
    get() = iconOne

val FormInputBinding.subTitleHitv: HPIconTextView
    get() = infoIcon

val FormInputBinding.accountSection: MaterialCardView
    get() = cardView

val FormInputBinding.accountLabelHitv: HPIconTextView
    get() = leadingIcon

val FormInputBinding.accountNameHitv: HPIconTextView
    get() = trailingIcon
