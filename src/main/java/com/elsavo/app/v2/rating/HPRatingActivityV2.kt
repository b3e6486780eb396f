/*
 * Shows an order rating screen as a list of widgets driven by HPRatingVM. onCreate wires the back,
 * help and submit buttons, attaches an HPWidgetAdapter, then creates the view model, hands it the
 * intent extras and observes its events. When the view model's RatingInteractor already holds the
 * order detail, comment data and rating, the widget list is built on the spot; otherwise the view
 * model loads it in the background.
 */
package com.elsavo.app.v2.rating

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.google.gson.annotations.SerializedName
import com.elsavo.app.databinding.ActivityRatingV2Binding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class HPRatingActivityV2: BaseHPActivity() {

    @Parcelize
    data class RatingIntentData(
            @SerializedName("orderId")
            private val orderId: Int,
            @SerializedName("OrderNumber")
            private val OrderNumber: String,
            @SerializedName("orderRating")
            private val orderRating: Int? = null,
            @SerializedName("orderedTime")
            private val orderedTime: String? = null,
            @SerializedName("deliveryTime")
            private val deliveryTime: String? = null,
            @SerializedName("images")
            private val images: ArrayList<String>? = null,
            @SerializedName("imageString")
            private val imageString: String? = null
    ): Parcelable

    /**
     * Lazy, so setContentView first runs at the first access (the back button's listener in
     * onCreate); it must not be touched before super.onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityRatingV2Binding>(this, R.layout.activity_rating_v2) }
    private var widgetAdapter: HPWidgetAdapter? = null
    private lateinit var viewModel: HPRatingVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Locks the screen to portrait on every API level except 26 (O), which keeps the default
        // orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // The cross (cross_hiv) closes the screen, with a haptic tap.
        binding.ivHelp.setOnClickListener(com.elsavo.app.v2.parchi.ViewClickHandler(this, 14))

        // viewModel is lateinit and is assigned below; this is safe because the lambda only runs
        // on a click, after onCreate has finished.
        binding.csdSubmit.onSubmitClick = { viewModel.submitReview(it) }

        widgetAdapter = HPWidgetAdapter()
        with(binding.rvWidgetList) {
            layoutManager = LinearLayoutManager(this@HPRatingActivityV2)
            adapter = widgetAdapter
        }

        // The provider returns the existing HPRatingVM if one is retained, so loadArguments runs
        // again on each onCreate.
        viewModel = ViewModelProvider(this)[HPRatingVM::class]
        viewModel.loadArguments(intent?.extras)

        with(viewModel) {

            configListLiveData.observe(this@HPRatingActivityV2) {
                widgetAdapter?.submitList(it)
            }

            submitButtonStateEvent.observe(this@HPRatingActivityV2) { isEnabled ->
                binding.csdSubmit.setStatus(isEnabled)
            }

            errorEvent.observe(this@HPRatingActivityV2) {
                it.consume {
                }
            }

            loadingEvent.observe(this@HPRatingActivityV2) {
                it.consume {
                }
            }

            navigationEvent.observe(this@HPRatingActivityV2) {
                it.consume {
                    // The view model's redirections (the submit's success popup).
                    com.elsavo.app.v2.notification.utilities.RedirectionController.handleActivityAction(this@HPRatingActivityV2, it)
                }
            }

            dialogEvent.observe(this@HPRatingActivityV2) {
                it.consume {
                }
            }

            // Only a true value closes the screen; false is ignored.
            finishEvent.observe(this@HPRatingActivityV2) { isFinish ->
                if (isFinish) {
                    finish()
                }
            }

            snackbarEvent.observe(this@HPRatingActivityV2) {
                it.consume {
                }
            }

        }

        // The view model's state must be a RatingInteractor, or this cast throws. Its fields are
        // copied into locals so the null checks below smart-cast them.
        with(viewModel.state as RatingInteractor) {
            val orderDetail = orderDetail
            val commentData = commentData
            val rating = rating
            val selectedRating = selectedRating
            val extraParams = extraParams

            // All three values are needed to build the list; selectedRating and extraParams may
            // still be null.
            if (orderDetail != null && commentData != null && rating != null) {
                val configs = buildWidgetConfigs(
                        orderDetail = orderDetail, commentData = commentData,
                        selectedRating = selectedRating, rating = rating, baseHPVM = viewModel
                )

                // The list is cleared before it is refilled, so a repeated onCreate does not add
                // the widgets twice.
                with(viewModel.rawConfigList) {
                    clear()
                    addAll(configs)
                }

                // Posts the flattened list to the adapter's observer, then recomputes whether
                // submit is enabled.
                viewModel.configListLiveData.value = extractWidgetConfigs(viewModel.rawConfigList)
                viewModel.checkSubmitButtonEnability()
            } else {
                // Data not available yet, load it in the background
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    // This runs on the view model's dispatcher; its result reaches the screen
                    // through the observers set up above.
                    viewModel.resumeRatingRoutine(selectedRating, extraParams)
                }
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
