/*
 * Carries the comment box data that HpCommentBoxView binds, together with a type name and view
 * type, and fulfils the HPWidgetConfig contract for copying, equality and parcelling. copy
 * deep-copies commentData through a Gson JSON round trip, so edits to the copy's data leave this
 * one untouched. writeToParcel and CREATOR share one layout: a 0/1 presence flag, the comment data
 * when the flag is 1, then type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpcommentbox

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HPWidgetCommentBoxData
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpCommentBoxWidgetConfig(
        val commentData: HPWidgetCommentBoxData? = null,
        val type: String = "hp_comment_box_widget",
        val typeInt: Int = 157,
)  : HPWidgetConfig(){
    override fun copy(): HPWidgetConfig {
        // Deep copy of the comment data through a JSON round trip
        val copiedData = commentData?.let {
            // Any serialisation failure gives a copy with no comment data rather than throwing.
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), HPWidgetCommentBoxData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // type and typeInt take the constructor defaults here; copyFrom(this) then runs on the new
        // config.
        return HpCommentBoxWidgetConfig(commentData = copiedData).also{
            it.copyFrom(this)
        }
    }

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only commentData, type and typeInt; hashCode mixes the same three fields, so equal
     * configs hash alike.
     */
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is HpCommentBoxWidgetConfig) return false
        if (commentData != other.commentData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int{
        var hash =0
        hash =hash * 31 + (commentData?.hashCode() ?: 0)
        hash =hash * 31 + type.hashCode()
        hash =hash * 31 + typeInt
        return hash
    }

    override fun toString(): String{
        return "HpCommentBoxWidgetConfig(commentData=$commentData, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(out: Parcel,flags: Int) {
        out.apply {
            when(commentData){
                null -> writeInt(0)
                else ->{
                    // 1 marks data present, and createFromParcel reads this flag before deciding
                    // whether to read the data.
                    writeInt(1)
                    commentData.writeToParcel(out,flags)
                }
            }
            writeString(type)
            writeInt(typeInt)

        }
    }
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<HpCommentBoxWidgetConfig> = object : Parcelable.Creator<HpCommentBoxWidgetConfig> {
                override fun createFromParcel(parcel: Parcel): HpCommentBoxWidgetConfig {
                    // Reads in writeToParcel's order: flag, data, type, then typeInt; type is
                    // written from a non-null property, so the !! holds for parcels this class
                    // wrote.
                    return HpCommentBoxWidgetConfig(
                        when(parcel.readInt()){
                            0 -> null
                            else ->{
                                HPWidgetCommentBoxData.CREATOR.createFromParcel(parcel)
                            }
                        },
                            type = parcel.readString()!!,
                            typeInt = parcel.readInt(),)
                }

                override fun newArray(size: Int): Array<HpCommentBoxWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
