/*
 * Carries a nullable parent message id, button and text data for a share-location view as one
 * serializable argument.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ShareLocationFragmentData (
    val parentMessageId: String?,
    val shareLocationButton: ButtonData?,
    val bottomTitle: TextData2?,
    val placeholderText: TextData2?
): Serializable
