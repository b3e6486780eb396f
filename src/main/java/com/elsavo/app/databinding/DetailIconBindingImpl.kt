/*
 * Binds a Detail item to a title view and an image view. setVariable stores the item and raises a
 * dirty bit, and requestRebind schedules a pass. executeBindings later reads and clears the bits
 * under the binding's lock before it touches any view. Bit 0x1 marks a changed Detail and 0x8 a
 * full invalidation, so each update path tests the mask 0x9.
 */
package com.elsavo.app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.beans.Detail

class DetailIconBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    os: Array<Any?>
) : ListItemBinding(root,  os[1] as AppCompatImageView,  os[2] as HPIconTextView,
    bindingComponent
){
    /**
     * Starts at -1, but the init block replaces it with 0x8 before any binding pass runs.
     */
    var mDirtyFlags: Long = -1
    var mDetail: Detail? = null

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    init{
        (txtTitle as HPIconTextView).tag = null
        (arrowIcon as AppCompatImageView).tag = null
        (os[0] as LinearLayoutCompat).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns true for ids 10, 15 and 1, so callers treat them as handled. Only id 10 sets a dirty
     * bit and requests a rebind, so storing mAdapter alone triggers no pass. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            mDetail = variable as Detail?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else if (15 == variableId) {
            variable as Int?
        } else if (1 == variableId) {
            mAdapter = variable as OnItemClickListener?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Snapshotting and clearing under the lock means a setVariable that runs after this point
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val detail = mDetail as Detail?
        var textSpan: String? = null
        var detailIcon: String? = null
        var visibility = 0
        var iconNotNull = false
        if ((dirtyFlags and 0x9L) != 0L) {
            if (detail != null) {
                textSpan = detail.text
                detailIcon = detail.icon
            }
            iconNotNull = detailIcon != null
            dirtyFlags = dirtyFlags or if (iconNotNull) 0x20L else 0x10L
        }
        var showIcon = false
        if ((dirtyFlags and 0x20L) != 0L) {
            // Runs only when the icon is non-null (bit 0x20). For example, an icon of "a.png"
            // gives showIcon true and leaves visibility at 0, which is View.VISIBLE.
            showIcon = !(detailIcon?.equals("") ?: false)
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            // the icon is shown only for a non-empty icon url
            if (!iconNotNull) {
                showIcon = false
            }
            dirtyFlags = dirtyFlags or if (showIcon) 0x80L else 0x40L
            if (!showIcon) {
                visibility = View.GONE
            }
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            val titleView = txtTitle as HPIconTextView
            titleView.bindText(textSpan)
            (arrowIcon as AppCompatImageView).visibility = visibility
            val imageView = arrowIcon as AppCompatImageView
            // Glide is asked for a 200×200 center-cropped image only when an icon string exists. A
            // null icon leaves the image view's content untouched and only sets it to GONE.
            if (detailIcon != null) {
                Glide.with(imageView.context)
                    .load(detailIcon)
                    .override(200, 200)
                    .centerCrop()
                    .into(imageView)
            }
        }
    }
}
