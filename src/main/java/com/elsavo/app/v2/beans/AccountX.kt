/*
 * Holds one account record that Gson fills from JSON through the SerializedName keys, and lets it
 * travel inside Android Parcels. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order and with the same encoding, because the reader follows only the byte
 * sequence. Strings go through writeString/readString and Any? fields through
 * writeValue/readValue. Nullable numbers, booleans and the nested AccountSegment are written as a
 * presence int followed by the value. CREATOR rebuilds an instance by calling that constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so Gson fills only the keys present in the JSON
 * and leaves the rest null. The Any? fields take whatever Gson builds for the value, such as a
 * String, Double, map or list. Renaming a property changes nothing on the wire, but editing a
 * SerializedName string changes which JSON key is read.
 */
data class AccountX(
    @SerializedName(value = "AccountCreationDateTime")
    private val accountCreationDateTime: String?,
    @SerializedName(value = "AccountCreditPeriod")
    private val accountCreditPeriod: Int?,
    @SerializedName(value = "AccountOnboardedDateTime")
    private val accountOnboardedDateTime: String?,
    @SerializedName(value = "AccountSegment")
    private val accountSegment: AccountSegment?,
    @SerializedName(value = "AccountSegmentId")
    private val accountSegmentId: Int?,
    @SerializedName(value = "AlternateOrganizationName")
    private val alternateOrganizationName: Any?,
    @SerializedName(value = "CreditLimit")
    private val creditLimit: Int?,
    @SerializedName(value = "CreditProvider")
    private val creditProvider: Any?,
    @SerializedName(value = "CreditProviderId")
    private val creditProviderId: Any?,
    @SerializedName(value = "CreditScore")
    private val creditScore: Int?,
    @SerializedName(value = "Id")
    private val id: Long?,
    @SerializedName(value = "IsEnterpriseAccount")
    private val isEnterpriseAccount: Boolean?,
    @SerializedName(value = "IsVerified")
    private val isVerified: Boolean?,
    @SerializedName(value = "OrganizationName")
    private val organizationName: String?,
    @SerializedName(value = "PanDocumentPath")
    private val panDocumentPath: String?,
    @SerializedName(value = "PanNumber")
    private val panNumber: String?,
    @SerializedName(value = "Role")
    private val role: Int?,
    @SerializedName(value = "TCSignDate")
    private val tcSignDate: String?,
    @SerializedName(value = "TCSignedById")
    private val tcSignedById: Int?,
    @SerializedName(value = "TCSignerIpAddress")
    private val tcSignerIpAddress: Any?,
    @SerializedName(value = "VerfiedBy")
    private val verfiedBy: Any?,
    @SerializedName(value = "VerfiedById")
    private val verfiedById: Any?,
    @SerializedName(value = "VerfiedDate")
    private val verfiedDate: Any?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { AccountSegment.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readValue(AccountX::class.java.classLoader)
    ) {
    }

    // Fields are written in the exact order the Parcel constructor reads them. Adding, removing or
    // reordering one here without the same change there shifts every later read onto the wrong
    // bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountCreationDateTime)
        // let returns Unit, which is non-null, so the run branch executes only when the field
        // itself is null. A credit period of 30 writes 1 then 30, while null writes a single 0 and
        // nothing else.
        accountCreditPeriod?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(accountOnboardedDateTime)
        // The nested segment is written inline with its own writeToParcel rather than
        // writeParcelable. No class name is stored, so after reading the flag 1 the reader must
        // call AccountSegment.CREATOR directly.
        accountSegment?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        accountSegmentId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeValue stores a type tag before the value, so these Any? fields need no separate
        // presence flag. Null is recorded by that tag, and readValue returns null for it.
        parcel.writeValue(alternateOrganizationName)
        creditLimit?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeValue(creditProvider)
        parcel.writeValue(creditProviderId)
        creditScore?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // id is the only Long field, so it pairs writeLong here with readLong on the reading side.
        // Mixing up Int and Long widths would misalign the rest of the parcel.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // Each boolean takes two ints. false is written as 1, 0, and the reader turns the second
        // int back into false through != 0. Null writes only a 0.
        isEnterpriseAccount?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        isVerified?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // Strings need no flag because writeString records null itself and readString returns it
        // as null.
        parcel.writeString(organizationName)
        parcel.writeString(panDocumentPath)
        parcel.writeString(panNumber)
        role?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(tcSignDate)
        tcSignedById?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeValue(tcSignerIpAddress)
        parcel.writeValue(verfiedBy)
        parcel.writeValue(verfiedById)
        parcel.writeValue(verfiedDate)
    }

    // 0 declares that the flattened form holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The labels use the JSON key names rather than the Kotlin property names, and every field is
    // printed in full.
    override fun toString(): String {
        return "AccountX(AccountCreationDateTime=$accountCreationDateTime, AccountCreditPeriod=$accountCreditPeriod, " +
            "AccountOnboardedDateTime=$accountOnboardedDateTime, AccountSegment=$accountSegment, " +
            "AccountSegmentId=$accountSegmentId, AlternateOrganizationName=$alternateOrganizationName, " +
            "CreditLimit=$creditLimit, CreditProvider=$creditProvider, CreditProviderId=$creditProviderId, " +
            "CreditScore=$creditScore, Id=$id, IsEnterpriseAccount=$isEnterpriseAccount, IsVerified=$isVerified, " +
            "OrganizationName=$organizationName, PanDocumentPath=$panDocumentPath, PanNumber=$panNumber, " +
            "Role=$role, TCSignDate=$tcSignDate, TCSignedById=$tcSignedById, " +
            "TCSignerIpAddress=$tcSignerIpAddress, VerfiedBy=$verfiedBy, VerfiedById=$verfiedById, " +
            "VerfiedDate=$verfiedDate)"
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
    // looks up to rebuild an AccountX.
    companion object CREATOR : Parcelable.Creator<AccountX> {
        override fun createFromParcel(parcel: Parcel): AccountX {
            return AccountX(parcel)
        }

        /**
         * Supplies a typed array of nulls when a Parcel reads an array of AccountX.
         */
        override fun newArray(size: Int): Array<AccountX?> {
            return arrayOfNulls(size)
        }
    }
}
