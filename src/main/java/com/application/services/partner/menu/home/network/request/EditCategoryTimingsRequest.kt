/*
 * Wraps a list of SaveTimingsRequest entries, plus an optional menu version and service role, into
 * a JSON body under the keys timings, menuVersion and serviceRole. It also implements ListItem, so
 * the same object can sit in a list keyed by its field values.
 */
package com.application.services.partner.menu.home.network.request

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditCategoryTimingsRequest(
	@Expose
	@SerializedName("timings")
	private var timing : List<SaveTimingsRequest>,
	@Expose
	@SerializedName("menuVersion")
	private var menuVersion : String? = null,
	@Expose
	@SerializedName("serviceRole")
	private var serviceRole : String? = null
): ListItem {
	/**
	 * The id comes from hashCode, so two requests with equal fields share an id. Any change to the
	 * timings, version or role gives a new id.
	 */
	override fun getStableId(): String = hashCode().toString()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditCategoryTimingsRequest) return false

        if (timing != other.timing) return false
        if (menuVersion != other.menuVersion) return false
        if (serviceRole != other.serviceRole) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timing.hashCode()
        result = 31 * result + (menuVersion?.hashCode() ?: 0)
        result = 31 * result + (serviceRole?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditCategoryTimingsRequest(timing=$timing, menuVersion=$menuVersion, serviceRole=$serviceRole)"
    }

}
