/*
 * Binds a tree whose root is a NestedScrollView. Twenty-seven views, the root among them, come
 * through the constructor as final fields. Fifty-seven more mutable fields are filled only by
 * bind, each by one findViewById under the root. No result is checked for null, so any field may
 * be null when the inflated tree lacks its id. A view of an unexpected class makes bind throw
 * ClassCastException at the point where it is cast or assigned.
 */
package com.application.services.partner.support.databinding;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.widget.Toolbar;

import com.application.services.partner.R;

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

public final class SupportDetailsBinding implements ViewBinding {
  /**
   * The root and scrollContent are both NestedScrollView. scrollContent comes from an id lookup
   * and is the root itself only if the root carries that id.
   */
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

  /**
   * orderItem and the later supportOrderItem share a type but come from separate ids, so each
   * holds whichever view carries its own id.
   */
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
   * Twenty-seven parameters in an order unrelated to the field order. bind passes its lookups in
   * this order, so adding or moving a view means changing both places. Neighbouring arguments of
   * the same type, such as layoutOne and layoutTwo or the four text views, compile even when
   * swapped.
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
    // Returns the NestedScrollView root, not scrollContent.
    return root;
  }

    /**
     * Second tier: the constructor leaves all of these null, and only bind assigns them, one
     * lookup each.
     */
    public SushiTextView optionDetailRaiseTicketAttachmentName;

    /**
     * Fields typed View, like this one, accept any view without a cast check, so callers must cast
     * before type-specific use.
     */
    public View optionDetailRaiseTicketAttachmentDeleteAction;

    public FrameLayout optionDetailMainContainer;

    public View optionDetailBottomSection;

    public FrameLayout optionDetailSuccessContainer;

    public SushiTextView optionDetailSuccessTitle;

    public SushiTextView optionDetailSuccessSubtitle;

    public SushiTextView optionDetailTitle;

    public ImageView optionDetailImageBanner;

    public FrameLayout optionDetailOrderCardContainer;

    /**
     * Found independently of orderItem above; a tree that has both ids gives two different views.
     */
    public SupportOrderItem supportOrderItem;

    public View orderItemDivider;

    public AccountManagerView optionDetailAMCard;

    public RecyclerView optionDetailRV;

    public FrameLayout optionDetailRaiseTicketLayout;

    public FrameLayout optionDetailRaiseTicketActionContainer;

    public HelpfulWidget optionDetailHelpfulWidget;

    public SushiTextView optionDetailWarningText;

    public YoutubeVideoPreviewView optionDetailYoutubePreviewView;

    public FrameLayout optionDetailRaiseTicketAttachmentLayout;

    public SushiButton optionDetailBottomActionButton;

    public FrameLayout optionDetailRVContainer;

    public View optionDetailRaiseTicketAttachmentAction;

    public SushiTextView optionDetailRaiseTicketIssueInput;

    /**
     * resInfoRV through cuisines share their names with fields in RatingDetailBinding, but here
     * rrv1 and rrv2 are plain View, and ivProfilePhoto and iconAddImage are ImageView. Code
     * written against one binding must not assume the other's types.
     */
    public RecyclerView resInfoRV;

    public ImageView resImage;

    public View rrv1;

    public View rrv2;

    public SushiTextView tvRequestStatus;

    public SushiTextView tvRequestStatusPP;

    public SushiTextView resIdText;

    public SushiTextView tvEditPhoto;

    public ImageView tvEditResImage;

    public ImageView ivProfilePhoto;

    public View iconShare;

    public ImageView iconAddImage;

    public View snackbar;

    public View cuisines;

    /**
     * Looked up once in bind and then kept. If the tree later changes, this reference is not
     * refreshed.
     */
    public ProgressBar pbFeedbackIssue;

    /**
     * recyclerView, rvAllOrders and rvLayout are separate lookups, none tied to recyclerItems from
     * the constructor.
     */
    public RecyclerView recyclerView;

    public FrameLayout bottomLayout;

    public RecyclerView rvAllOrders;

    public SushiButton submitButton;

    public RecyclerView rvLayout;

    /**
     * Typed FrameLayout here, whereas ScrollFormBinding2 types its contentLayout as LinearLayout;
     * a tree with a LinearLayout under this id makes bind throw ClassCastException.
     */
    public FrameLayout contentLayout;

    public FrameLayout fragmentContainer;

    public View itemsList;

    public FrameLayout secondaryContainer;

    public SushiTextView titleText;

    /**
     * A mutable field with no constructor parameter behind it; it holds null when no view in the
     * tree has the toolbar id.
     */
    public Toolbar toolbar;

    public ProgressBar pbAllOrder;

    /**
     * The last six fields, supportOOSButtonContent through ticketFormContainer, match by name and
     * type the last six of SupportFormBinding, so both bindings expose those views the same way.
     */
    public View supportOOSButtonContent;

    public ProgressBar supportOOSLoader;

    public ProgressBar progressLoader;

    public SushiTextView fssaiLabel;

    public TextInputLayout fssaiInputField;

    public FrameLayout ticketFormContainer;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static SupportDetailsBinding bind(View rootView) {
        // Arguments are evaluated left to right. The root cast fails first if the root is not a
        // NestedScrollView, then each child cast in turn. A failing cast stops bind before any
        // second-tier field is assigned.
        SupportDetailsBinding binding = new SupportDetailsBinding((NestedScrollView) rootView, (NoContentView) rootView.findViewById(R.id.noContentView), (AccountManagerView) rootView.findViewById(R.id.accountManagerView), (SushiButton) rootView.findViewById(R.id.btnAction), (FrameLayout) rootView.findViewById(R.id.frameContainer), (HelpfulWidget) rootView.findViewById(R.id.helpfulWidget), (ImageView) rootView.findViewById(R.id.ivThumbnail), (NestedScrollView) rootView.findViewById(R.id.scrollContent), (LinearLayout) rootView.findViewById(R.id.layoutHeader), (RecyclerView) rootView.findViewById(R.id.recyclerItems), (LinearLayout) rootView.findViewById(R.id.layoutOne), (LinearLayout) rootView.findViewById(R.id.layoutTwo), (ImageView) rootView.findViewById(R.id.ivArrowOne), (ImageView) rootView.findViewById(R.id.ivArrowTwo), (LinearLayout) rootView.findViewById(R.id.layoutThree), (SushiTextView) rootView.findViewById(R.id.tvNote), (EditText) rootView.findViewById(R.id.inputMessage), (LinearLayout) rootView.findViewById(R.id.layoutFooter), (LinearLayoutCompat) rootView.findViewById(R.id.layoutCompat), (SushiTextView) rootView.findViewById(R.id.tvOne), (SushiTextView) rootView.findViewById(R.id.tvTwo), (SushiTextView) rootView.findViewById(R.id.tvThree), (SushiTextView) rootView.findViewById(R.id.tvFour), (YoutubeVideoPreviewView) rootView.findViewById(R.id.videoPreview), (LineSeparator) rootView.findViewById(R.id.separatorLine), (ProgressBar) rootView.findViewById(R.id.progressBar), (SupportOrderItem) rootView.findViewById(R.id.orderItem));
        // Each assignment's target type sets the implicit cast of the generic lookup. A text-view
        // field like this one rejects a view of another class, while View-typed fields such as
        // optionDetailBottomSection accept anything.
        binding.optionDetailRaiseTicketAttachmentName = rootView.findViewById(R.id.optionDetailRaiseTicketAttachmentName);
        binding.optionDetailRaiseTicketAttachmentDeleteAction = rootView.findViewById(R.id.optionDetailRaiseTicketAttachmentDeleteAction);
        binding.optionDetailMainContainer = rootView.findViewById(R.id.optionDetailMainContainer);
        binding.optionDetailBottomSection = rootView.findViewById(R.id.optionDetailBottomSection);
        binding.optionDetailSuccessContainer = rootView.findViewById(R.id.optionDetailSuccessContainer);
        binding.optionDetailSuccessTitle = rootView.findViewById(R.id.optionDetailSuccessTitle);
        binding.optionDetailSuccessSubtitle = rootView.findViewById(R.id.optionDetailSuccessSubtitle);
        binding.optionDetailTitle = rootView.findViewById(R.id.optionDetailTitle);
        binding.optionDetailImageBanner = rootView.findViewById(R.id.optionDetailImageBanner);
        binding.optionDetailOrderCardContainer = rootView.findViewById(R.id.optionDetailOrderCardContainer);
        binding.supportOrderItem = rootView.findViewById(R.id.supportOrderItem);
        binding.orderItemDivider = rootView.findViewById(R.id.orderItemDivider);
        binding.optionDetailAMCard = rootView.findViewById(R.id.optionDetailAMCard);
        binding.optionDetailRV = rootView.findViewById(R.id.optionDetailRV);
        binding.optionDetailRaiseTicketLayout = rootView.findViewById(R.id.optionDetailRaiseTicketLayout);
        binding.optionDetailRaiseTicketActionContainer = rootView.findViewById(R.id.optionDetailRaiseTicketActionContainer);
        binding.optionDetailHelpfulWidget = rootView.findViewById(R.id.optionDetailHelpfulWidget);
        binding.optionDetailWarningText = rootView.findViewById(R.id.optionDetailWarningText);
        binding.optionDetailYoutubePreviewView = rootView.findViewById(R.id.optionDetailYoutubePreviewView);
        binding.optionDetailRaiseTicketAttachmentLayout = rootView.findViewById(R.id.optionDetailRaiseTicketAttachmentLayout);
        binding.optionDetailBottomActionButton = rootView.findViewById(R.id.optionDetailBottomActionButton);
        binding.optionDetailRVContainer = rootView.findViewById(R.id.optionDetailRVContainer);
        binding.optionDetailRaiseTicketAttachmentAction = rootView.findViewById(R.id.optionDetailRaiseTicketAttachmentAction);
        binding.optionDetailRaiseTicketIssueInput = rootView.findViewById(R.id.optionDetailRaiseTicketIssueInput);
        binding.resInfoRV = rootView.findViewById(R.id.resInfoRV);
        binding.resImage = rootView.findViewById(R.id.resImage);
        binding.rrv1 = rootView.findViewById(R.id.rrv1);
        binding.rrv2 = rootView.findViewById(R.id.rrv2);
        binding.tvRequestStatus = rootView.findViewById(R.id.tvRequestStatus);
        binding.tvRequestStatusPP = rootView.findViewById(R.id.tvRequestStatusPP);
        binding.resIdText = rootView.findViewById(R.id.resIdText);
        binding.tvEditPhoto = rootView.findViewById(R.id.tvEditPhoto);
        binding.tvEditResImage = rootView.findViewById(R.id.tvEditResImage);
        binding.ivProfilePhoto = rootView.findViewById(R.id.ivProfilePhoto);
        binding.iconShare = rootView.findViewById(R.id.iconShare);
        binding.iconAddImage = rootView.findViewById(R.id.iconAddImage);
        binding.snackbar = rootView.findViewById(R.id.snackbar);
        binding.cuisines = rootView.findViewById(R.id.cuisines);
        binding.pbFeedbackIssue = rootView.findViewById(R.id.pbFeedbackIssue);
        binding.recyclerView = rootView.findViewById(R.id.recyclerView);
        binding.bottomLayout = rootView.findViewById(R.id.bottomLayout);
        binding.rvAllOrders = rootView.findViewById(R.id.rvAllOrders);
        binding.submitButton = rootView.findViewById(R.id.submitButton);
        binding.rvLayout = rootView.findViewById(R.id.rvLayout);
        binding.contentLayout = rootView.findViewById(R.id.contentLayout);
        binding.fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        binding.itemsList = rootView.findViewById(R.id.itemsList);
        binding.secondaryContainer = rootView.findViewById(R.id.secondaryContainer);
        binding.titleText = rootView.findViewById(R.id.titleText);
        binding.toolbar = rootView.findViewById(R.id.toolbar);
        binding.pbAllOrder = rootView.findViewById(R.id.pbAllOrder);
        binding.supportOOSButtonContent = rootView.findViewById(R.id.supportOOSButtonContent);
        binding.supportOOSLoader = rootView.findViewById(R.id.supportOOSLoader);
        binding.progressLoader = rootView.findViewById(R.id.progressLoader);
        binding.fssaiLabel = rootView.findViewById(R.id.fssaiLabel);
        binding.fssaiInputField = rootView.findViewById(R.id.fssaiInputField);
        binding.ticketFormContainer = rootView.findViewById(R.id.ticketFormContainer);
        // Returned even if every lookup gave null; callers must null-check each view they touch.
        return binding;
    }
}
