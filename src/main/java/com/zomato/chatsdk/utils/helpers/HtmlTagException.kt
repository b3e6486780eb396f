/*
 * An exception for unsupported HTML tags, with a default message naming Html.TagHandler.
 */
package com.zomato.chatsdk.utils.helpers

class HtmlTagException(
    message: String = "Html.TagHandler : Tag not supported",
) : Exception(message) {

    companion object
}
