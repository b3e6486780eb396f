/*
 * An exception for unsupported images, with a default message naming Html.ImageGetter.
 */
package com.zomato.chatsdk.utils.helpers

class HtmlImageException(
    message: String = "Html.ImageGetter : image not supported",
) : Exception(message) {

    companion object
}
