/*
 * Carries the bounds of a date-range picker and the range the user picked, and decides whether
 * that pick can be submitted. Gson fills the bound fields; dateRange is set afterwards, and it is
 * the only thing isEmpty and isValid read.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.util.concurrent.TimeUnit

class ChatInputDateRangePickerData( @SerializedName("min_start_date")
                                    @Expose
                                    val minStartDate : String?,

                                    @SerializedName("max_end_date")
                                    @Expose
                                    val maxEndDate : String?,

                                    @SerializedName("min_days")
                                    @Expose
                                    private val minDays : Int?,

                                    @SerializedName("max_days")
                                    @Expose
                                    private val maxDays : Int?,

                                    @SerializedName("button")
                                    @Expose
                                    val buttonData: ButtonData?,

                                    @SerializedName("meta_data")
                                    @Expose
                                    val metaData : Map<String,String>? = null ) : Validatable{

    /**
     * The user's selection; it is not a constructor field, so equals, hashCode and toString ignore
     * it.
     */
    var dateRange : DateRangePair? = null


    override fun isEmpty(): Boolean {
        return dateRange==null
    }

    override fun isValid(): Boolean {
        var isValid : Boolean = true
        if (dateRange != null) {
            // End minus start is compared against day counts converted to milliseconds, so both
            // dates are taken as millisecond values.
            val days = dateRange!!.endDate - dateRange!!.startDate
            // With minDays = 3 the floor is (3 - 1) * 86,400,000 = 172,800,000 ms, so a pick
            // ending two days after it starts passes, since both end days are counted; a null
            // minDays sets no floor.
            minDays?.let{ min ->
                if (days < (min - 1)*TimeUnit.DAYS.toMillis(1L)) isValid = false
            }
            // With maxDays = 5 the ceiling is 432,000,000 ms, so the end may be at most five days
            // after the start; a null maxDays sets no ceiling.
            maxDays?.let { max ->
                if (days > max*TimeUnit.DAYS.toMillis(1L)) isValid = false
            }
        }else{
            //DateRange is null, return false.
            isValid = false
        }
        return isValid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatInputDateRangePickerData) return false

        if (minStartDate != other.minStartDate) return false
        if (maxEndDate != other.maxEndDate) return false
        if (minDays != other.minDays) return false
        if (maxDays != other.maxDays) return false
        if (buttonData != other.buttonData) return false
        if (metaData != other.metaData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = minStartDate?.hashCode() ?: 0
        result = 31 * result + (maxEndDate?.hashCode() ?: 0)
        result = 31 * result + (minDays?.hashCode() ?: 0)
        result = 31 * result + (maxDays?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatInputDateRangePickerData(maxStartDate=$minStartDate, maxEndDate=$maxEndDate, minDays=$minDays, maxDays=$maxDays, buttonData=$buttonData, metaData=$metaData)"
    }


}
