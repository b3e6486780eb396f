package com.elsavo.app.v2.widgets.hpcreditnotransactions

import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseView
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetType28

/*
 * The names SwitchClickListener's snippet branches read on other kits' views, each the member
 * that holds it there. DEFAULT_VALUE is the views' default flag, read and left unused there.
 */

val RadioButtonSnippetType5View.Companion.DEFAULT_VALUE: Int
    get() = 0

val CrystalSnippetType1View.Companion.DEFAULT_VALUE: Int
    get() = 0

val ImageTextSnippetType28.Companion.DEFAULT_VALUE: Int
    get() = 0

/** The radio snippet's listener (its interaction). */
val RadioButtonSnippetType5View.listener: RadioButtonSnippetType5View.Interaction?
    get() = interaction

/** The mast head's interaction (its base interaction). */
val MastHeadBaseView<*>.interaction: MastHeadBaseView.BaseViewInteraction?
    get() = baseInteraction

/** A tap on a type 28 snippet that has data reports it; one without data reports nothing. */
fun ImageTextSnippetType28.ImageTextSnippetType28Interaction.onType28ItemClicked(item: ImageTextSnippetDataType28?) {
    item?.let { onType28ItemClicked(it) }
}
