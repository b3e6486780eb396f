/*
 * An immutable snapshot of what the name-input sheet shows: its texts, placeholder, button data
 * and whether the button is enabled. The character bounds default to 0 and Int.MAX_VALUE.
 */
package com.application.services.partner.menu.itemselection.multiple.collectionname

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData

data class CollectionNameInputState(
    val pageTitle: CharSequence? = null,
    val title: TextData? = null,
    val itemText: TextData? = null,
    val minCount: Int = 0,
    val maxCount: Int = Int.MAX_VALUE,
    val footerText: TextData? = null,
    val isActionButtonEnabled: Boolean = false,
    val placeholderText: CharSequence? = null,
    val actionButton: ButtonData? = null
)
