package com.elsavo.app.v2.faq

import com.elsavo.app.databinding.ImageTextListBinding
import com.elsavo.app.hpuikit.atom.HPTextView

/** The FAQ page's header text (header_text_hptv, ImageTextListBinding's text slot). */
val ImageTextListBinding.headerTextview: HPTextView
    get() = text

/** The answer's page (its web view URL): an answer without one opens nothing. */
val com.elsavo.app.v2.beans.Answer.content: String?
    get() = webViewURL
