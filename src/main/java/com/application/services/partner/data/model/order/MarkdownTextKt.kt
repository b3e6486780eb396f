package com.application.services.partner.data.model.order

import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Shows [markdown] parsed as markdown. The parse suspends, so the text is set once it is done, in
 * the scope of the view's lifecycle owner.
 */
fun TextView.setMarkdownText(markdown: String?) {
    (findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()).launch {
        text = MarkdownParser().parse(markdown)
    }
}
