/*
 * Renders TextSnippetData rows as a strip: a title next to a coloured left strip, on a rounded
 * background in the surface colour. bindView casts to ZTextViewHolder, then derives the padding
 * and corner radii from the item's optional top and bottom radii. When a radius is missing it
 * falls back to dimensions the holder reads once from resources.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextSnippetData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer

class ZTextVR : CommonViewRenderer<SnippetItem, RecyclerView.ViewHolder>(TextSnippetData::class.java) {
    override fun bindView(
        item: SnippetItem,
        holder: RecyclerView.ViewHolder?,
    ) {
        val itemData = item as TextSnippetData
        val viewHolder = holder as ZTextViewHolder?
        super.bindView(itemData, viewHolder)
        // Returns early when the holder is null, so nothing below runs.
        val titleView = viewHolder?.titleView ?: return
        // Both branches assign, so a recycled view never keeps the spacing from an earlier row.
        if (itemData.dividerVisible) {
            titleView.letterSpacing = 0.2f
        } else titleView.letterSpacing = 0f
        val viewItem = viewHolder
        val spacing = viewItem.femtoSpacing
        // A missing radius falls back to the femto spacing. For example, a null topRadius with
        // bottomRadius 8f gives a femto top corner and an 8f bottom corner.
        val topCorner = itemData.topRadius ?: spacing
        val bottomCorner = itemData.bottomRadius ?: spacing
        // Each edge with an explicit radius gets extra vertical padding and otherwise gets micro
        // padding; the top and bottom are chosen independently.
        val verticalPadding =
            Pair(
                if (itemData.topRadius != null) viewItem.extraSpacing else viewItem.microSpacing,
                if (itemData.bottomRadius != null) viewItem.extraSpacing else viewItem.microSpacing,
            )
        val rootView = viewHolder.rootView
        // The horizontal padding truncates the float femto dimension to whole pixels.
        rootView.setPadding(
            spacing.toInt(),
            verticalPadding.first,
            spacing.toInt(),
            verticalPadding.second,
        )
        ViewUtils.applyRoundedBackground(
            topCorner,
            bottomCorner,
            ViewUtils.getColorFromToken(
                rootView.context,
                ColorToken.COLOR_SURFACE_PRIMARY,
            ),
            rootView,
        )
        // The strip colour comes from the current theme attribute, not from the item.
        val color = ThemeUtils.getThemeColor(R.attr.themeColor500, rootView.context)
        // Left corners take the femto radius, right corners the nano radius.
        val radii = FloatArray(8) { if (it == 0 || it == 1 || it == 6 || it == 7) spacing else viewHolder.nanoSpacing }
        ViewUtils.setRoundedBackground(viewHolder.leftStripView, color, radii)

        ViewUtils.setTextData(viewHolder.titleView, itemData.textData)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ZTextViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_ztext_strip, parent, false),
        )

    class ZTextViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        val rootView: View = view

        val titleView: ZTextView = view.findViewById(R.id.title)

        val leftStripView: View = view.findViewById(R.id.left_strip)

        // Dimensions are resolved once per holder, so binds do not query resources. Femto and nano
        // are float pixels, while micro and extra are whole-pixel offsets.
        val femtoSpacing = view.context.resources.getDimension(R.dimen.sushi_spacing_femto)

        val nanoSpacing = view.context.resources.getDimension(R.dimen.sushi_spacing_nano)

        val microSpacing = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        val extraSpacing = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }
}
