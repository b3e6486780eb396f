/*
 * Base form field: a snippet item that is identifiable by a mutable, nullable id.
 */
package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

interface FormField : SnippetItem, Identifiable {
  override var id: String?
}
