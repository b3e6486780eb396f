/*
 * Implementers set up a listener from the given card container data.
 */
package com.application.services.uikit.snippet

interface SnippetListenerHolder {
    fun setListener(data: CardContainerData)
}
