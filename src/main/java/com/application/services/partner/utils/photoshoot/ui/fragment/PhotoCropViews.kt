package com.application.services.partner.utils.photoshoot.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.databinding.BottomSheetSelectionActionBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The crop screen's zoom status line (statusText of fragment_photo_crop); null in the layouts without it. */
val BottomSheetSelectionActionBinding.statusText: SushiTextView?
    get() = root.findViewById(R.id.statusText)
