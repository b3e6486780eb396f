/*
 * Html.fromHtml passes the tags it doesn't render itself to handleTag; any tag not exactly equal
 * to an entry of ChatSdkConfig.allowedTags throws HtmlTagException, aborting the parse.
 */
package com.zomato.chatsdk.utils

import android.text.Editable
import android.text.Html
import com.zomato.chatsdk.utils.helpers.HtmlTagException
import org.xml.sax.XMLReader

class ChatHtmlTagHandler: Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, reader: XMLReader?) {
        for (allowedTag in ChatSdkConfig.allowedTags)
            if (tag == allowedTag)
                return

        throw HtmlTagException()
    }
}
