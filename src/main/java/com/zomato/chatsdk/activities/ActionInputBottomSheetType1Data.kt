/*
 * Holds the content of an action input bottom sheet: title, message, an optional snippet list and
 * image, actionable buttons and one primary button.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * Implements Serializable, so an instance can be put into an Intent or Bundle extra.
 */
data class ActionInputBottomSheetType1Data(
    val title: TextData2?,
    val message: TextData2?,
    val listData: List<SnippetItem>? = null,
    val actionableButtons: List<ActionableButton>?,
    val primaryAction: ButtonData?,
    val image: ImageData2? = null
) : Serializable
