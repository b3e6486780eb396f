/*
 * Holds file metadata for a chat media item as Gson fields under snake_case keys: size, path,
 * creation and change times, location, pixel size and display name. Its hand-written equals,
 * hashCode and toString take the place of the ones a data class would generate. All three cover
 * the same nine fields in the same order.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatMediaMetadata(

        @Expose
        @SerializedName("size")
        var size: Long? = null,

        @Expose
        @SerializedName("image_path")
        var image_path: String? = null,

        @Expose
        @SerializedName("created_at")
        var created_at: Long? = null,

        @Expose
        @SerializedName("modified_at")
        var modified_at: Long? = null,

        @Expose
        @SerializedName("latitude")
        var latitude: Double? = null,

        @Expose
        @SerializedName("longitude")
        var longitude: Double? = null,

        @Expose
        @SerializedName("height")
        var height: Int? = null,

        @Expose
        @SerializedName("width")
        var width: Int? = null,

        @Expose
        @SerializedName("display_name")
        var display_name: String? = null

) : Serializable{


        /**
         * Two instances are equal only when each of the nine fields matches, with two nulls
         * counting as a match; any argument that is not a ChatMediaMetadata, including null, gives
         * false.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ChatMediaMetadata) return false

                if (size != other.size) return false
                if (image_path != other.image_path) return false
                if (created_at != other.created_at) return false
                if (modified_at != other.modified_at) return false
                if (latitude != other.latitude) return false
                if (longitude != other.longitude) return false
                if (height != other.height) return false
                if (width != other.width) return false
                if (display_name != other.display_name) return false

                return true
        }

        /**
         * Folds the fields in declaration order as result = 31 * result + field hash, with a null
         * field adding 0. If only width = 2 is set, the width step gives 2 and the display_name
         * step gives 62. Every field is a var, so changing one alters the hash of an object
         * already held in a hash set or map.
         */
        override fun hashCode(): Int {
                var result = size?.hashCode() ?: 0
                result = 31 * result + (image_path?.hashCode() ?: 0)
                result = 31 * result + (created_at?.hashCode() ?: 0)
                result = 31 * result + (modified_at?.hashCode() ?: 0)
                result = 31 * result + (latitude?.hashCode() ?: 0)
                result = 31 * result + (longitude?.hashCode() ?: 0)
                result = 31 * result + (height?.hashCode() ?: 0)
                result = 31 * result + (width?.hashCode() ?: 0)
                result = 31 * result + (display_name?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String {
                return "ChatMediaMetadata(size=$size, image_path=$image_path, created_at=$created_at, modified_at=$modified_at, latitude=$latitude, longitude=$longitude, height=$height, width=$width, display_name=$display_name)"
        }


}
