package com.application.services.partner.support.screens.selecttimeslot

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.support.databinding.RecyclerListBinding

/** The time slot sheet's close text (bottomsheet_select_time_slot). */
internal val RecyclerListBinding.dismissTV: View
    get() = root.findViewById(R.id.dismissTV)
