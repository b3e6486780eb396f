package com.elsavo.app.v2.widgets.hprestsetup

import com.elsavo.app.databinding.IconPairBindingBase
import com.elsavo.app.hpuikit.atom.HPIconTextView

// Views of a layout_note_onboarding row; SerialNoteBinding passes note_hitv first and serial_hitv
// second.
val IconPairBindingBase.serialHitv: HPIconTextView get() = secondIconView
val IconPairBindingBase.noteHitv: HPIconTextView get() = firstIconView
