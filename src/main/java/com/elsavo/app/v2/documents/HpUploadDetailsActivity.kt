package com.elsavo.app.v2.documents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.AbstractDocumentShareBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.profilev2.ViewClickDispatcher
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.checkout.CallbackDispatcher
import java.io.File

/**
 * The document upload step of onboarding: the documents to upload (each with its status), the
 * bottom nudge, and the CTA that completes the onboarding once the uploads are checked.
 */
class HpUploadDetailsActivity : BaseHPActivity() {

    companion object {
        /** What the file picker offers: images and PDFs. */
        val MIME_TYPES = arrayOf("image/*", "application/pdf")
    }

    /** Lazy, so setContentView runs on the first binding access in onCreate, after super.onCreate. */
    val binding: AbstractDocumentShareBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_upload_details)
    }

    lateinit var viewModel: HpUploadDetailsVM

    /** The file the camera writes the shop photo to; read when the capture result comes back. */
    var photoFile: File? = null

    /** Uploads the decoded camera photo; a failed decode shows the error toast. */
    class PhotoFileCallback(private val activity: HpUploadDetailsActivity) : (File?) -> Unit {
        override fun invoke(file: File?) {
            if (file != null) {
                activity.viewModel.uploadDocumentApi(file)
            } else {
                activity.showToast(HPToastPOJO(activity.getString(R.string.something_went_wrong)))
            }
        }
    }

    val widgetAdapter by lazy { WidgetAdapter<WidgetType<*>>(viewModel) }

    @Suppress("UNCHECKED_CAST")
    val pickLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 3) as ActivityResultCallback<ActivityResult>
    )

    /** The binding of the screen, under the name its binders use. */
    fun getViewBinding(): AbstractDocumentShareBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[HpUploadDetailsVM::class.java]

        // The shop photo sheet hands back the camera or gallery CTA chosen.
        supportFragmentManager.setFragmentResultListener("fragment_shop_result_request_key", this) { _, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<CTAAction>("fragment_shop_result_data_key")?.let {
                viewModel.handleCtaAction(it)
            }
        }

        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = widgetAdapter
        }
        binding.backHiv.setOnClickListener(ViewClickDispatcher(this, 7))
        binding.button.setOnClickListener(ClickDispatcher(this, 15))

        viewModel.detailsEvent.observe(this) { UploadDetailsBinder(this).invoke(it) }
        viewModel.widgetsEvent.observe(this) { UploadDetailsWidgetsHandler(this).invoke(it) }
        viewModel.pollEvent.observe(this) { UploadDetailsPollObserver(this).invoke(it) }
        viewModel.buttonEnabledEvent.observe(this) { UploadDetailsButtonEnabler(this).invoke(it) }
        viewModel.progressEvent.observe(this) { UploadDetailsProgressHandler(this).invoke(it) }
        viewModel.errorEvent.observe(this) { UploadDetailsErrorHandler(this).invoke(it) }
        viewModel.redirectionEvent.observe(this) { UploadDetailsRedirectHandler(this).invoke(it) }
        viewModel.homeEvent.observe(this) { UploadDetailsHomeRedirect(this).invoke(it) }
        viewModel.pickEvent.observe(this) {
            pickLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES)
            )
        }

        viewModel.getUploadDetails()
    }

    override fun getViewModels() = listOf(viewModel)

    /** Whether the picked content at [uri] is an image or a PDF. */
    fun isImageOrPdf(uri: Uri): Boolean {
        val type = contentResolver.getType(uri) ?: return false
        return type.startsWith("image/") || type == "application/pdf"
    }
}
