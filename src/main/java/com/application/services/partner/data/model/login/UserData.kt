/*
 * Maps a user's profile JSON onto Kotlin properties by key; any absent key leaves its field null.
 */
package com.application.services.partner.data.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Phone, email, profile picture and name are vars and can be changed after parsing. The two
 * Boolean fields are read from the "email_editable" and "phone_editable" keys.
 */
data class UserData(@Expose @SerializedName("phone") var phone:String?,
                    @Expose @SerializedName("user_id") val userId:String?,
                    @Expose @SerializedName("permission_group") val permissionGroup:String?,
                    @Expose @SerializedName("country_id") val countryId:Int?,
                    @Expose @SerializedName("country_isd") val countryIsd:String?,
                    @Expose @SerializedName("email") var email:String?,
                    @Expose @SerializedName("profile_pic") var profileImgUrl:String?,
                    @Expose @SerializedName("name") var userName:String?,
                    @Expose @SerializedName("email_editable") val isEmail2FAEnabled:Boolean?,
                    @Expose @SerializedName("phone_editable") val isPhone2FAEnabled:Boolean?)
