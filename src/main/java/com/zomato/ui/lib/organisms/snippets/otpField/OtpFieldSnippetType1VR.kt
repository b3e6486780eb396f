/*
 * Creates recycler view holders for OTP field snippets, building each one from a new
 * OtpFieldSnippetType1View that shares the renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class OtpFieldSnippetType1VR @JvmOverloads constructor(
	private val interaction: OtpFieldSnippetType1View.Interaction? = null,
	viewWidth: Int = 1
) : ViewWidthRenderer<OtpFieldSnippetType1Data>(OtpFieldSnippetType1Data::class.java, viewWidth) {
	override fun createViewHolder(parent: ViewGroup): DataViewHolder<OtpFieldSnippetType1Data> {
		val snippetView = OtpFieldSnippetType1View(parent.context, interaction = interaction)
		// The same view is both the holder's item view and its bind target.
		return DataViewHolder(snippetView, snippetView)
	}
}
