/*
 * A list item holding an optional image with an action button, subtitle, key and extra data, plus
 * a mutable layout config and payload. Layout config reads and writes go through config, and
 * payload reads and writes go through payloadHolder. getPairs yields a key-to-URL pair only for a
 * locally held image whose key and URL are both present. equals, hashCode and toString cover only
 * the six constructor values, so config and payload never affect equality.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder

class ImageInputData(
    val id: String? = null,
    val image: ImageData?,
    val actionButton: ButtonData? = null,
    val subtitle: TextData? = null,
    override val key: String? = null,
    val extraData: Any? = null
) : ListItem, LayoutConfigurable, HasPairs, KeyedListItem {
    /**
     * True only when the image exists and its localUri flag is true; a null image or a null flag
     * gives false.
     */
    fun hasLocalImage(): Boolean {
        return image?.localUri ?: false
    }
    val config = ConfigHolder()
    val payloadHolder = PayloadHolder()

    fun isTrackable(): Boolean = true

    override var layoutConfigData: LayoutConfigData
        get() = config.layoutConfig
        set(value) {
            config.layoutConfig = value
        }

    // Falls back to the hash code when no id is set
    override fun getStableId(): String = id ?: hashCode().toString()

    /**
     * Same effect as assigning layoutConfigData.
     */
    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        config.layoutConfig = layoutConfig
    }

    /** A copy holding another image; the layout config goes with it. */
    fun copy(data: ImageData?): ImageInputData =
        ImageInputData(id, data, actionButton, subtitle, key, extraData).also { it.layoutConfigData = layoutConfigData }

    fun getPairs(): List<Pair<String, String>> {
        // Example: key "doc" with a local image at url "u" gives [("doc", "u")], while a blank
        // key, a blank url or a non-local image gives an empty list.
        return if (!hasLocalImage()) {
            emptyList()
        } else if (key.isNullOrBlank() || image?.url.isNullOrBlank()) {
            emptyList()
        } else {
            listOf(
                Pair(
                    first = key,
                    second = image?.url.orEmpty()
                )
            )
        }
    }

    fun getFallbackPairs(): List<Pair<String, String>> {
        return emptyList()
    }

    override var payload: Any?
        get() = payloadHolder.payload
        set(value) {
            payloadHolder.payload = value
        }

    /**
     * Ignores its argument and clears whatever payload is held.
     */
    override fun clearPayload(payload: Any?) {
        payloadHolder.payload = null
    }

    override fun consumePayload(): Any? = payloadHolder.consume()

    /**
     * Layout config and payload are left out, so two items that differ only there are equal;
     * hashCode uses the same six fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageInputData) return false

        if (id != other.id) return false
        if (image != other.image) return false
        if (actionButton != other.actionButton) return false
        if (subtitle != other.subtitle) return false
        if (key != other.key) return false
        if (extraData != other.extraData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (actionButton?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (extraData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageInputData(id=$id, imageData=$image, actionButton=$actionButton, subtitle=$subtitle, key=$key, extraData=$extraData)"
    }
}
