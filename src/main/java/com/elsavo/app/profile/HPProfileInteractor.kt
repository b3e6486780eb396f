package com.elsavo.app.profile

import com.elsavo.app.v2.base.BaseHPInteractor

/**
 * Holds the form field models for the profile screens and a pending count with its label.
 */
class HPProfileInteractor : BaseHPInteractor() {

    /**
     * Each editable value sits next to its old value, so a caller can tell whether the field
     * changed.
     */
    data class EditProfileFieldsPOJO(
        var oldUserName:String?= null,
        var userName:String?= null,
        val userPhoneNo:String?= null,
        var oldUserEmail:String?= null,
        var userEmail:String?= null,
        var gstToggleStatus:String?= null
    )
    data class EditOutletFieldsPOJO(
        var selectDeliveryTimeSlot:Int?= null,
        var oldEmailId:String?= null,
        var emailId:String?= null,
        var oldOutletName:String?= null,
        var outletName:String?= null,
        var outletId:Int?= null,
        var latitude:Double?= null,
        var longitude:Double?= null
    ) {
        /** Empties the form: every field back to null, as before an outlet is opened for editing. */
        fun clear() {
            selectDeliveryTimeSlot = null
            oldEmailId = null
            emailId = null
            oldOutletName = null
            outletName = null
            outletId = null
            latitude = null
            longitude = null
        }
    }
    /**
     * The new password and its confirmation are kept as separate fields, so they can be compared.
     */
    data class ChangePasswordFieldsPOJO(
        var oldPassword:String?= null,
        var newPassword:String?= null,
        var confirmNewPassword:String?= null
    )

    var pendingCount: Int? = null
    var pendingLabel: String? = null
}
