/*
 * Pairs child and parent ids with a selected flag, which defaults to unselected.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import java.io.Serializable

data class UpdateRadioButtonSelectionStatus(
    val childId : String? = null,
    val parentId : String? = null,
    val isSelected : Boolean = false
) : Serializable
