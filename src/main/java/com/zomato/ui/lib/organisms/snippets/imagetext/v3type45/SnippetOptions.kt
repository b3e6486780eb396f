/*
 * Option flags: an id, an enabled state, and checked defaulting to true.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

class SnippetOptions(
  val id : String?,
  val enabled : Boolean,
  val checked : Boolean? = true
)
