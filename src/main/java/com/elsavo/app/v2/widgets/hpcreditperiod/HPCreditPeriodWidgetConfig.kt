/*
 * Holds the data for the credit period widget: a period label and optional previous and next
 * transactions. It can be deep copied, compared, hashed and written to a Parcel. writeToParcel and
 * createFromParcel must keep the same field order, because Parcel values are read back by
 * position. type and typeInt supply the widget's type name and view type.
 */
package com.elsavo.app.v2.widgets.hpcreditperiod

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CreditTransactions
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCreditPeriodWidgetConfig(
    val creditPeriod: String? = null,
    val prevTransaction: CreditTransactions? = null,
    val nextTransaction: CreditTransactions? = null,
    val type: String = "HP_CREDIT_PERIOD_WIDGET", val typeInt: Int = 123
) : HPWidgetConfig() {
    /**
     * type and typeInt are not passed to the constructor, so the copy always carries the default
     * values. Base fields come over through copyFrom after construction.
     */
    override fun copy(): HPWidgetConfig {
        // Transactions are deep copied through a JSON round trip; a failed copy yields null.
        val prevCopy = prevTransaction?.let {
            try {
                val gson = com.elsavo.network.GsonHolder.gson
                gson.fromJson(gson.toJson(it), CreditTransactions::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val nextCopy = nextTransaction?.let {
            try {
                val gson = com.elsavo.network.GsonHolder.gson
                gson.fromJson(gson.toJson(it), CreditTransactions::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val copy = HPCreditPeriodWidgetConfig(
            JsonUtils.copyString(creditPeriod),
            prevCopy as CreditTransactions?,
            nextCopy as CreditTransactions?
        )
        copy.copyFrom(this)
        return copy
    }

    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same five fields that hashCode uses, so equal configs hash equally. No base
     * class state takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCreditPeriodWidgetConfig) return false
        if (creditPeriod != other.creditPeriod) return false
        if (prevTransaction != other.prevTransaction) return false
        if (nextTransaction != other.nextTransaction) return false
        if (type != other.type) return false
        return typeInt == other.typeInt
    }

    /**
     * Folds the fields with multiplier 31 and treats null as 0. With all three nullable fields
     * null, the result is type.hashCode() * 31 + typeInt, so the default adds 123.
     */
    override fun hashCode(): Int {
        var result = creditPeriod?.hashCode() ?: 0
        result = result * 31 + (prevTransaction?.hashCode() ?: 0)
        result = result * 31 + (nextTransaction?.hashCode() ?: 0)
        result = result * 31 + type.hashCode()
        return result * 31 + typeInt
    }

    override fun toString(): String {
        return "HPCreditPeriodWidgetConfig(creditPeriod=" + creditPeriod +
            ", prevTransaction=" + prevTransaction +
            ", nextTransaction=" + nextTransaction +
            ", type=" + type +
            ", typeInt=" + typeInt + ')'
    }

    /**
     * Each transaction is preceded by an int flag, 0 for null and 1 for present, so the reader
     * knows whether a transaction body follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.creditPeriod)
        if (this.prevTransaction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.prevTransaction.writeToParcel(out, flags)
        }
        if (this.nextTransaction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.nextTransaction.writeToParcel(out, flags)
        }
        out.writeString(this.type)
        out.writeInt(this.typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCreditPeriodWidgetConfig> {
        /**
         * Kotlin evaluates arguments left to right, so the reads follow the write order: string,
         * flag and transaction, flag and transaction, type, typeInt. The !! holds because
         * writeToParcel always writes the non-null type.
         */
        override fun createFromParcel(parcel: Parcel): HPCreditPeriodWidgetConfig {
            return HPCreditPeriodWidgetConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CreditTransactions.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else CreditTransactions.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCreditPeriodWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
