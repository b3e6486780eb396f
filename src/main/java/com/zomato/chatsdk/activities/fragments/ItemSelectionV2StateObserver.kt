/*
 * Drives the item selection page from a page-fetch response. Loading shows the no-content view
 * with its spinner. Success stores the options on the view model's list holder, builds the adapter
 * rows and binds the title and button. It then refreshes the view model and reveals the list.
 * Error turns the no-content view into a retry state tied back to the fragment. Dismiss notifies
 * the listener, and every other status is ignored.
 */
package com.zomato.chatsdk.activities.fragments

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ItemHeaderResponseData
import com.zomato.chatsdk.chatcorekit.network.response.Status
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data

class ItemSelectionV2StateObserver(private val fragment: ItemSelectionV2Fragment) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The input must be a ChatCoreBaseResponse; any other type, or null, fails the cast and
        // throws.
        val response = p1 as ChatCoreBaseResponse<*>
        when (response.status) {
            Status.LOADING -> {
                // Loading reuses the empty-state container: it is shown first, then its spinner is
                // turned on.
                fragment.showNoContentState()
                fragment.noContentView?.setProgressBarVisibility(true)
            }

            Status.SUCCESS -> {
                val fetchPageResponse = response.data as FetchPageResponse?
                fragment.viewModel?.listHolder?.let {
                    // The holder keeps the options with null entries dropped; a null response or
                    // options list leaves it null.
                    it.items = fetchPageResponse?.options?.filterNotNull()
                }
                val pageBgColor = fetchPageResponse?.bgColor
                // The page color is resolved only while a context exists; with no context or an
                // unresolvable color, white is used.
                fragment.rootLayout?.setBackgroundColor(
                    fragment.context?.let {
                        it.resolveColor(pageBgColor)?.toInt()
                    } ?: fragment.resources.getColor(R.color.sushi_white)
                )
                // Each option becomes up to three rows in order: an optional top separator, a
                // content row and an optional bottom separator. For example, a StepperV2Data
                // option with a top separator and no bottom separator yields two rows. A null
                // option yields none. An option whose content is neither type yields only its top
                // separator, if it has one. Null options give an empty list.
                fragment.adapter.replaceItems(fetchPageResponse?.options?.flatMap {
                    ArrayList<UniversalRvData>().also { list ->
                        it?.let { option ->
                            option.snippetConfig?.topSeparator?.let {
                                list.add(
                                    ZSeparatorWithTextData(it)
                                )
                            }

                            when (val contentData = option.content) {
                                is StepperV2Data -> {
                                    val stepperActionContent =
                                        contentData.action?.content as? StepperActionContent
                                    // The stepper starts at the action's initial value, or 0 when
                                    // the action content is absent or not a StepperActionContent.
                                    list.add(
                                        ItemSelectionV2Data(
                                            option.id,
                                            contentData.labels,
                                            contentData.price,
                                            contentData.image,
                                            contentData.tag,
                                            stepperActionContent?.initValue ?: 0,
                                            contentData.bottomText,
                                            // A stepper whose state type is "disabled" cannot be changed
                                            (stepperActionContent?.state?.type == "disabled"),
                                            contentData.shouldHideImageBorder == true,
                                            topRadius = option.snippetConfig?.topRadius?.toFloat(),
                                            bottomRadius = option.snippetConfig?.bottomRadius?.toFloat()
                                        )
                                    )
                                    option.snippetConfig?.bottomSeparator?.let {
                                        list.add(
                                            ZSeparatorWithTextData(it)
                                        )
                                    }
                                }

                                is ItemHeaderResponseData -> {
                                    // Header content renders as an icon-text snippet with the
                                    // option's corner radii.
                                    list.add(
                                        ZIconTextSnippetType1Data(
                                            contentData.leftIcon,
                                            contentData.title,
                                            contentData.subtitle,
                                            contentData.bgColor,
                                            topRadius = option.snippetConfig?.topRadius?.toFloat(),
                                            bottomRadius = option.snippetConfig?.bottomRadius?.toFloat(),
                                            false,
                                            false
                                        )
                                    )
                                    option.snippetConfig?.bottomSeparator?.let {
                                        list.add(
                                            ZSeparatorWithTextData(it)
                                        )
                                    }
                                }

                                else -> {}
                            }
                        }

                    }
                } ?: listOf())

                // The title is bound even when empty; its visibility is set further down.
                fragment.pageTitleView?.setTextData(
                    TextData.TextDataFactory.fromTextModel(
                        14,
                        fetchPageResponse?.title,
                        colorId = R.color.sushi_grey_700
                    )
                )

                fragment.submitButton?.bindData(
                    (fetchPageResponse?.button?.buttonData?.also {
                        it.type = it.type ?: "solid"
                        it.size = it.size ?: "large"
                    })
                )
                fragment.submitButton?.setOnClickListener(ClickDispatcher(fragment, 1))
                // Refresh runs only after the list holder has the new options.
                fragment.viewModel?.refresh()
                fragment.pageTitleView?.isVisible =
                    !(fetchPageResponse?.title?.text.isNullOrEmpty())
                // Success swaps the no-content view for the list and button.
                fragment.recyclerView?.isVisible = true
                fragment.submitButton?.isVisible = true
                fragment.noContentView?.isVisible = false
            }

            Status.ERROR -> {
                // Error sets up the retry content, its interaction and a stopped spinner before
                // the no-content state is shown.
                fragment.noContentView?.setData(kotlin.jvm.internal.SharedKitHelpers.chatRetryNoContentData())
                fragment.noContentView?.setInteraction(ItemSelectionV2NoContentInteraction(fragment))
                fragment.noContentView?.setProgressBarVisibility(false)
                fragment.showNoContentState()
            }

            Status.DISMISS -> {
                fragment.listener?.onDismiss()
            }

            else -> {}
        }
    }

}
