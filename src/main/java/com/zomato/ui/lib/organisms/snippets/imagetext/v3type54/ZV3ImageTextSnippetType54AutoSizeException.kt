/*
 * Defines an Exception that always carries both a message and a cause.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

class ZV3ImageTextSnippetType54AutoSizeException(
    message: String,
    throwable: Throwable
) : Exception(message, throwable)
