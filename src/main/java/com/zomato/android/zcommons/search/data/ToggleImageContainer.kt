/*
 * Carries the two tag snippets read from the JSON keys state_on and state_off. Both are private
 * and nothing in the class reads them outside equals, hashCode and toString, which give value
 * semantics over the pair.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import java.io.Serializable

class ToggleImageContainer (
     @SerializedName("state_on")
     @Expose
     private val stateOnTagData: TagSnippetData? = null,
     @SerializedName("state_off")
     @Expose
     private val stateOffTagData: TagSnippetData? = null


) : Serializable {
     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is ToggleImageContainer) return false

          if (stateOnTagData != other.stateOnTagData) return false
          if (stateOffTagData != other.stateOffTagData) return false

          return true
     }

     override fun hashCode(): Int {
          // When both tags are null the hash is 0; when only stateOffTagData is set, with hash h,
          // the result is just h, because 31 times 0 adds nothing.
          var result = stateOnTagData?.hashCode() ?: 0
          result = 31 * result + (stateOffTagData?.hashCode() ?: 0)
          return result
     }

     override fun toString(): String {
          return "ToggleImageContainer(stateOnTagData=$stateOnTagData, stateOffTagData=$stateOffTagData)"
     }
}
