package com.application.services.partner.screens.contactdetails

import com.application.services.partner.ui.snippet.model.TextConfig

/** The colour a text config's colour name stands for ("primary", "secondary" ...); 0 when unknown. */
internal fun String.resolveColor(): Int = TextConfig.resolveColor(0, this, null)
