/*
 * Pairs optional button display data with an action of any type.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class ActionableButton(val buttonData: ButtonData?, val action: Any?) : Serializable
