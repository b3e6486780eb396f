package com.elsavo.app.v2.parchi

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.elsavo.app.databinding.ListWithButtonBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.checkout.CallbackDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import java.io.File

/**
 * The smart list (parchi) photo screen: the user takes or picks photos of a handwritten list,
 * each is uploaded as it comes, and the complete button sends them to be read.
 */
class HPParchiImageActivity : BaseHPActivity() {

    companion object {
        /** How a photo came, as its upload says. */
        const val SOURCE_CAMERA = "camera"
        const val SOURCE_GALLERY = "gallery"
    }

    lateinit var viewModel: HPParchiImageVM

    /** Lazy, so setContentView runs on the first binding access in onCreate, after super.onCreate. */
    val binding: ListWithButtonBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_parchi_image)
    }

    var widgetAdapter: HPWidgetAdapter? = null

    /** Where the camera writes the photo being taken. */
    var photoFile: File? = null

    @Suppress("UNCHECKED_CAST")
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CallbackDispatcher(this, 11) as ActivityResultCallback<Boolean>
    )

    @Suppress("UNCHECKED_CAST")
    val captureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher2(this, 3) as ActivityResultCallback<ActivityResult>
    )

    /** A picked image is copied into the app's pictures folder and uploaded from there. */
    val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data?.data
        if (result.resultCode == RESULT_OK && data != null) {
            try {
                val file = File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    OrderingStateAndCurlRecorder.displayName(this, data)?.let { File(it).name } ?: "parchi.jpg"
                )
                OrderingStateAndCurlRecorder.copyContent(this, data, Uri.fromFile(file))
                viewModel.uploadDocumentApi(file, SOURCE_GALLERY)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[HPParchiImageVM::class.java]
        viewModel.handleExtras(intent.extras)

        widgetAdapter = HPWidgetAdapter()
        binding.storeRecyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = widgetAdapter
        }
        binding.imageView9.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.completeButton.setOnClickListener(ViewClickHandler(this, 0))

        viewModel.listLD.observe(this) { ParchiListUpdater(this).invoke(it) }
        viewModel.headingLD.observe(this) { ParchiTextUpdater(this).invoke(it) }
        viewModel.primaryCtaLD.observe(this) { ImageCompleteButtonBinder(this).invoke(it) }
        viewModel.actionEnabledLD.observe(this) { ImageButtonToggler(this).invoke(it) }
        viewModel.finishLD.observe(this) { ImageActivityFinisher(this).invoke(it) }
        viewModel.failureLD.observe(this) { ParchiFailureHandler(this).invoke(it) }
        viewModel.errorEvent.observe(this) { ParchiErrorHandler2(this).invoke(it) }
        viewModel.toastEvent.observe(this) { ParchiToastHandler(this).invoke(it) }
        viewModel.loadingLiveData.observe(this) { ParchiLoadingToggle(this).invoke(it == true) }
        viewModel.redirectionEvent.observe(this) { ParchiRedirectHandler(this).invoke(it) }
        viewModel.pickerLD.observe(this) {
            HPMediaPickerDialog().also { dialog ->
                dialog.listener = ImagePickerCallbacks(viewModel)
            }.show(supportFragmentManager, HPMediaPickerDialog.TAG)
        }
        viewModel.cameraPick.observe(this) { ImageCameraPermissionHandler(this).invoke(true) }
        viewModel.galleryPick.observe(this) {
            galleryLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        }

        viewModel.resume()
    }

    override fun getViewModels() = listOf(viewModel)

    /** The dialog shown while a request runs. */
    fun getLoadingDialog() = progressDialog

    /** A failed submit is shown as its error. */
    fun handleFailure(error: HPError?) {
        showError(error)
    }

    fun onProductClicked(product: ProductV2) {
        onProductSelected(product)
    }

    /**
     * Each photo gets its own file named "<currentTimeMillis>-photo.jpg" in the app's pictures
     * folder, kept in photoFile; the camera is launched only when some app can take it.
     */
    fun openCamera() {
        val appDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SupplyApp")
        photoFile = if (appDir.exists() || appDir.mkdirs()) {
            File(appDir, "${System.currentTimeMillis()}-photo.jpg")
        } else {
            null
        }
        val file = photoFile
        if (file == null) {
            showToast(HPToastPOJO(getString(R.string.something_went_wrong)))
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.provider", file))
        if (intent.resolveActivity(packageManager) != null) {
            captureLauncher.launch(intent)
        }
    }

    /** Uploads the photo taken, once it is saved at its reduced size. */
    class ImageLoadCallback(private val activity: HPParchiImageActivity) : (File?) -> Unit {
        override fun invoke(file: File?) {
            file?.let { activity.viewModel.uploadDocumentApi(it, SOURCE_CAMERA) }
        }
    }
}
