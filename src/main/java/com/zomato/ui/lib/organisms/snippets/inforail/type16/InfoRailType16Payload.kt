/*
 * Carries changed items and an enabled flag for a partial rail rebind.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class InfoRailType16Payload(val items: List<SnippetItem?>?, val enabled: Boolean? = null)
