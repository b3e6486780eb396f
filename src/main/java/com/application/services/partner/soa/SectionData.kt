/*
 * Holds one payout section's four titles, action text and separator flag. A null flag hides the
 * separator.
 */
package com.application.services.partner.soa

import com.application.services.uikit.utils.TextData

data class SectionData(
    val title1: TextData?,
    val title2: TextData?,
    val title3: TextData?,
    val title4: TextData?,
    val actionTextData: TextData?,
    val showBottomSeparator: Boolean?
)
