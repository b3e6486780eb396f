package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.services.partner.databinding.FrameVariantBinding
import com.application.services.partner.screens.locationaudio.LocationAudioTouchListener
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.addAfterTextChangedListener
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.applyLayoutMargins

/**
 * Search input built in code: a text field and a clear button. Text changes and taps go to the
 * [interactionListener]; [data] holds the bound item and the current query.
 */
class SearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @set:JvmName("assignInteractionListener")
    var interactionListener: DateRangeRenderer.DateRangeListener? = null

    var data: SnippetItem? = null
        private set

    private val binding: FrameVariantBinding

    init {
        val editText = EditText(context).apply {
            setSingleLine()
            background = null
        }
        val clearView = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            visibility = View.GONE
        }
        addView(editText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(
            clearView,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
        )
        binding = FrameVariantBinding(this, editText, clearView, 2)
        clearView.setOnClickListener(DispatchingClickListener(1, this, binding))
        editText.setOnTouchListener(LocationAudioTouchListener(this, 2))
        editText.addAfterTextChangedListener { text ->
            data?.query = text
            clearView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            interactionListener?.onSearchTextChanged(text)
        }
    }

    fun setInteractionListener(listener: DateRangeRenderer.DateRangeListener?) {
        interactionListener = listener
    }

    /** Binds [item]: its name is the hint, its configs set margins and background. */
    fun setSearchBarRVData(item: SnippetItem) {
        data = item
        (binding.firstView as EditText).hint = item.name
        applyLayoutMargins(item.layoutConfigData)
        applyBackgroundConfig(item.bgConfig)
    }
}
