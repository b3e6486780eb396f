package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddPhotoRVData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.MenuPhotoRvData

class UpdateReviewedPriceCurator{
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
