/*
 * Sealed base for interactive child types; its name argument is not kept as a property.
 */
package com.zomato.chatsdk.chatuikit.data

sealed class ZiaInteractiveChildType(name: String) {
    companion object
}
