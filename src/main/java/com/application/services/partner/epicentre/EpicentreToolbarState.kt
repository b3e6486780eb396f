/*
 * Holds immutable toolbar state, with optional title, subtitle, navigation icon and click action,
 * all null by default.
 */
package com.application.services.partner.epicentre

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData

data class EpicentreToolbarState(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val navigationIcon: IconData? = null,
    val clickAction: ClickActionData? = null
)
