/*
 * Rebuilds the checkbox area at the bottom of the sheet from a snippet item. It always clears the
 * fourth bottom container and the stored checkbox view first. Only for CheckBoxSnippetType4Data
 * does it create a new checkbox view, bind the data, adjust spacing and add the view to the
 * container.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View

class CheckBoxSnippetHandler(private val sheet: GenericFormBottomSheet) : Function1<SnippetItem, Unit> {
    override fun invoke(int: SnippetItem) {
        // Clearing first means any item that is not a type 4 checkbox leaves the area empty and
        // checkboxSnippet null.
        sheet.bottomContainer4?.removeAllViews()
        sheet.checkboxSnippet = null
        if (int is CheckBoxSnippetType4Data) {
            sheet.bottomContainer4?.visibility = View.VISIBLE
            sheet.checkboxSnippet = sheet.context?.let { CheckBoxSnippetType4View(it) }
            sheet.checkboxSnippet?.setData(int)
            // The container above loses its bottom margin, and this container gets base bottom
            // padding in its place.
            ViewUtils2.setMarginDimens(sheet.bottomContainer3, bottom = R.dimen.dimen_0)
            ViewUtils2.setPaddingRes(sheet.bottomContainer4, bottom = R.dimen.sushi_spacing_base)
            sheet.bottomContainer4?.addView(sheet.checkboxSnippet)
            ViewUtils2.setMarginDimens(sheet.checkboxSnippet,
                start = R.dimen.sushi_spacing_base,
                end = R.dimen.sushi_spacing_base
            )
        }
    }
}
