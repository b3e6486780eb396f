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
     * a footer needing a different binding type is not bound; null hides the container.
     */
    fun bind(footerData: SectionRenderer<out ViewBinding>?, itemActionListener: ItemActionListener?) {
        if(binding != null) {
            listener = itemActionListener
            visibility = if(footerData == null) View.GONE else View.VISIBLE
            setFooterData(footerData)
        } else {
            removeAllViews()
            if(footerData == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                listener = itemActionListener
                // The listener is stored here and replaced on each later call.
                binding = footerData.createBinding(this)
                addView(binding?.root)
                setFooterData(footerData)
            }
        }
    }
}
