/*
 * Binds a ConstraintLayout-rooted tree through twenty-four final fields and thirty-four mutable
 * ones. Two constructors fill the same final fields from different widget sets, which is why many
 * of those fields are typed only View or FrameLayout. bind always uses the first constructor, then
 * assigns the mutable fields by id. No field records which constructor built a binding, so code
 * reading a loosely typed field must know which widget it holds before casting.
 */
package com.application.services.partner.support.databinding;

import com.google.android.material.textfield.TextInputLayout;

import com.application.services.partner.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.support.ui.customviews.TimerView;
import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

public final class SupportFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SushiButton btnCancel;

  /**
   * Plain View because the first constructor stores a button here and the second a Guideline;
   * btnPrimary is typed View for the same reason.
   */
  @NonNull
  public final View btnExtra;

  @NonNull
  public final View btnPrimary;

  @NonNull
  public final SushiButton btnSecondary;

  /**
   * Holds a button from the first constructor but a Toolbar from the second.
   */
  @NonNull
  public final View btnSubmit;

  /**
   * A FrameLayout field that receives a FragmentContainerView from the first constructor and a
   * plain FrameLayout from the second.
   */
  @NonNull
  public final FrameLayout cardContainer;

  /**
   * An icon text view from the first constructor, a LinearLayout from the second.
   */
  @NonNull
  public final View ivClear;

  @NonNull
  public final SushiTextInputField ivEmail;

  @NonNull
  public final SushiTextInputField ivName;

  /**
   * An input field from the first constructor, an untyped View from the second.
   */
  @NonNull
  public final View ivPhone;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group from the first constructor, a RecyclerView from the second; a Group
   * draws nothing itself and only controls its referenced views.
   */
  @NonNull
  public final View tvExtra;

  /**
   * A Group from the first constructor, a NestedScrollView from the second.
   */
  @NonNull
  public final View tvHint;

  /**
   * An input field from the first constructor, an untyped View from the second.
   */
  @NonNull
  public final View tvLabel;

  /**
   * A FrameLayout field that gets a MaterialCardView from the first constructor and a plain
   * FrameLayout from the second.
   */
  @NonNull
  public final FrameLayout tvTimer;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView ivTag;

  @NonNull
  public final SushiTextView groupFooter;

  @NonNull
  public final SushiTextView ivAddress;

  @NonNull
  public final SushiTextView ivSubtitle;

  /**
   * A LineSeparator from the first constructor, a TimerView from the second.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewMessage;

  /**
   * An input field from the first constructor, an untyped View from the second.
   */
  @NonNull
  public final View extraInput;

  /**
   * First constructor, the only one bind calls. Its parameter order differs from the field order,
   * and bind's arguments follow this parameter order.
   */
  public SupportFormBinding(@NonNull ConstraintLayout root, @NonNull SushiButton btnCancel,
      @NonNull SushiButton btnSecondary, @NonNull SushiTextInputField ivEmail,
      @NonNull SushiTextInputField ivName, @NonNull SushiTextInputField tvLabel,
      @NonNull SushiTextInputField ivPhone, @NonNull SushiTextInputField extraInput,
      @NonNull SushiButton btnPrimary, @NonNull SushiButton btnExtra,
      @NonNull SushiIconTextView ivClear, @NonNull SushiTextView tvTitle, @NonNull Group tvHint,
      @NonNull ProgressBar progressBar, @NonNull SushiTextView ivTag, @NonNull View viewMessage,
      @NonNull FragmentContainerView cardContainer, @NonNull MaterialCardView tvTimer,
      @NonNull Group tvExtra, @NonNull SushiTextView groupFooter, @NonNull SushiButton btnSubmit,
      @NonNull LineSeparator viewDivider, @NonNull SushiTextView ivAddress,
      @NonNull SushiTextView ivSubtitle) {
    // Each parameter goes to the field of the same name, even where the widget type differs from
    // what the name suggests: tvLabel, for example, receives an input field and tvHint a Group.
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnSecondary = btnSecondary;
    this.ivEmail = ivEmail;
    this.ivName = ivName;
    this.tvLabel = tvLabel;
    this.ivPhone = ivPhone;
    this.extraInput = extraInput;
    this.btnPrimary = btnPrimary;
    this.btnExtra = btnExtra;
    this.ivClear = ivClear;
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
    this.progressBar = progressBar;
    this.ivTag = ivTag;
    this.viewMessage = viewMessage;
    this.cardContainer = cardContainer;
    this.tvTimer = tvTimer;
    this.tvExtra = tvExtra;
    this.groupFooter = groupFooter;
    this.btnSubmit = btnSubmit;
    this.viewDivider = viewDivider;
    this.ivAddress = ivAddress;
    this.ivSubtitle = ivSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root from whichever constructor ran; both take a ConstraintLayout, so the type
    // is the same either way.
    return root;
  }

  /**
   * Second constructor: it fills the same twenty-four final fields in another order and from other
   * widget types. Nothing in this class calls it, so a binding from it comes only from outside
   * code, and its mutable fields stay null.
   */
  public SupportFormBinding(@NonNull ConstraintLayout root, @NonNull SushiButton btnCancel,
      @NonNull ZButton btnSecondary, @NonNull View viewMessage, @NonNull Guideline btnPrimary,
      @NonNull Guideline btnExtra, @NonNull SushiTextInputField ivEmail,
      @NonNull SushiTextInputField ivName, @NonNull View tvLabel, @NonNull LinearLayout ivClear,
      @NonNull NestedScrollView tvHint, @NonNull FrameLayout cardContainer,
      @NonNull FrameLayout tvTimer, @NonNull ProgressBar progressBar, @NonNull View ivPhone,
      @NonNull RecyclerView tvExtra, @NonNull View extraInput, @NonNull Toolbar btnSubmit,
      @NonNull TimerView viewDivider, @NonNull SushiTextView tvTitle, @NonNull SushiTextView ivTag,
      @NonNull SushiTextView groupFooter, @NonNull SushiTextView ivAddress,
      @NonNull SushiTextView ivSubtitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnSecondary = btnSecondary;
    this.viewMessage = viewMessage;
    this.btnPrimary = btnPrimary;
    this.btnExtra = btnExtra;
    this.ivEmail = ivEmail;
    this.ivName = ivName;
    this.tvLabel = tvLabel;
    this.ivClear = ivClear;
    this.tvHint = tvHint;
    this.cardContainer = cardContainer;
    this.tvTimer = tvTimer;
    this.progressBar = progressBar;
    this.ivPhone = ivPhone;
    this.tvExtra = tvExtra;
    this.extraInput = extraInput;
    this.btnSubmit = btnSubmit;
    this.viewDivider = viewDivider;
    this.tvTitle = tvTitle;
    this.ivTag = ivTag;
    this.groupFooter = groupFooter;
    this.ivAddress = ivAddress;
    this.ivSubtitle = ivSubtitle;
  }

    /**
     * Second tier: not set by either constructor. Only bind assigns these, and each stays null
     * when the tree lacks its id.
     */
    public SushiButton submitButton;

    public View resetCoordinates;

    public View inputName;

    public View inputPhone;

    public TextInputLayout inputEmail;

    public View googleMapsLink;

    public SushiButton btnRaiseTicket;

    public TextInputLayout inputNumber;

    public SushiButton btnDate;

    public TextInputLayout inputApplicationNumber;

    public View timerView;

    public ProgressBar pbTimer;

    public SushiTextView tvOR;

    public View leftDivider;

    public View rightDivider;

    public SushiTextView tvBannerTitle;

    public Toolbar tbUpdateFSSAI;

    public SushiTextView tvInputDate;

    public SushiTextView tvAttachment;

    public RecyclerView rvMessages;

    public LinearLayout llMessaging;

    public TextInputLayout inputField;

    public RecyclerView recyclerView;

    public SushiButton detectLocationMapsButton;

    public FrameLayout fragmentContainer;

    public View iconClear;

    public View mlTicketGenerated;

    public SushiButton btnTicketType;

    public View supportOOSButtonContent;

    public ProgressBar supportOOSLoader;

    public ProgressBar progressLoader;

    public SushiTextView fssaiLabel;

    public TextInputLayout fssaiInputField;

    public FrameLayout ticketFormContainer;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static SupportFormBinding bind(View rootView) {
        // The root cast fails first if the root is not a ConstraintLayout, then each explicit cast
        // in order. The (View) cast on viewMessage never throws for a view.
        SupportFormBinding binding = new SupportFormBinding((ConstraintLayout) rootView, (SushiButton) rootView.findViewById(R.id.btnCancel), (SushiButton) rootView.findViewById(R.id.btnSecondary), (SushiTextInputField) rootView.findViewById(R.id.ivEmail), (SushiTextInputField) rootView.findViewById(R.id.ivName), (SushiTextInputField) rootView.findViewById(R.id.tvLabel), (SushiTextInputField) rootView.findViewById(R.id.ivPhone), (SushiTextInputField) rootView.findViewById(R.id.extraInput), (SushiButton) rootView.findViewById(R.id.btnPrimary), (SushiButton) rootView.findViewById(R.id.btnExtra), (SushiIconTextView) rootView.findViewById(R.id.ivClear), (SushiTextView) rootView.findViewById(R.id.tvTitle), (Group) rootView.findViewById(R.id.tvHint), (ProgressBar) rootView.findViewById(R.id.progressBar), (SushiTextView) rootView.findViewById(R.id.ivTag), (View) rootView.findViewById(R.id.viewMessage), (FragmentContainerView) rootView.findViewById(R.id.cardContainer), (MaterialCardView) rootView.findViewById(R.id.tvTimer), (Group) rootView.findViewById(R.id.tvExtra), (SushiTextView) rootView.findViewById(R.id.groupFooter), (SushiButton) rootView.findViewById(R.id.btnSubmit), (LineSeparator) rootView.findViewById(R.id.viewDivider), (SushiTextView) rootView.findViewById(R.id.ivAddress), (SushiTextView) rootView.findViewById(R.id.ivSubtitle));
        // The generic lookup casts implicitly to each field's type. Typed fields such as this
        // button throw ClassCastException on a view of another class, while View-typed ones such
        // as resetCoordinates accept any view.
        binding.submitButton = rootView.findViewById(R.id.submitButton);
        binding.resetCoordinates = rootView.findViewById(R.id.resetCoordinates);
        binding.inputName = rootView.findViewById(R.id.inputName);
        binding.inputPhone = rootView.findViewById(R.id.inputPhone);
        binding.inputEmail = rootView.findViewById(R.id.inputEmail);
        binding.googleMapsLink = rootView.findViewById(R.id.googleMapsLink);
        binding.btnRaiseTicket = rootView.findViewById(R.id.btnRaiseTicket);
        binding.inputNumber = rootView.findViewById(R.id.inputNumber);
        binding.btnDate = rootView.findViewById(R.id.btnDate);
        binding.inputApplicationNumber = rootView.findViewById(R.id.inputApplicationNumber);
        binding.timerView = rootView.findViewById(R.id.timerView);
        binding.pbTimer = rootView.findViewById(R.id.pbTimer);
        binding.tvOR = rootView.findViewById(R.id.tvOR);
        binding.leftDivider = rootView.findViewById(R.id.leftDivider);
        binding.rightDivider = rootView.findViewById(R.id.rightDivider);
        binding.tvBannerTitle = rootView.findViewById(R.id.tvBannerTitle);
        binding.tbUpdateFSSAI = rootView.findViewById(R.id.tbUpdateFSSAI);
        binding.tvInputDate = rootView.findViewById(R.id.tvInputDate);
        binding.tvAttachment = rootView.findViewById(R.id.tvAttachment);
        binding.rvMessages = rootView.findViewById(R.id.rvMessages);
        binding.llMessaging = rootView.findViewById(R.id.llMessaging);
        binding.inputField = rootView.findViewById(R.id.inputField);
        binding.recyclerView = rootView.findViewById(R.id.recyclerView);
        binding.detectLocationMapsButton = rootView.findViewById(R.id.detectLocationMapsButton);
        binding.fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        binding.iconClear = rootView.findViewById(R.id.iconClear);
        binding.mlTicketGenerated = rootView.findViewById(R.id.mlTicketGenerated);
        binding.btnTicketType = rootView.findViewById(R.id.btnTicketType);
        binding.supportOOSButtonContent = rootView.findViewById(R.id.supportOOSButtonContent);
        binding.supportOOSLoader = rootView.findViewById(R.id.supportOOSLoader);
        binding.progressLoader = rootView.findViewById(R.id.progressLoader);
        binding.fssaiLabel = rootView.findViewById(R.id.fssaiLabel);
        binding.fssaiInputField = rootView.findViewById(R.id.fssaiInputField);
        binding.ticketFormContainer = rootView.findViewById(R.id.ticketFormContainer);
        // Returned with both tiers filled as far as the tree provides, so callers must null-check
        // before use.
        return binding;
    }
}
