/*
 * Turns a raw V2ImageTextSnippetDataType24 into resolved display data. The title gets text type 34
 * in grey 900, the subtitle gets 13 in grey 600, and the image is resolved by
 * ResolvedImageData.create. Tracking data is copied from the source into BaseSnippetData only when
 * a source is given. A null source still yields an object, because each create call receives null
 * inputs. Equality and hashing use the three z-prefixed fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.zdatainterfaces.HasImageData
import com.zomato.ui.atomiclib.data.zdatainterfaces.HasTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class ZV2ImageTextSnippetDataType24(type: V2ImageTextSnippetDataType24?) : BaseSnippetData(), HasTextData, HasImageData, SnippetItem, AnimatableItem {

    val zTitleData: TextData3
    val zSubtitle: TextData3
    val zImageData: ResolvedImageData

    init {
        // The color resource is applied here, so the raw TextData2 does not need to carry a color.
        zTitleData = TextData3.create(34, type?.titleData, textColorRes = R.color.sushi_grey_900)
        zSubtitle = TextData3.create(13, type?.subtitleData, textColorRes = R.color.sushi_grey_600)
        zImageData = ResolvedImageData.create(type?.imageData)
        // Tracking data is skipped when the source is null, and the text and image fields are
        // still built.
        type?.let {
            extractAndSaveBaseTrackingData(it)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZV2ImageTextSnippetDataType24) return false

        if (zTitleData != other.zTitleData) return false
        if (zSubtitle != other.zSubtitle) return false
        if (zImageData != other.zImageData) return false

        return true
    }

    override fun hashCode(): Int {
        // No null fallback is used here, because the three fields are declared non-null and are
        // set in init.
        var result = zTitleData.hashCode()
        result = 31 * result + zSubtitle.hashCode()
        result = 31 * result + zImageData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZV2ImageTextSnippetDataType24(zTitleData=$zTitleData, zSubtitle=$zSubtitle, zImageData=$zImageData)"
    }

    /**
     * Reading this property always throws NullPointerException, so callers have to read zImageData
     * instead.
     */
    override val imageData: ResolvedImageData?
        get() {
        throw NullPointerException()
    }

    /**
     * Reading this property always throws NullPointerException; the text values are held in
     * zTitleData and zSubtitle.
     */
    override val textData: TextData3?
        get() {
        throw NullPointerException()
    }
}
