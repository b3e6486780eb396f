package com.application.services.uikit.utils.genericFooter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class FooterContainer(ctx: Context, attr: AttributeSet): FrameLayout(ctx, attr) {
    var binding: ViewBinding? = null
    var listener: ItemActionListener? = null

    private fun setFooterData(footerData: SectionRenderer<out ViewBinding>?) {
        footerData?.bind(binding, listener)
    }

    /**
     * The first non-null footer creates and keeps the binding; later calls only rebind onto it, so
     * a footer needing a different binding type is not bound and null never hides it.
     */
    fun bind(footerData: SectionRenderer<out ViewBinding>?, itemActionListener: ItemActionListener?) {
        if(binding != null) {
            setFooterData(footerData)
        } else {
            removeAllViews()
            if(footerData == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                listener = itemActionListener
                // The listener is captured only here; later calls ignore itemActionListener.
                binding = footerData.createBinding(this)
                addView(binding?.root)
                setFooterData(footerData)
            }
        }
    }
}
