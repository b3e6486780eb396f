/*
 * Wraps exactly one ChatFormButtonData as a non-null attachment method.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData

class AttachmentMethodData (val formButton: ChatFormButtonData) {
}
