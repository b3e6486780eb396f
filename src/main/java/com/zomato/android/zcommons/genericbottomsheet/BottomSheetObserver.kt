/*
 * Observes one of three bottom-sheet streams, selected by kind, and pushes each new value into a
 * BaseGenericBottomSheet's views. Kind 0 takes the snippet list: it fills the adapter, registers
 * layout-time actions and adds the header Lottie once. Kind 1 takes an auto-scroll config and
 * queues a scroll and a delayed update for the item whose id matches. Any other kind takes
 * horizontal bottom buttons and splits the width between them. The value is cast without a check,
 * so kind must match the stream's type or the cast throws.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.android.zcommons.utils.bindButton
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.runOnLayout
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.setLinearWeight
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Tag put on the header animation view; the coordinator is searched for it before another one is
 * added.
 */
private const val HEADER_LOTTIE_TAG = "bottom_sheet_header_lottie"

class BottomSheetObserver(val sheet: BaseGenericBottomSheet, val kind: Int) : ChangeObserver<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(res: Any?) {
        when (kind) {
            0 -> {
                // A null or non-list value throws here, because the cast target is non-null.
                val list = res as List<SnippetItem>
                with(sheet) {
                    recyclerView.visibility = View.VISIBLE
                    // This is read before replaceItems, so the layout animation plays only on the
                    // first fill of an empty adapter; when the adapter is null it stays false.
                    val shouldAnimate = adapter?.items?.isEmpty() == true
                    adapter?.replaceItems(list)

                    // RecyclerViewPostAction is registered first and
                    // BottomSheetDialogHeightUpdater last, with the optional animation scheduled
                    // between them.
                    recyclerView.runOnLayout(RecyclerViewPostAction(this))
                    if (shouldAnimate) recyclerView.scheduleLayoutAnimation()
                    recyclerView.runOnLayout(BottomSheetDialogHeightUpdater(this))

                    sheetData?.headerLottie?.let {
                        val father = dialog?.findViewById<CoordinatorLayout>(R.id.coordinator)
                        // The header animation is added once per coordinator, not on every update.
                        if (father?.findViewWithTag<View>(HEADER_LOTTIE_TAG) != null) return@let
                        // A missing dialog context aborts here. A missing coordinator still
                        // creates the view but never adds it or plays it.
                        ZLottieAnimationView(dialog?.context ?: return@let).apply {
                            // A z of 100 draws this full-size view above lower-z siblings, even
                            // though it is inserted as the first child.
                            z = 100f
                            tag = HEADER_LOTTIE_TAG
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            if (father != null) {
                                father.addView(this, 0)
                                applyAnimationData(it.animation)
                                playAnimation()
                            }
                        }
                    }
                }
            }
            1 -> {
                // A null config is accepted, but then no item matches and nothing is queued.
                val config = res as GenericBottomSheetData.AutoScrollConfig?
                val itemList = sheet.adapter?.items
                itemList?.run {
                    // Every item whose id equals snippetId queues both actions, so duplicate ids
                    // cause several scrolls.
                    forEach {
                        if (it is Identifiable && config != null) {
                            val id = config.snippetId
                            if (id != null && id == it.id) {
                                // indexOf returns the first equal item, so equal items all resolve
                                // to that index; the bounds check guards the -1 case.
                                val idx = indexOf(it)
                                if (idx >= 0 && idx < size) sheet.recyclerView
                                    .runOnLayout(
                                        ScrollToItemAction(
                                            sheet,
                                            it,
                                            config,
                                            idx
                                        )
                                    )
                                // Queued after ScrollToItemAction for the same index.
                                if (idx >= 0 && idx < size) sheet.recyclerView.runOnLayout(
                                    DelayedRecyclerViewUpdate(sheet, idx)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val buttons = res as GenericBottomSheetData.HorizontalBottomButtons?
                with(sheet) {
                    // If either button is missing, the whole row is hidden and nothing is bound.
                    if (buttons?.leftButtonData != null && buttons.rightButtonData != null) {
                        horizontalButtonsLayout.visibility = View.VISIBLE
                        val widthProp = buttons.proportionateWidth ?: 0.5f
                        // The left weight is p/(1+p) and the right is 1/(1+p), so the left is p
                        // times the right. The default p of 0.5 gives 0.333 and 0.667, and a p of
                        // 0 gives the left button zero weight.
                        val v = widthProp / (1 + widthProp)
                        buttons.leftButtonData?.let {
                            leftBottomButton.setLinearWeight(v)
                            bindButton(leftBottomButton as? ViewGroup, it)
                            bindButton(it, leftBottomButton)
                        }
                        buttons.rightButtonData?.let {
                            rightBottomButton.setLinearWeight(1 - v)
                            bindButton(rightBottomButton as? ViewGroup, it)
                            bindButton(it, rightBottomButton)
                        }
                        // fixDialogHeight runs only when the row becomes visible; hiding the row
                        // does not call it.
                        fixDialogHeight()
                    } else {
                        horizontalButtonsLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
