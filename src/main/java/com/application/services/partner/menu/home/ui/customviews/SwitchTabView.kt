package com.application.services.partner.menu.home.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import com.application.services.uikit.databinding.TabButtonsBinding
import com.application.services.uikit.snippet.ItemBinder
import com.application.services.uikit.snippet.SwitchTabRVData
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * The inventory screen's tab strip: up to three tab buttons bound from a [SwitchTabRVData], as the
 * list renderer SwitchTabVR binds them. A tap selects that tab and hands the row to the listener.
 */
class SwitchTabView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private var interactionListener: ItemBinder? = null
    private var switchTabRVData: SwitchTabRVData? = null

    val binding: TabButtonsBinding

    init {
        LayoutInflater.from(context).inflate(com.application.services.partner.R.layout.layout_switch_tab_item, this, true)
        binding = TabButtonsBinding.bind(getChildAt(0))
        binding.rootView.children.filterIsInstance<SushiButton>().forEachIndexed { index, button ->
            button.setDebouncedClick {
                val data = switchTabRVData ?: return@setDebouncedClick
                data.tabItems?.forEachIndexed { position, tab -> tab?.isSelected = position == index }
                interactionListener?.bind(data)
            }
        }
    }

    fun setInteractionListener(listener: ItemBinder?) {
        interactionListener = listener
    }

    /** Binds the tabs by child order; buttons without an item get null data. */
    fun setSwitchTabRVData(data: SwitchTabRVData?) {
        switchTabRVData = data
        binding.rootView.children.filterIsInstance<SushiButton>().forEachIndexed { index, button ->
            bindButton(button, data?.tabItems?.getOrNull(index)?.tabButtonData)
        }
    }

    fun getData(): SwitchTabRVData? = switchTabRVData
}
