/*
 * Supplies per-item padding for a RecyclerView of slot snippets through SpacingDecoration. For
 * each position it returns a Spacing whose four sides depend on the runtime type of the item that
 * the adapter from slotAdapterProvider holds there. The getters query the adapter each time they
 * are read, so the values follow its current contents. Unlisted types get zero on top, left and
 * right, and their bottom spacing depends on whether they are the last item.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25

/**
 * The adapter comes from a lambda and is looked up on every read; if it returns null, the item is
 * null and the count is 0, so every side resolves to 0 for any non-negative position.
 */
class SlotSpacingProvider(
    private val slotAdapterProvider: () -> ItemAdapter?
) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): Spacing {
        // The properties are computed getters, not stored values, so each read repeats the adapter
        // lookup for this position.
        return object : Spacing {
            override val topSpacing: Int get() {
                // Items are expected to be SnippetItem or null; a null item falls through to else,
                // while an item of any other type makes this cast throw ClassCastException.
                val snippetData = slotAdapterProvider()?.getItemAt(position) as SnippetItem?
                return when(snippetData) {
                    is ZV3ImageTextSnippetDataType25 -> {
                        AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base)
                    }

                    is SnippetConfigSeparatorType -> {
                        // Separator items take sushi_spacing_extra above them, whereas the two
                        // image-text types take sushi_spacing_base.
                        AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_extra)
                    }

                    is V2ImageTextSnippetType66Data -> {
                        AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base)
                    }

                    else -> 0
                }
            }

            /**
             * Type 22 and type 66 get the same inset on the left and right, micro and base
             * respectively; type 25 gets extra on the left, while its right inset is added only on
             * the last item.
             */
            override val leftSpacing: Int get() {
                val snippetData = slotAdapterProvider()?.getItemAt(position) as SnippetItem?
                return when(snippetData) {
                    is ZV3ImageTextSnippetDataType25 -> {
                        AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_extra)
                    }

                    is V3ImageTextSnippetDataType22 -> {
                        AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)
                    }

                    is V2ImageTextSnippetType66Data -> {
                        AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base)
                    }

                    else -> 0
                }
            }

            override val rightSpacing: Int get() {
                val snippetData = slotAdapterProvider()?.getItemAt(position) as SnippetItem?
                return when(snippetData) {
                    is ZV3ImageTextSnippetDataType25 -> {
                        val snippetCount = slotAdapterProvider()?.getItemCount() ?: 0
                        // Example: with 5 items only position 4 equals snippetCount - 1, so only
                        // the final type 25 item gets extra on its right and the others rely on
                        // their left inset.
                        val isLastItem = position == snippetCount -1
                        if(isLastItem) {
                            AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_extra)
                        } else {
                            0
                        }
                    }

                    is V3ImageTextSnippetDataType22 -> {
                        AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)
                    }

                    is V2ImageTextSnippetType66Data -> {
                        AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base)
                    }

                    else -> 0
                }
            }

            override val bottomSpacing: Int get() {
                val snippetData = slotAdapterProvider()?.getItemAt(position) as SnippetItem?
                val itemCount = slotAdapterProvider()?.getItemCount() ?: 0
                // With 3 items, position 2 is last and gets base spacing below it in the else
                // branch, while positions 0 and 1 get 0; a null adapter gives a count of 0, so no
                // position counts as last.
                val isLastItem = position == itemCount-1
                return when(snippetData) {
                    is ZV3ImageTextSnippetDataType25 -> {
                        // Type 25 items get extra bottom spacing at every position, whether or not
                        // they are last.
                        AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_extra)
                    }

                    else -> {
                        // Every other item, including a null one, gets base spacing below only
                        // when it is the last in the list.
                        if(isLastItem) {
                            AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_base)
                        } else {
                            0
                        }
                    }
                }
            }
        }
    }
}
