/*
 * Holds four optional form-item values (a count, input text, a selected flag and a current value)
 * in a Serializable data class.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import java.io.Serializable

data class BaseFormItemData(
  val count: Int? = null,
  val inputText: String? = null,
  val isSelected: Boolean? = null,
  val currentValue: Int? = null
) : Serializable
