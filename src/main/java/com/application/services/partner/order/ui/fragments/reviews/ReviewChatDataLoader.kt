/*
 * Turns a review detail response into the flat list of row models that the reviews view model
 * exposes as replies data. load switches to the default dispatcher, builds the list with the
 * nested builder, and posts it to the view model's LiveData, so observers receive it on the main
 * thread. The list order is fixed: the review card first, then a dispute status row, then one row
 * per reply. Each part appears only when its field is non-null. Spacing is given as dimension
 * resource ids, except for one top margin that is resolved to pixels.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.R
import com.application.services.partner.order.models.reviews.ReviewDetailResponse
import com.application.services.partner.order.ui.viewholders.RepliesData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.layoutConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewChatDataLoader(
    val viewModel: ReviewsViewModel,
    val repliesData: ReviewDetailResponse
) {
    class RepliesDataBuilder(
        val viewModel: ReviewsViewModel,
        val repliesData: ReviewDetailResponse
    ) {
        /**
         * Returns a new list on each call. If the response has reviewDetail, disputeStatus and
         * replies all null, the list is empty, and load still posts it.
         */
        suspend fun build(): ArrayList<Any?> {
            return ArrayList<Any?>().apply {
                // The review card is added only when reviewDetail is present. Dispute info and the
                // delight option are passed as they stand and may be null.
                repliesData.reviewDetail?.let { reviewDetail ->
                    val disputeInfo = repliesData.disputeInfo
                    val delightOption = repliesData.delightOption
                    add(
                        viewModel.getReviewModelData(
                            reviewDetail,
                            true,
                            disputeInfo,
                            delightOption
                        )
                    )
                }

                repliesData.disputeStatus?.let { disputeStatus ->
                    add(
                        TwoTextHorizontalData(
                            leftTextData = disputeStatus.leftText?.getTextData()?.apply {
                                // This top margin is turned into pixels through the app-wide
                                // context, unlike the other spacing in this builder, which stays
                                // as resource ids.
                                topMargin = AppContextHolder.mContext.resources.getDimensionPixelOffset(
                                    R.dimen.sushi_spacing_mini
                                )
                            },
                            rightTextData = disputeStatus.rightText?.getTextData()
                        ).apply {
                            // A background sent by the server replaces the data in the row's
                            // existing background holder. Without one, the holder is left
                            // untouched.
                            disputeStatus.background?.let {
                                bgConfigHolder.bgConfigData = it.getBgConfigData()
                            }
                            layoutConfigData = layoutConfigData {
                                setPaddings(R.dimen.sushi_spacing_macro)
                                marginEnd = R.dimen.sushi_spacing_base
                                marginBottom = R.dimen.sushi_spacing_base
                                marginStart = R.dimen.sushi_spacing_base
                                marginTop = R.dimen.sushi_spacing_mini
                            }
                        }
                    )
                }
                repliesData.replies?.let {
                    addAll(
                        it.filterNotNull().map {
                            // Reply rows keep the server order; null entries are skipped.
                            // Layout depends on the type string: "type_call_details",
                            // "RESTAURANT" and "CUSTOMER" get special spacing, and any other type
                            // gets only the shared values.
                            RepliesData(
                                type = it.type,
                                senderName = it.senderName?.run {
                                    // Sender names get base margins on both sides, whatever the
                                    // reply type.
                                    getTextData().apply {
                                        layoutConfigData = LayoutConfigData(
                                            marginStart = R.dimen.sushi_spacing_base,
                                            marginEnd = R.dimen.sushi_spacing_base
                                        )
                                    }
                                },
                                profileImage = it.profileImage?.getImageData(),
                                message = it.message?.run {
                                    getTextData().apply {
                                        layoutConfigData = LayoutConfigData(
                                            bottomContentPadding = if (it.replyTime?.value.isNullOrBlank()) {
                                                R.dimen.sushi_spacing_base
                                            } else {
                                                R.dimen.sushi_spacing_mini
                                            },
                                            topContentPadding = R.dimen.sushi_spacing_micro,
                                            marginEnd = if (it.type == "type_call_details") {
                                                R.dimen.sushi_spacing_base
                                            } else {
                                                R.dimen.sushi_spacing_femto
                                            },
                                            marginBottom = if (it.type == "type_call_details") {
                                                R.dimen.sushi_spacing_base
                                            } else {
                                                R.dimen.sushi_spacing_femto
                                            },
                                        ).apply {
                                            // This block runs after the constructor values, so it
                                            // can override them. Call details get setPaddings with
                                            // macro, applied after the top and bottom paddings
                                            // chosen above. Restaurant and customer rows change
                                            // only the start and end paddings; for example, a
                                            // restaurant reply gets loose start and base end
                                            // padding.
                                            when (it.type) {
                                                "type_call_details" -> setPaddings(
                                                    R.dimen.sushi_spacing_macro
                                                )

                                                "RESTAURANT" -> {
                                                    startContentPadding =
                                                        R.dimen.sushi_spacing_loose
                                                    endContentPadding =
                                                        R.dimen.sushi_spacing_base
                                                }

                                                "CUSTOMER" -> {
                                                    startContentPadding = R.dimen.sushi_spacing_base
                                                    endContentPadding =
                                                        R.dimen.sushi_spacing_base
                                                }
                                            }
                                        }
                                        // this@run is the reply's message object; the label is
                                        // needed because this inside apply is the text data. The
                                        // message's background config, if any, goes onto that
                                        // text.
                                        this@run.bgConfig?.let {
                                            bgConfigData = it.getBgConfigData()
                                        }
                                    }
                                },
                                timeStamp = it.replyTime?.getTextData()?.apply {
                                    // The timestamp's start padding matches the message start
                                    // padding for restaurant replies (loose) and customer replies
                                    // (base). All other types get base.
                                    layoutConfigData = LayoutConfigData(
                                        bottomContentPadding = R.dimen.sushi_spacing_macro,
                                        endContentPadding = R.dimen.sushi_spacing_base,
                                        startContentPadding = if (it.type == "RESTAURANT") {
                                            R.dimen.sushi_spacing_loose
                                        } else {
                                            R.dimen.sushi_spacing_base
                                        }
                                    )
                                },
                            )
                        }
                    )
                }
            }
        }
    }

    suspend fun load() {
        // Building runs on the default dispatcher, off the main thread. postValue hands the list
        // over asynchronously, so observers may receive it after load has returned.
        withContext(Dispatchers.Default) {
            viewModel.repliesData.postValue(RepliesDataBuilder(viewModel, repliesData).build())
        }
    }
}
