/*
 * Styles a chat header with nullable title and subtitle texts, a required integer size for each,
 * and five colours that are all null by default. Serializing it requires every non-null value to
 * serialize.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

class ChatHeaderStyleData(
    val title: TextData2?,
    val subtitle: TextData2? = null,
    val titleSize: Int,
    val subtitleSize: Int,
    val backgroundColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val textColor: ColorData? = null,
    val iconColor: ColorData? = null,
    val strokeColor: ColorData? = null
    ): Serializable
