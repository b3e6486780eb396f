package com.elsavo.app.v2.popup

import com.elsavo.app.databinding.ListSectionBinding2
import com.elsavo.app.hpuikit.atom.HPTextView

/** The delivery products popup's header text (header_htv, the binding's titleView slot). */
val ListSectionBinding2.headerHtv: HPTextView
    get() = titleView
