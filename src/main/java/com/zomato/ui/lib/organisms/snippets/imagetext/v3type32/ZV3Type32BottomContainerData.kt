/*
 * Describes the type-32 snippet's optional bottom section: a separator above it, a title, a
 * subtitle and a button, all nullable. Serializing an instance needs every non-null field to be
 * serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

data class ZV3Type32BottomContainerData(
    val topSeparator: SnippetConfigSeparator? = null,
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val button: ButtonData? = null
) : Serializable {

    companion object
}
