package com.elsavo.app.databinding

/** Binding of layout_note_onboarding (one numbered note row); SerialNoteBinding implements it. */
typealias LayoutNoteOnboardingBinding = IconPairBindingBase
