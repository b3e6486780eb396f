package com.elsavo.app.v2.widgets.hphorizontalproducts

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A rail of product cards: its heading, subheading, icon or media and CTA, the cards, and how
 * the rail is laid out and coloured.
 */
@Parcelize
class HPHorizontalProductsWidgetConfig(
    val railTitle: String? = null,
    val subtitle: String? = null,
    /** The heading's icon or media. */
    val mediaUrl: String? = null,
    val cta: CTA? = null,
    var widgets: List<HPWidgetConfig>? = null,
    val headerStyleAfterCard: Boolean? = null,
    val cardMarginLeft: Int? = null,
    val cardBackgroundColor: String? = null,
    val cardMarginTop: Int? = null,
    val cardMarginRight: Int? = null,
    val isLogoExpanded: Boolean? = null,
    val horizontalSpacing: Int? = null,
    val marginTop: Int? = null,
    val paddingHorizontal: Int? = null,
    val railBarBackground: String? = null,
    val icon: String? = null,
    val products: List<HPWidgetConfig>? = null,
    val isFbt: Boolean? = null,
    val bgColor: String? = null,
    val isDoubleRow: Boolean? = null,
    val startPadding: Float? = null,
    val topPadding: Float? = null,
    val bottomPadding: Float? = null,
    val showDivider: Boolean? = null,
    val type: String = "hp_horizontal_products_widget",
    val typeInt: Int = 100
) : HPWidgetConfig() {

    init {
        // The heading is the widget's title; cards given as products are the rail's cards.
        title = railTitle
        if (widgets == null) widgets = products
    }

    /** The view model or screen that handles the rail's actions. */
    @IgnoredOnParcel
    @Transient
    var actionListener: Any? = null
        set(value) {
            field = value
            (value as? BaseHPVM<*, *>)?.let { viewModel = it }
        }

    /** The cards, under the names the add-to-cart handlers use. */
    val items: List<HPWidgetConfig>?
        get() = widgets

    val children: List<HPWidgetConfig>?
        get() = widgets

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    /** The cards are copied one by one, so a card updated in the copy leaves this rail alone. */
    override fun copy(): HPWidgetConfig {
        val config = HPHorizontalProductsWidgetConfig(
            railTitle, subtitle, mediaUrl, cta, widgets?.map { it.copy() }, headerStyleAfterCard,
            cardMarginLeft, cardBackgroundColor, cardMarginTop, cardMarginRight, isLogoExpanded,
            horizontalSpacing, marginTop, paddingHorizontal, railBarBackground, icon, null, isFbt,
            bgColor, isDoubleRow, startPadding, topPadding, bottomPadding, showDivider, type, typeInt
        )
        config.actionListener = actionListener
        config.copyFrom(this)
        return config
    }

    /** Rails with the same heading are the same item. */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        newItem is HPHorizontalProductsWidgetConfig && railTitle == newItem.railTitle
}
