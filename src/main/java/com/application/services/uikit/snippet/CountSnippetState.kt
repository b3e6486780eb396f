/*
 * Models count snippet states; Count exposes its cart item's itemId as text.
 */
package com.application.services.uikit.snippet

sealed class CountSnippetState(
    val text: String?
) {
    data class Count(val data: CartItem) : CountSnippetState(data.itemId)
}
