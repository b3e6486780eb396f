/*
 * Turns a numeric state type or a thrown error into NoContentViewStateData for the no-content
 * view. forType maps fixed types to prebuilt states, while forException starts from the generic
 * error state and then replaces or edits it according to the exception class.
 */
package com.application.services.partner.ui.customviews.ncv

import com.application.services.partner.R
import com.application.services.partner.exception.ServerException
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData.NoContentViewStateFactory.create
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.uikit.utils.AppContextHolder
import java.io.IOException

object NoContentViewStateMapper {

    /**
     * Types 1, 2 and 4 give the no-internet, generic error and no-results states, and 5 gives a
     * bare loading state; any other value, 3 included, returns null.
     */
    fun forType(type: Int): NoContentViewStateData? {
        return when (type) {
            1 -> {
                create(
                        type = 1,
                        title = AppContextHolder.mContext.getString(R.string.no_internet),
                        subTitle = null,
                        primaryBtnText = AppContextHolder.mContext.getString(R.string.try_again),
                        imageRes = null,
                        animationUrl = null,
                        animationRes = R.raw.lottie_no_internet
                )
            }
            2 -> {
                create(
                        type = 2,
                        title = AppContextHolder.mContext.getString(R.string.something_went_wrong),
                        subTitle = null,
                        primaryBtnText = AppContextHolder.mContext.getString(R.string.try_again),
                        imageRes = R.drawable.ic_something_went_wrong,
                        animationUrl = null,
                        animationRes = null
                )
            }
            4 -> {
                create(
                        type = 4,
                        title = AppContextHolder.mContext.getString(R.string.search_result_not_found),
                        subTitle = null,
                        primaryBtnText = null,
                        imageRes = 2131231537,
                        animationUrl = null,
                        animationRes = null
                )
            }
            // Only isLoading is set here, so type, texts and images stay null.
            5 -> {
                NoContentViewStateData(isLoading = true)
            }
            else -> null
        }
    }

    fun forException(exception: Throwable): NoContentViewStateData {
        // This is the default result, kept for any exception that no branch below replaces, and it
        // is the base whose title the IOException branch edits.
        var config = create(
                type = 2,
                title = AppContextHolder.getString(R.string.something_went_wrong),
                subTitle = null,
                primaryBtnText = AppContextHolder.getString(R.string.try_again),
                imageRes = R.drawable.ic_something_went_wrong,
                animationUrl = null,
                animationRes = null
        )

        // when takes the first matching branch, so an exception that matches both
        // NoConnectivityException and IOException gets the no-internet state.
        when (exception) {
            is NoConnectivityException -> {
                config = create(
                        type = 1,
                        title = AppContextHolder.getString(R.string.no_internet),
                        subTitle = null,
                        primaryBtnText = AppContextHolder.getString(R.string.try_again),
                        imageRes = null,
                        animationUrl = null,
                        animationRes = R.raw.lottie_no_internet
                )
            }
            is ServerException -> {
                // If the server response or its emptyState is null, the generic error state stays.
                exception.errorResponse?.emptyState?.let {
                    config = it.toViewStateData()
                }
            }
            is IOException -> {
                val message = exception.message

                // copy keeps the title's size, weight and layout; for example,
                // IOException("timeout") yields the generic state titled timeout, while a null or
                // blank message falls back to the something-went-wrong string.
                val tData = config.title?.copy(text = message.takeUnless { it.isNullOrBlank()
                } ?: AppContextHolder.getString(R.string.something_went_wrong)
                )

                config = config.copy(title = tData)
            }
        }

        return config
    }
}
