package com.elsavo.app.v2.parchi

import com.elsavo.app.databinding.ListWithButtonBinding
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.atom.ZTextView

/*
 * The photo screen's names for the views of its layout (activity_hp_parchi_image, bound as
 * ListWithButtonBinding): the complete button (complete_button) and the heading (title_hitv).
 */

val ListWithButtonBinding.completeButton: MaterialButton
    get() = actionButton

val ListWithButtonBinding.messageText: ZTextView
    get() = iconHeading8
