/*
 * Describes a message sender: the chat side, client and owner ids, and an optional sender info id,
 * picture, name and designation. It is a plain class, so equality and hashing are written by hand
 * below.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class OwnerData2(
        val ownerType: ChatSide,
        val ownerClientId: Int,
        val ownerId: String,
        var senderInfoId: String? = null,
        var ownerPicture: ImageData2? = null,
        var ownerName: TextData2? = null,
        val ownerDesignation: TextData2? = null
) : Serializable {
    /**
     * The same ownerType with a matching ownerId and ownerClientId counts as equal even when the
     * names differ. Any other type or object falls back to reference identity.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is OwnerData2 && this.ownerType == other.ownerType) {
            this.ownerId == other.ownerId && this.ownerClientId == other.ownerClientId
        } else super.equals(other)
    }

    /**
     * Folds type, client id, id, name and picture with the multiplier 31. A null name or picture
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = ownerType.hashCode()
        result = 31 * result + ownerClientId
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + (ownerName?.hashCode() ?: 0)
        result = 31 * result + (ownerPicture?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OwnerData(ownerType=$ownerType, ownerClientId=$ownerClientId, ownerId=$ownerId, senderInfoId=$senderInfoId, ownerPicture=$ownerPicture, ownerName=$ownerName, ownerDesignation=$ownerDesignation)"
    }
}
