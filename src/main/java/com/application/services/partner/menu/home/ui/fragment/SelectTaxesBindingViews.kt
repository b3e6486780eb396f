package com.application.services.partner.menu.home.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.databinding.BottomSheetSelectTaxesBinding

/** The list of tax groups in the select-taxes sheet's layout (bottom_sheet_select_taxes). */
val BottomSheetSelectTaxesBinding.rvTaxes: RecyclerView
    get() = root.findViewById(R.id.rvTaxes)
