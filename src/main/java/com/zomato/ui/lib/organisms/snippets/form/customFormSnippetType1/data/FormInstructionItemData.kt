/*
 * Wraps one optional SnippetItem, null by default, in a Serializable data class.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class FormInstructionItemData(
  val rvData: SnippetItem? = null
) : Serializable
