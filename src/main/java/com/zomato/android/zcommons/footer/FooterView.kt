package com.zomato.android.zcommons.footer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.adapter.base.ProviderRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Linear layout footer that binds no data.
 */
class FooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle), DataBindable<ProviderRenderer.RendererItem?> {

    override fun setData(data: ProviderRenderer.RendererItem?) {}

    init {
        // Passing this view as the root attaches the inflated layout to it, so the
        // footer shows its content.
        inflate(context, R.layout.layout_generic_footer_v_fouteeen, this)
    }
}
