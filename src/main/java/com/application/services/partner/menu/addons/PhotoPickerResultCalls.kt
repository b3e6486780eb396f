package com.application.services.partner.menu.addons

import com.application.services.partner.menu.databinding.UploadMenuPhotoBinding
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The photo upload screen's done button (its submit button), as the picker result enables it. */
val UploadMenuPhotoBinding.doneBtn: SushiButton
    get() = btnSubmit
