/*
 * Carries item quantities keyed by string; a reset sends an empty map.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

internal sealed class UpdateItemQuantityPayload(val itemQuantities: Map<String, Int>) {
    internal class ResetItemQuantity : UpdateItemQuantityPayload(emptyMap())
}
