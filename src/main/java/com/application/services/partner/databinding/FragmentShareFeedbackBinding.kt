package com.application.services.partner.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/**
 * Holds one reference for each view of the share feedback layout: the toolbar, the help search
 * field and its results, the feedback text, the submit button and the loader.
 */
class FragmentShareFeedbackBinding private constructor(
    val rootView: LinearLayout,
    val toolbar: Toolbar,
    val etSearch: EditText,
    val llSearchResults: LinearLayout,
    val etFeedback: EditText,
    val btnSubmit: Button,
    val loader: ProgressBar
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentShareFeedbackBinding = FragmentShareFeedbackBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.toolbar),
            rootView.findViewById(R.id.etSearch),
            rootView.findViewById(R.id.llSearchResults),
            rootView.findViewById(R.id.etFeedback),
            rootView.findViewById(R.id.btnSubmit),
            rootView.findViewById(R.id.loader)
        )
    }
}
