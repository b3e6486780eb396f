/*
 * Inflates item_list_camera and binds its camera preview and its "use camera" tile, with the
 * layout's root held as a RoundedCornerSquareFL. inflate hands the new view to bind. bind checks
 * both required children and builds the binding only when neither is null; otherwise it throws
 * NullPointerException naming the missing id.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.uikit.customviews.otp.RoundedCornerSquareFL;
import com.google.android.play.core.splitinstall.l0;

public final class ItemListCameraBinding implements ViewBinding {
   public final PreviewView cameraPreview;
   public final RoundedCornerSquareFL previewContainer;
   // The "use camera" tile over the preview (the layout's ll_use_camera): the renderer's tap target.
   public final LinearLayout llUseCamera;

   /**
    * The third parameter is named rootLayout but is stored as llUseCamera. getRoot returns
    * previewContainer, the first argument.
    */
   public ItemListCameraBinding(RoundedCornerSquareFL previewContainer, PreviewView cameraPreview, LinearLayout rootLayout) {
      this.previewContainer = previewContainer;
      this.cameraPreview = cameraPreview;
      this.llUseCamera = rootLayout;
   }

   @Override
   public View getRoot() {
      return this.previewContainer;
   }

   public static ItemListCameraBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
      // The view is inflated with attachToRoot false and added with addView only when
      // attachToParent is true, so the parent's layout params apply in both cases.
      View inflate = layoutInflater.inflate(R.layout.item_list_camera, viewGroup, false);
      if (attachToParent) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }

   public static ItemListCameraBinding bind(View view) {
      int i = R.id.camera_preview;
      // i follows each lookup so the exception names the first missing id. For example, if
      // camera_preview is present and ll_use_camera is missing, the message names ll_use_camera.
      PreviewView cameraPreview = (PreviewView) l0.N(R.id.camera_preview, view);
      if (cameraPreview != null) {
         i = R.id.ll_use_camera;
         LinearLayout llUseCamera = (LinearLayout) l0.N(R.id.ll_use_camera, view);
         if (llUseCamera != null) {
            // This throws ClassCastException if the layout's root is not a RoundedCornerSquareFL.
            return new ItemListCameraBinding((RoundedCornerSquareFL) view, cameraPreview, llUseCamera);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   // The camera bind step reads the preview as previewView.
   public PreviewView getPreviewView() {
      return this.cameraPreview;
   }
}
