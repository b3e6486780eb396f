package com.application.services.partner.menu.home.curators

import com.application.services.partner.utils.capitalizeFirst

/** [text] with its first letter upper-cased (the curators' call form of String.capitalizeFirst). */
fun capitalizeFirst(text: String): String = text.capitalizeFirst()
