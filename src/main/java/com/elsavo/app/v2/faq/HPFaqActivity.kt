/*
 * Hosts the FAQ screen: it inflates the layout, attaches a widget adapter to the recycler and
 * wires HPFaqVM's LiveData to the views. Questions passed in the starting Intent under "faq_list"
 * are shown directly; otherwise the view model's resume fetches them. Row taps travel through the
 * view model as redirection requests, which the activity hands to HPRedirectionHandler. The back
 * image closes the screen.
 */
package com.elsavo.app.v2.faq

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpFaqBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.Questions
import com.elsavo.app.v2.notification.utilities.HPRedirectionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.network.GsonHolder

class HPFaqActivity : BaseHPActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    private val binding: ActivityHpFaqBinding by lazy {
        // setContentView inflates the layout and makes it the activity's content view on first
        // access, which happens in onCreate.
        DataBindingUtil.setContentView<ActivityHpFaqBinding>(
            this, R.layout.activity_hp_faq
        )
    }
    /** The binding as a Lazy; reading value inflates the layout as binding does. */
    val bindingDelegate: Lazy<ActivityHpFaqBinding>
        get() = lazy { binding }
    private lateinit var viewModel: HPFaqVM
    private lateinit var widgetAdapter: HPWidgetAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetAdapter = HPWidgetAdapter()
        // ViewModelProvider keeps the same HPFaqVM across configuration changes, so widgetConfigs
        // may already hold rows when onCreate runs again.
        viewModel = ViewModelProvider(this).get(HPFaqVM::class)
        with(binding) {
            recycler.layoutManager = layoutManager
            recycler.adapter = widgetAdapter
        }
        with(viewModel) {
            val intentVal: Intent = intent

            // Check if the Intent has the "faq_list" extra.
            if (intentVal.hasExtra("faq_list")) {
                val header = intentVal.getStringExtra("faq_header")
                headerTitleEvent.value = header

                // Retrieve the list of Questions from the Intent.
                val faqList = intentVal.getParcelableArrayListExtra<Questions>("faq_list")
                // clear returns Unit, so let only orders the two steps: the list is emptied, then
                // refilled with one row per question, or left empty if the extra held no list.
                widgetConfigs.clear().let {
                    widgetConfigs.addAll(interactor.buildWidgetConfigs(faqList, this))
                }
                widgetsLiveData.value = extractWidgetConfigs(widgetConfigs)
            }
            // resume returns early when widgetConfigs already holds rows, so a non-empty list from
            // the Intent, or one kept from an earlier onCreate, skips the network fetch; an empty
            // or missing list still triggers it.
            resume()
        }
        with(binding) {
            image.setOnClickListener {
                finish()
            }
        }
        with(viewModel) {
            // These observers are registered after the values above are set; LiveData hands its
            // latest value to an observer once it becomes active, so those rows still reach the
            // adapter.
            widgetsLiveData.observe(this@HPFaqActivity) {
                widgetAdapter.submitList(it)
            }
            questionSelectedEvent.observe(this@HPFaqActivity) { question ->
                if (!question?.answer?.content.isNullOrEmpty())
                    redirectionEvent.value = RedirectionController.RedirectionRequest(
                        "WEB_VIEW",
                        GsonHolder.gson.toJson(question?.answer)
                    )
            }

            headerTitleEvent.observe(this@HPFaqActivity) {
                binding.headerTextview.text = it
            }

            redirectionEvent.observe(this@HPFaqActivity) { redirectionAction ->
                redirectionAction?.let {
                    // postExecution runs only after redirect returns, and only when the request
                    // carries one.
                    with(HPRedirectionHandler(this@HPFaqActivity, redirectionAction.type)) {
                        redirect(redirectionAction)
                        redirectionAction.postExecution?.invokeOnComplete()
                    }
                }
            }
        }
    }
}
