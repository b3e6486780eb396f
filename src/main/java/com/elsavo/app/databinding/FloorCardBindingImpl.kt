/*
 * Binds a Floor to a selectable card whose stroke, background, font and text reflect the floor's
 * selection, and forwards card clicks to an OnItemClickListener. setVariable routes id 10 to
 * mFloor, and ids 15 and 1 to setPosition and setListener, which OR their own dirty bits (0x2,
 * 0x4) and request a rebind. executeBindings repaints the card only for 0x1 or the invalidation
 * bit 0x8. Position and listener are read only when a click arrives, so changing them never
 * repaints the card.
 */
package com.elsavo.app.databinding

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.services.partner.R
import com.application.services.partner.databinding.DetailsDataBinding
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.generated.callback.ClickCallback
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.adapter.GingerFontType
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.beans.Floor

class FloorCardBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    os: Array<Any?>
) :
    DetailsDataBinding(bindingComponent, root, os[1] as MaterialCardView), ClickCallback.Listener {
    var mDirtyFlags: Long = -1
    var mFloor: Floor? = null
    var mPosition: Int? = null
    var mListener: OnItemClickListener? = null
    /**
     * Taken from slot 2 of the mapped views in init rather than passed to the superclass.
     */
    val floorText: HPIconTextView
    /**
     * Created once in init with this binding as listener and source id 1; _internalCallbackOnClick
     * ignores that id.
     */
    val mCallback96: ClickCallback

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    init {
        (os[0] as LinearLayoutCompat).tag = null
        floorText = os[2] as HPIconTextView
        floorText.tag = null
        (primaryView as MaterialCardView).tag = null
        setRootTag(root)
        // listeners
        mCallback96 = ClickCallback(this, 1)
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            mFloor = variable as Floor?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else if (15 == variableId) {
            setPosition(variable as Int?)
        } else if (1 == variableId) {
            setListener(variable as OnItemClickListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setListener(listener: OnItemClickListener?) {
        mListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    fun setPosition(position: Int?) {
        mPosition = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val floor = mFloor as Floor?
        var floorIsSelected: Boolean? = null
        var gingerFontType: GingerFontType? = null
        var backgroundColor = 0
        var floorDisplayText: String? = null
        var strokeColor = 0
        // A null floor leaves floorIsSelected null, which safeUnbox turns into false, so the card
        // draws as unselected with null text.
        if ((dirtyFlags and 0x9L) != 0L) {
            if (floor != null) {
                floorIsSelected = floor.getIsSelected()
                floorDisplayText = floor.getDisplayText()
            }
            val isSelected = ViewDataBinding.safeUnbox(floorIsSelected)
            // 672 is 0x2A0 (bits 0x20, 0x80, 0x200) and 336 is 0x150 (bits 0x10, 0x40, 0x100); no
            // later test in this method reads these bits.
            dirtyFlags = dirtyFlags or if (isSelected) 672L else 336L
            // For a selected floor the stroke is sushi_red_500, the background sushi_red_050 and
            // the font GINGER_BOLD. Otherwise they are sushi_grey_200, white and GINGER_REGULAR.
            strokeColor = ViewDataBinding.getColorFromResource(
                primaryView as MaterialCardView,
                if (isSelected) R.color.sushi_red_500 else R.color.sushi_grey_200
            )
            gingerFontType = if (isSelected) GingerFontType.GINGER_BOLD else GingerFontType.GINGER_REGULAR
            backgroundColor = ViewDataBinding.getColorFromResource(
                primaryView as MaterialCardView,
                if (isSelected) R.color.sushi_red_050 else R.color.white
            )
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            val textView = floorText
            // The assertion holds because this block runs under the same 0x9 mask that assigned
            // gingerFontType just above.
            val type = gingerFontType!!
            // A font that fails to load is printed and skipped, leaving the previous typeface,
            // while text and colours are still applied.
            try {
                val context: Context = textView.context
                textView.typeface = ResourcesCompat.getFont(context, type.fontRes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            TextViewBindingAdapter.setText(floorText, floorDisplayText)
            (primaryView as MaterialCardView).setCardBackgroundColor(backgroundColor)
            (primaryView as MaterialCardView).strokeColor = strokeColor
        }
        // Only the first pass after construction or invalidateAll attaches the callback; later
        // floor updates keep it.
        if ((dirtyFlags and 0x8L) != 0L) {
            (primaryView as MaterialCardView).setOnClickListener(mCallback96)
        }
    }

    /**
     * Reads the current fields at click time, so the latest setPosition and setListener values
     * apply without a rebind. A null position is passed as 0, and a null listener makes the click
     * do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View) {
        // localize variables for thread safety
        val floor = mFloor as Floor?
        val listener = mListener as OnItemClickListener?
        val position = mPosition as Int?

        if (listener != null) {
            listener.onItemClick(ViewDataBinding.safeUnbox(position), "action_floor_select", floor)
        }
    }
}
