/*
 * Holds two identifiers, name_id and phone_id, which Gson reads from JSON into the fields the
 * constructor seeds.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddContactActionItemData(
    nameId: String? = null,
    phoneId: String? = null
) : Serializable {
    @Expose
    @SerializedName("name_id")
    val nameId: String? = nameId

    @Expose
    @SerializedName("phone_id")
    val phoneId: String? = phoneId
}
