/*
 * Represents a media item that can be picked. It keeps the path it was built with and a selected
 * flag, and reports view type 1.
 */
package com.zomato.android.zmediakit.photos.photos.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmItem
import java.io.Serializable

open class SelectedMedia(@SerializedName("imagePath") var imagePath: String) : BaseObservable(), MvvmItem, Serializable, SnippetItem {
    var selected: Boolean = false

    fun getUri(): String {
        return if (imagePath.contains("file://").not() && imagePath.contains("content://").not() && imagePath.contains("http://").not() && imagePath.contains("https://").not()) {
            "file://$imagePath"
        } else
            imagePath
    }

    override fun getType(): Int {
        return 1
    }
}
