/*
 * Builds the photoshoot view models and hands each one the helpers it needs. The repository and
 * both helpers are lazy, so each is created once per factory instance. Every view model made by
 * one factory therefore shares the same storage and processor helper objects.
 * MultiPhotoPreviewViewModel takes none of them.
 */
package com.application.services.partner.utils.photoshoot

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.photoshoot.helper.PhotoProcessorHelper
import com.application.services.partner.utils.photoshoot.helper.PhotoStorageHelper
import com.application.services.partner.utils.photoshoot.repo.SelectMediaRepoImpl
import com.application.services.partner.utils.photoshoot.ui.viewmodel.MultiPhotoPreviewViewModel
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoCameraViewModel
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoEditViewModel
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoPreviewViewModel
import com.application.services.partner.utils.photoshoot.ui.viewmodel.SelectPhotoViewModel

class PhotoshootViewModelFactory(mApplication: Context) :
    ViewModelProvider.NewInstanceFactory() {

    private val repository by lazy { SelectMediaRepoImpl() }
    private val storageHelper by lazy { PhotoStorageHelper() }
    private val processorHelper by lazy { PhotoProcessorHelper() }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Branches are tried in order. isAssignableFrom is true when the listed class is modelClass
      // or a subtype of it, so asking for a supertype such as ViewModel gets a
      // SelectPhotoViewModel from the first branch.
      val viewModel: BaseViewModel? = when {
        modelClass.isAssignableFrom(
            SelectPhotoViewModel::class.java
        ) -> SelectPhotoViewModel(
            repository,
            storageHelper
        )
        modelClass.isAssignableFrom(
            PhotoCameraViewModel::class.java
        ) -> PhotoCameraViewModel(
            storageHelper
        )
        modelClass.isAssignableFrom(PhotoPreviewViewModel::class.java) -> PhotoPreviewViewModel(
            storageHelper,
            processorHelper
        )
        modelClass.isAssignableFrom(
            PhotoEditViewModel::class.java
        ) -> PhotoEditViewModel(
            storageHelper,
            processorHelper
        )
        modelClass.isAssignableFrom(
            MultiPhotoPreviewViewModel::class.java
        ) -> MultiPhotoPreviewViewModel()
        else -> null
      }
      // A class that matches no branch leaves null, which ends in the IllegalArgumentException.
      return viewModel as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
