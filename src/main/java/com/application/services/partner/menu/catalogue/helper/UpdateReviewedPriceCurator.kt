package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddPhotoRVData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuPhotoRvData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.PhotoHorizontalListRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class UpdateReviewedPriceCurator{
    /**
     * The photo rows of [filePaths] (buildReviewedList): a path in [linkedHashMap] is already
     * uploaded; [isMultiSelect] marks the others as pending rather than failed.
     */
    fun buildReviewedList(
        filePaths: ArrayList<String>?,
        linkedHashMap: Map<String, Any>?,
        isMultiSelect: Boolean
    ): ArrayList<ListItem> = ArrayList(
        Companion.buildReviewedList(filePaths, linkedHashMap?.let { HashMap<String, Any>(it) }, isMultiSelect)
            .filterIsInstance<ListItem>()
    )

    /**
     * Drops the photo from the screen's photo strip row; returns that row's index, or null when
     * there is no strip or the photo is not in it.
     */
    fun removePhoto(items: ArrayList<ListItem>, photo: MenuPhotoRvData?): Int? {
        val index = items.indexOfFirst { it is PhotoHorizontalListRvData }
        val row = items.getOrNull(index) as? PhotoHorizontalListRvData ?: return null
        val photos = row.listItems ?: return null
        if (photo == null || !photos.contains(photo)) return null
        items[index] = row.copy(listItems = photos.filter { it != photo })
        return index
    }

    /**
     * Puts the reviewed photo rows into the screen's photo strip row; returns that row's index,
     * or null when the screen has no strip.
     */
    fun replaceList(items: ArrayList<ListItem>, photos: ArrayList<ListItem>): Int? {
        val index = items.indexOfFirst { it is PhotoHorizontalListRvData }
        val row = items.getOrNull(index) as? PhotoHorizontalListRvData ?: return null
        items[index] = row.copy(listItems = photos)
        return index
    }

    companion object{
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun buildReviewedList(
            srcList: ArrayList<String>?,
            updatedList: HashMap<String, Any>?,
            flag: Boolean
        ): ArrayList<Any> {
            val list: ArrayList<Any> = ArrayList()
            // The add-photo row is always first, so the result is never empty even when srcList is
            // null or empty.
            list.add(AddPhotoRVData())
            if(srcList != null) {
                val iterable: Iterable<String>? = srcList.toList().takeIf { it.isNotEmpty() }
                if (iterable != null) {
                    for (t in iterable) {
                        list.add(
                            MenuPhotoRvData(t, if (updatedList != null && updatedList.containsKey(t)) "success" else if (flag) "init" else "error")
                        )
                    }
                }
            }
            return list
        }
    }
}
