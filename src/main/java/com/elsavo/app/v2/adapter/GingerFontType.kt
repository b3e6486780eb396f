package com.elsavo.app.v2.adapter

import androidx.annotation.FontRes
import com.application.services.partner.R

/** The Ginger typefaces a bound text takes, each with its font resource. */
enum class GingerFontType(@FontRes val fontRes: Int) {
    GINGER_REGULAR(R.font.ginger_regular),
    GINGER_BOLD(R.font.ginger_bold)
}
