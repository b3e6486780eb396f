/*
 * Data section of a promo update reply: the new header, an optional dialog and the status buttons,
 * each mapped from its JSON key.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatedPromoData(
    @SerializedName("promo_header")
    @Expose
    val updatedPromoHeader: UpdatedPromoHeader?,
    @SerializedName("dialog")
    @Expose
    val dialogData: DialogData?,
    @SerializedName("promo_status_buttons")
    @Expose
    val promoStatusButtons: ArrayList<StatusButtons>?
) {
    /**
     * Getter only, with no backing field, so Gson skips it; it always returns dialogData.
     */
    val dialog: DialogData?
        get() = dialogData

    /** The updated header under the name the detail page's update observer reads. */
    val promoHeader: UpdatedPromoHeader?
        get() = updatedPromoHeader
}
