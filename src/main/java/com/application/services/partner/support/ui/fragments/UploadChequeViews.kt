package com.application.services.partner.support.ui.fragments

import com.application.services.uikit.databinding.ActionBarBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The upload card's format line (its tvAttachmentFormat), which the bank details screen fills with the accepted format. */
val ActionBarBinding.tvFormatNote: SushiTextView
    get() = tvAttachmentFormat
