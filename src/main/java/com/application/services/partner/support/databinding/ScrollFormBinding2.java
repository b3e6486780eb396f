/*
 * Binds a ConstraintLayout-rooted tree through fifteen final fields, one of them a nested
 * ActionBarBinding, plus eighteen mutable fields. The constructor sets only the final fields. bind
 * looks up the constructor's views by id, builds the binding, then assigns the mutable fields by
 * further lookups before returning it. Nothing is null-checked, so any view the tree lacks is
 * stored as null, in either group.
 */
package com.application.services.partner.support.databinding;

import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.widget.NestedScrollView;

import android.widget.ProgressBar;

import android.widget.ImageView;

import com.application.services.partner.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.databinding.ActionBarBinding;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField;

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SushiButton btnSave;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SushiRoundedImageView imageAvatar;

  /**
   * A nested binding rather than a view, built by ActionBarBinding.bind from the subtree with id
   * included.
   */
  @NonNull
  public final ActionBarBinding included;

  /**
   * The five input fields are declared out of numeric order; the constructor and bind take them
   * from first to fifth.
   */
  @NonNull
  public final SushiTextInputField inputFifth;

  @NonNull
  public final SushiTextInputField inputFirst;

  @NonNull
  public final SushiTextInputField inputFourth;

  @NonNull
  public final SushiTextInputField inputSecond;

  @NonNull
  public final SushiTextInputField inputThird;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SushiTextView tvLabelOne;

  @NonNull
  public final SushiTextView tvLabelThree;

  @NonNull
  public final SushiTextView tvLabelTwo;

  /**
   * The parameter order (btnSave, imageAvatar, contentLayout, ...) differs from the field order,
   * and bind passes its lookups in this parameter order. Keep the two aligned when adding a view:
   * two arguments of the same type swapped by mistake still compile.
   */
  public ScrollFormBinding2(@NonNull ConstraintLayout root, @NonNull SushiButton btnSave,
      @NonNull SushiRoundedImageView imageAvatar, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout frameContainer, @NonNull ScrollView scrollView,
      @NonNull SushiTextInputField inputFirst, @NonNull SushiTextInputField inputSecond,
      @NonNull SushiTextInputField inputThird, @NonNull SushiTextInputField inputFourth,
      @NonNull SushiTextInputField inputFifth, @NonNull SushiTextView tvLabelOne,
      @NonNull SushiTextView tvLabelTwo, @NonNull SushiTextView tvLabelThree,
      @NonNull ActionBarBinding included) {
    this.root = root;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.imageAvatar = imageAvatar;
    this.included = included;
    this.inputFifth = inputFifth;
    this.inputFirst = inputFirst;
    this.inputFourth = inputFourth;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.scrollView = scrollView;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    /**
     * Mutable and not set by the constructor. These stay null unless bind runs, and also after
     * bind when the tree has no such id.
     */
    public SushiTextView tvBankTitle;

    public SushiButton btnAction;

    /**
     * tetName, tetAcNumber, tetReAcNumber, tetIfsc and tetIban are typed plain View, so a caller
     * must cast before using any text-specific method.
     */
    public View tetName;

    public View tetAcNumber;

    public View tetReAcNumber;

    public View tetIfsc;

    public View tetIban;

    public SushiTextView tvUploadMsg;

    public ImageView ivChequeDemo;

    public SushiTextView tvUploadNote;

    public LinearLayout llUpload;

    public View uploadAttachmentCl;

    public ProgressBar pbRaiseTicket;

    public TextInputLayout inputField;

    /**
     * recyclerView belongs to the second tier; the constructor takes no RecyclerView parameter.
     */
    public RecyclerView recyclerView;

    public RecyclerView rvIssueCategories;

    public TextInputEditText etSearchInput;

    public NestedScrollView scrollOperatingHours;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static ScrollFormBinding2 bind(View rootView) {
        // The root cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once. Each typed lookup also throws ClassCastException when its id
        // belongs to a view of another class. The lookup for included is passed unchecked to
        // ActionBarBinding.bind.
        ScrollFormBinding2 binding = new ScrollFormBinding2((ConstraintLayout) rootView, (SushiButton) rootView.findViewById(R.id.btnSave), (SushiRoundedImageView) rootView.findViewById(R.id.imageAvatar), (LinearLayout) rootView.findViewById(R.id.contentLayout), (FrameLayout) rootView.findViewById(R.id.frameContainer), (ScrollView) rootView.findViewById(R.id.scrollView), (SushiTextInputField) rootView.findViewById(R.id.inputFirst), (SushiTextInputField) rootView.findViewById(R.id.inputSecond), (SushiTextInputField) rootView.findViewById(R.id.inputThird), (SushiTextInputField) rootView.findViewById(R.id.inputFourth), (SushiTextInputField) rootView.findViewById(R.id.inputFifth), (SushiTextView) rootView.findViewById(R.id.tvLabelOne), (SushiTextView) rootView.findViewById(R.id.tvLabelTwo), (SushiTextView) rootView.findViewById(R.id.tvLabelThree), ActionBarBinding.bind(rootView.findViewById(R.id.included)));
        // The generic findViewById takes its type from the field it is assigned to. A typed field
        // such as this one therefore gets a checked cast and can throw ClassCastException just
        // like the explicit casts above, while fields typed View accept any view.
        binding.tvBankTitle = rootView.findViewById(R.id.tvBankTitle);
        binding.btnAction = rootView.findViewById(R.id.btnAction);
        binding.tetName = rootView.findViewById(R.id.tetName);
        binding.tetAcNumber = rootView.findViewById(R.id.tetAcNumber);
        binding.tetReAcNumber = rootView.findViewById(R.id.tetReAcNumber);
        binding.tetIfsc = rootView.findViewById(R.id.tetIfsc);
        binding.tetIban = rootView.findViewById(R.id.tetIban);
        binding.tvUploadMsg = rootView.findViewById(R.id.tvUploadMsg);
        binding.ivChequeDemo = rootView.findViewById(R.id.ivChequeDemo);
        binding.tvUploadNote = rootView.findViewById(R.id.tvUploadNote);
        binding.llUpload = rootView.findViewById(R.id.llUpload);
        binding.uploadAttachmentCl = rootView.findViewById(R.id.uploadAttachmentCl);
        binding.pbRaiseTicket = rootView.findViewById(R.id.pbRaiseTicket);
        binding.inputField = rootView.findViewById(R.id.inputField);
        binding.recyclerView = rootView.findViewById(R.id.recyclerView);
        binding.rvIssueCategories = rootView.findViewById(R.id.rvIssueCategories);
        binding.etSearchInput = rootView.findViewById(R.id.etSearchInput);
        binding.scrollOperatingHours = rootView.findViewById(R.id.scrollOperatingHours);
        return binding;
    }
}
