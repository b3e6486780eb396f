/*
 * Holds an optional action button together with an optional subtitle text.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ActionableButtonWithSubtitle(
    val actionButton: ActionableButton?,
    val subtitle: TextData?
) : Serializable
