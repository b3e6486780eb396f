/*
 * Item built in code with no JSON mapping, filling the list-item interfaces so it can stand in a
 * snippet list.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every property defaults to null, so DummyViewData() is valid. Being a data class, two instances
 * with equal values compare equal.
 */
data class DummyViewData(
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val placeHolderType: String? = null,
    override val id: String? = null,
) : AnimatableItem,
    BackgroundColorProvider,
    SpanConfigAware,
    SnippetItem,
    Identifiable
