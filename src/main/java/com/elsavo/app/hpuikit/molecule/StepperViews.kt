package com.elsavo.app.hpuikit.molecule

import com.elsavo.app.hpuikit.atom.HPEditText
import com.elsavo.app.hpuikit.databinding.SearchBarBindingBase

/** The stepper's count box (the layout's input field). */
val SearchBarBindingBase.countInput: HPEditText
    get() = searchInput
