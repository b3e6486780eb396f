/*
 * The content of an interactive child: its label texts and optional snippet items, which are null
 * by default.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class ZiaInteractiveChildContent(
        val labels: List<ZiaLabelText>,
        val snippets: List<SnippetItem>? = null
) : Serializable
