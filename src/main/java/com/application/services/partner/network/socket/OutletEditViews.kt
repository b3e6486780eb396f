package com.application.services.partner.network.socket

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.elsavo.app.databinding.OutletProfileBinding
import com.elsavo.app.databinding.SettingsBinding
import com.google.android.material.textfield.TextInputEditText

// The outlet edit page's views that its data binding has no slot for (fragment_hp_edit_outlet:
// the name and address error labels and the GSTIN field), looked up by id.

val OutletProfileBinding.tvNameError: TextView
    get() = root.findViewById(R.id.tv_name_error)

val OutletProfileBinding.tvAddressError: TextView
    get() = root.findViewById(R.id.tv_address_error)

val OutletProfileBinding.etGstin: TextInputEditText
    get() = root.findViewById(R.id.et_gstin)

// The profile page's Aadhaar info block (fragment_hp_profile), which its binding has no slot for.

val SettingsBinding.clAadhaarInfoContainer: ConstraintLayout
    get() = root.findViewById(R.id.cl_aadhaar_info_container)
