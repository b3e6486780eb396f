package com.application.services.partner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.otp.RoundedCornerSquareFL;

public final class ItemListCameraBinding implements ViewBinding {
   public final PreviewView cameraPreview;
   public final RoundedCornerSquareFL previewContainer;

   /**
    * getRoot returns previewContainer, so it has to be the layout's outermost view.
    */
   public ItemListCameraBinding(RoundedCornerSquareFL previewContainer, PreviewView cameraPreview, LinearLayout rootLayout) {
      this.previewContainer = previewContainer;
      this.cameraPreview = cameraPreview;
   }

   @Override
   public View getRoot() {
      return this.previewContainer;
   }
}
