package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.support.ui.customviews.HelpfulWidget;
import com.application.services.partner.support.ui.customviews.SupportOrderItem;
import com.application.services.partner.ui.customviews.AccountManagerView;
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The root and scrollContent are both NestedScrollViews and are stored as separate references.
 */
public final class SupportDetailsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AccountManagerView accountManagerView;

  @NonNull
  public final SushiButton btnAction;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final HelpfulWidget helpfulWidget;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final ImageView ivArrowOne;

  @NonNull
  public final ImageView ivArrowTwo;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final SupportOrderItem orderItem;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final LineSeparator separatorLine;

  @NonNull
  public final SushiTextView tvFour;

  @NonNull
  public final SushiTextView tvNote;

  @NonNull
  public final SushiTextView tvOne;

  @NonNull
  public final SushiTextView tvThree;

  @NonNull
  public final SushiTextView tvTwo;

  @NonNull
  public final YoutubeVideoPreviewView videoPreview;

  @NonNull
  public final LinearLayoutCompat layoutCompat;

  /**
   * Takes 27 views in an order unlike the field order; swapping two of the same type, such as
   * tvOne and tvTwo or layoutOne and layoutTwo, compiles but binds the wrong views.
   */
  public SupportDetailsBinding(@NonNull NestedScrollView root,
      @NonNull NoContentView noContentView, @NonNull AccountManagerView accountManagerView,
      @NonNull SushiButton btnAction, @NonNull FrameLayout frameContainer,
      @NonNull HelpfulWidget helpfulWidget, @NonNull ImageView ivThumbnail,
      @NonNull NestedScrollView scrollContent, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView recyclerItems, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull ImageView ivArrowOne,
      @NonNull ImageView ivArrowTwo, @NonNull LinearLayout layoutThree,
      @NonNull SushiTextView tvNote, @NonNull EditText inputMessage,
      @NonNull LinearLayout layoutFooter, @NonNull LinearLayoutCompat layoutCompat,
      @NonNull SushiTextView tvOne, @NonNull SushiTextView tvTwo,
      @NonNull SushiTextView tvThree, @NonNull SushiTextView tvFour,
      @NonNull YoutubeVideoPreviewView videoPreview,
      @NonNull LineSeparator separatorLine,
      @NonNull ProgressBar progressBar, @NonNull SupportOrderItem orderItem) {
    this.root = root;
    this.noContentView = noContentView;
    this.accountManagerView = accountManagerView;
    this.btnAction = btnAction;
    this.frameContainer = frameContainer;
    this.helpfulWidget = helpfulWidget;
    this.ivThumbnail = ivThumbnail;
    this.scrollContent = scrollContent;
    this.layoutHeader = layoutHeader;
    this.recyclerItems = recyclerItems;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.ivArrowOne = ivArrowOne;
    this.ivArrowTwo = ivArrowTwo;
    this.layoutThree = layoutThree;
    this.tvNote = tvNote;
    this.inputMessage = inputMessage;
    this.layoutFooter = layoutFooter;
    this.layoutCompat = layoutCompat;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.videoPreview = videoPreview;
    this.separatorLine = separatorLine;
    this.progressBar = progressBar;
    this.orderItem = orderItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer NestedScrollView, not scrollContent.
    return root;
  }
}
