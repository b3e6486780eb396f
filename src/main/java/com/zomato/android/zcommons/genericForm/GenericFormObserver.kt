/*
 * Reacts to values emitted to a ChangeObserver by running one of two behaviours on the form
 * activity, chosen by the branch number fixed at construction. In branch 0 the value is read as a
 * GenericFormResponse, and the code then runs in order. It forwards the page-load action to the
 * view model, tracks the response, and rebuilds the form values map from every snippet. It then
 * converts the snippets into adapter items and shows or hides the checkbox, bottom button and
 * header from the matching parts of the response. Any other branch ignores the value and asks the
 * view model to fetch the form data again. The observer holds only the activity and the branch,
 * and all state it touches lives on the activity's views and view model.
 */
package com.zomato.android.zcommons.genericForm

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.CheckedChangeHandler
import com.facebook.internal.security.GsonProvider
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener
import com.zomato.commons.helpers.ListUtils2
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorator
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.atomiclib.utils.toPixelFloat
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselAlignment
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.Collections

/**
 * One class serves several observers through branch, so any branch number other than 0 lands in
 * the refetch path, not an error.
 */
class GenericFormObserver(val activity: BaseGenericFormActivity, val branch: Int) :
    ChangeObserver<Any?> {
    /**
     * Runs once per emitted value; the value is untyped and nullable, so each branch interprets it
     * on its own.
     */
    override fun onChanged(changedModel: Any?) {
        when(branch) {
            0 -> with(activity) {
                // The cast to a nullable type lets a null emission through, which leaves every
                // later step in this branch skipped or hiding its view, but a value of another
                // type throws ClassCastException.
                val data = changedModel as GenericFormResponse?
                viewModel.run {
                    data?.pageLoadAction?.apply {
                        // For dismiss_page, showEvent is set to true before actionEvent receives
                        // the action, so both fire; every other action type reaches only
                        // actionEvent.
                        if (actionType == "dismiss_page") {
                            showEvent.value = true
                        }
                        actionEvent.value = this
                    }
                }
                val atomicResponse = data?.response
                // Tracking happens before any parsing of items, and only when a provider and its
                // tracker are both present.
                AtomicLibUtils.providers
                    ?.getTracker()
                    ?.track(atomicResponse, null)
                viewModel.run {
                    val allSnippets = atomicResponse?.items
                    // Clearing first keeps keys from an earlier response out of the new map; the
                    // checkbox and header steps below add their entries after this rebuild.
                    formValues.clear()
                    allSnippets?.let {
                        for (i in 0 until it.size) {
                            // Each snippet's data, null included, is passed to updateFormValues in
                            // list order.
                            updateFormValues(ListUtils2.getOrNull(i, it)?.snippetData)
                        }
                    }
                }
                // Adapter items are built only when an adapter exists, while the form values above
                // are rebuilt regardless.
                adapter?.let { adapter ->
                    val allItems = mutableListOf<SnippetItem>()
                    atomicResponse?.items?.forEach { snippetResponseData ->
                        val list = mutableListOf<SnippetResponseData>().apply {
                            // Each response item is wrapped in a one-element list so the same list
                            // can be handed to the curator fallback when nothing renderable is
                            // built.
                            add(snippetResponseData)
                        }
                        // Plain snippets take radius, highlight and border from snippetConfig,
                        // while list snippets such as carousels are skipped. Radii and highlight
                        // are overwritten, becoming null when snippetConfig is missing, but an
                        // existing border is kept and the config border only fills a null one.
                        if (snippetResponseData.snippetData !is SnippetItemListResponse<*>) {
                            snippetResponseData.apply {
                                (snippetData as? Measurable)?.topRadius = (
                                    snippetConfig?.topRadius?.toPixelFloat()?.toFloat()
                                )
                                (snippetData as? Measurable)?.bottomRadius = (
                                    snippetConfig?.bottomRadius?.toPixelFloat()?.toFloat()
                                )
                                (snippetData as? ItemDecorator)?.highlightData = snippetConfig?.highlightData
                                (snippetData as? BackgroundItem)?.border = (
                                    (snippetData as? BackgroundItem)?.border ?: snippetConfig?.borderData
                                )
                            }
                        }
                        // Collects the items this observer builds itself for the current response
                        // item; staying empty triggers the curator fallback below.
                        val renderables = mutableListOf<SnippetItem>()
                        list.forEachIndexed { _, snippetResponseData ->
                            when (val snippetData: Any? = snippetResponseData.snippetData) {
                                is SnippetItemListResponse<*> -> {
                                    // Only a carousel layout with image_text_snippet_type_19
                                    // becomes a gallery; any other list snippet adds nothing here
                                    // and so falls through to the curator.
                                    if (snippetResponseData.layoutData?.layoutType == "carousel" && snippetResponseData.layoutData?.snippetType == "image_text_snippet_type_19") {
                                        // Alignment turns outside only when the first child is a
                                        // type 13 snippet; a null or empty child list gives
                                        // inside.
                                        val drawImageOutside = snippetData.items?.let {
                                            ListUtils2.getOrNull(0, it)
                                        } is ImageTextSnippetDataType13
                                        // Images of all type 19 snippets, used as the gallery contents
                                        val imageDataList = snippetData.items
                                            ?.filter { it is ImageTextSnippetDataType19 }
                                            ?.mapNotNull { (it as? ImageTextSnippetDataType19)?.imageData }
                                        renderables.add(
                                            ZCarouselGalleryRvData(
                                                items = mutableListOf<ZCarouselGalleryRvDataItem>().apply {
                                                    // Only type 19 children map to a tag; others map to
                                                    // null, and the following let drops them, so the
                                                    // gallery holds type 19 items only.
                                                    snippetData.items?.forEach { type ->
                                                        when (type) {
                                                            is ImageTextSnippetDataType19 -> {
                                                                "type_19"
                                                            }
                                                            else -> {
                                                                null
                                                            }
                                                        }?.let {
                                                            // A gallery click action without data gets the full image list attached
                                                            val type19 =
                                                                if (type is ImageTextSnippetDataType19) {
                                                                    // takeIf keeps the child only when its click action
                                                                    // is open_gallery with no data. Then withClickAction
                                                                    // gets a new open_gallery action holding the
                                                                    // read-only image list and this child's position in
                                                                    // it; otherwise the child is used as it is. Example:
                                                                    // three type 19 children with images A, B and C give
                                                                    // the second child list [A, B, C] and index 1.
                                                                    // indexOf returns the first match, so duplicate
                                                                    // images share an index, and a child whose image is
                                                                    // null and so filtered out gets -1.
                                                                    type
                                                                        .takeIf {
                                                                            type.clickAction?.actionType == "open_gallery" && type.clickAction?.actionData == null
                                                                        }
                                                                        ?.withClickAction(
                                                                            ActionItemData(
                                                                                "open_gallery",
                                                                                OpenGalleryActionData(
                                                                                    list = imageDataList?.let { Collections.unmodifiableList(it) },
                                                                                    index = imageDataList?.indexOf(type.imageData),
                                                                                )
                                                                            )
                                                                        )?.apply {
                                                                            // Runs only on the rebuilt item, passing the
                                                                            // original child, so children used unchanged skip
                                                                            // this call.
                                                                            extractAndSaveBaseTrackingData(
                                                                                type
                                                                            )
                                                                        } ?: type
                                                                } else {
                                                                    null
                                                                }
                                                            add(
                                                                ZCarouselGalleryRvDataItem(
                                                                    type = it,
                                                                    itemData = type19
                                                                )
                                                            )
                                                        }
                                                    }
                                                },
                                                autoScrollContinuous = snippetResponseData.layoutData?.shouldAutoScroll
                                                    ?: false,
                                                maxIndicatorCount = snippetResponseData.layoutData
                                                    ?.pagingConfig
                                                    ?.getMaxIndicatorVisibleCount()
                                                    ?: 0,
                                                alignment = if (drawImageOutside) {
                                                    CarouselAlignment.outside
                                                } else {
                                                    CarouselAlignment.inside
                                                },
                                                index = renderables.size,
                                                currentScrollPositionRetainedId = snippetData.retainedPositionId,
                                                pagingConfig = snippetResponseData.layoutData?.pagingConfig,
                                                topSpacing = snippetData.topSpacing,
                                                itemSpacing = R.dimen.sushi_spacing_loose,
                                                autoScrollDuration = snippetResponseData.layoutData?.autoScrollDuration?.toLong(),
                                                initialAutoScrollDelay = snippetResponseData.layoutData?.initialAutoScrollDelay?.toLong(),
                                                includeItemSpacing = true,
                                                bgColor = snippetData.bgColor
                                            )
                                        )
                                    }
                                }
                                is EmptySnippetData -> renderables.add(snippetData)
                                is FormFieldDataType2 -> {
                                    // Padding depends on position: the first field gets base top
                                    // spacing and the rest loose, while the last field gets mini
                                    // bottom spacing and the rest femto. Example: three fields
                                    // give tops base, loose, loose and bottoms femto, femto, mini;
                                    // a single field gets base and mini.
                                    snippetData.inputFields?.forEachIndexed { index, field ->
                                        val topSpacing =
                                            if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_loose
                                        val bottomSpacing =
                                            if (snippetData.inputFields?.lastIndex == index) {
                                                R.dimen.sushi_spacing_mini
                                            } else {
                                                R.dimen.sushi_spacing_femto
                                            }
                                        val payLoad = field.payload
                                        // Only text field and dropdown payloads receive
                                        // layoutConfigData; any other payload keeps its own
                                        // layout, and the new config replaces any the payload had.
                                        if (payLoad is TextFieldData) {
                                            (field.payload as? TextFieldData)?.layoutConfigData =
                                                LayoutConfigData(
                                                    paddingTop = topSpacing,
                                                    paddingBottom = bottomSpacing
                                                )
                                        } else if (payLoad is ZDropdownLayoutData) {
                                            (field.payload as? ZDropdownLayoutData)?.layoutConfigData =
                                                LayoutConfigData(
                                                    paddingTop = topSpacing,
                                                    paddingBottom = bottomSpacing
                                                )
                                        }
                                    }
                                    // The form snippet is added once after its fields are
                                    // adjusted, even when inputFields is null.
                                    renderables.add(snippetData)
                                }
                                else -> {
                                }
                            }
                        }
                        when {
                            // Built items are appended in response order, so the adapter order
                            // follows the response order.
                            renderables.isEmpty().not() -> allItems.addAll(renderables)
                            // Nothing renderable: fall back to the provider's items, if any
                            else -> com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericSnippetCurator().curate(list).takeIf { items ->
                                items.isEmpty().not()
                            }?.let { allItems.addAll(it) }
                        }
                    }
                    // The full list replaces the adapter contents, so an earlier response's items
                    // are dropped even when allItems is empty.
                    adapter.replaceItems(allItems)
                }
                // With checkbox data the container is shown and the box is checked only when
                // getIsChecked is exactly true. The value stored under the checkbox id is the
                // string form of getIsChecked, so a null state is stored as "null", not "false".
                atomicResponse?.checkboxData?.run {
                    checkBoxContainer?.visibility = View.VISIBLE
                    checkBox?.isChecked = getIsChecked() == true
                    viewModel.formValues.put(id, getIsChecked().toString())
                    title?.let {
                        checkBoxTitle?.apply {
                            setTextData(
                                TextDataFactory.fromTextModel(
                                    type = 16,
                                    textModel = it
                                )
                            )
                            setOnClickListener(WidgetClickListener(activity, 22))
                        }
                    }
                    // The new handler is attached after isChecked is assigned, so the initial
                    // assignment does not reach it; it receives the checkbox data object.
                    checkBox?.setOnCheckedChangeListener(CheckedChangeHandler(4, activity, this))
                } ?: run { checkBoxContainer?.visibility = View.GONE }
                // The profile button is shown only when a bottom button exists, and
                // updateSubmitButton receives that button with false.
                atomicResponse?.bottomButton?.apply {
                    updateProfileButton?.visibility = View.VISIBLE
                    updateSubmitButton(getButton(), false)
                } ?: run { updateProfileButton?.visibility = View.GONE }

                atomicResponse?.header?.apply {
                    // A missing or empty header title falls back to the createBusinessProfileTitle
                    // text, so the header is never left blank by the response.
                    headerTitle?.setTextData(
                        TextDataFactory.fromTextModel(
                            type = 35,
                            textModel =
                            if (title?.text.isNullOrEmpty()) TextData(BaseGenericFormActivity.createBusinessProfileTitle) else title,
                            textColor = R.attr.color_text_default
                        )
                    )
                    image?.let {
                        // Stores the header image url under thumbUrlKey after the earlier clear,
                        // so it reflects only the current response.
                        viewModel.formValues.put(BaseGenericFormActivity.thumbUrlKey, it.url)
                    }
                }
            }
            
            else -> {
                // Every other branch discards the emitted value and starts a new fetch through the
                // view model.
                activity.viewModel.fetchFormData()
            }
        }
    }
}
