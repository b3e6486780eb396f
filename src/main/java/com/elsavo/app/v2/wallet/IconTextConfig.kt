package com.elsavo.app.v2.wallet

import com.elsavo.app.hpuikit.atom.HPIconTextView

/**
 * The wallet rows' form of [HPIconTextView.setData]: [text] (read as markup when [isMarkdown]),
 * shown only when [visible].
 */
fun HPIconTextView.setConfig(text: CharSequence?, isMarkdown: Boolean, visible: Boolean) =
    setData(text = text, isHtml = isMarkdown, visible = visible)
