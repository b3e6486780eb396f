/*
 * Single-method callback that receives a selected text string.
 */
package com.application.services.partner.ui.viewrenderers

interface TextSelectionCallback{
  fun onTextSelected(selectedText: String)
}
