/*
 * Holds the views of a ConstraintLayout screen: twenty are fixed at construction, among them a
 * toolbar, a scroll view, headings, nine row texts and a footer, and bind fills mutable fields for
 * bank and account detail views by id. bind looks up every id without checking the result, so any
 * view the inflated layout lacks leaves its field null. A cast throws only when a view is found
 * under an id but has a different type.
 */
package com.application.services.partner.support.databinding;

import androidx.core.widget.NestedScrollView;

import com.application.services.partner.R;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class SettingsScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SushiButton actionButton;
    public final NoContentView emptyView;
    /**
     * A platform ScrollView, separate from scrollViewParent below, which is a NestedScrollView
     * found under a different id.
     */
    public final ScrollView scrollView;
    public final LineSeparator divider;
    /**
     * Filled from the toolbar id; tbBankDetails below is a separate Toolbar from its own id.
     */
    public final Toolbar toolbar;
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;
    public final SushiTextView sectionTitle;
    public final SushiTextView sectionSubtitle;
    /**
     * The nine row texts differ only in the id each is looked up under, so swapping two ids in
     * bind swaps which row a caller writes to.
     */
    public final SushiTextView firstRowText;
    public final SushiTextView secondRowText;
    public final SushiTextView thirdRowText;
    public final SushiTextView fourthRowText;
    public final SushiTextView fifthRowText;
    public final SushiTextView sixthRowText;
    public final SushiTextView seventhRowText;
    public final SushiTextView eighthRowText;
    public final SushiTextView ninthRowText;
    public final SushiTextView footerText;

    /**
     * Stores every argument as given without checking it; a null argument becomes a null final
     * field.
     */
    public SettingsScreenBinding(
            ConstraintLayout root,
            SushiButton actionButton,
            NoContentView emptyView,
            ScrollView scrollView,
            LineSeparator divider,
            Toolbar toolbar,
            SushiTextView titleText,
            SushiTextView subtitleText,
            SushiTextView sectionTitle,
            SushiTextView sectionSubtitle,
            SushiTextView firstRowText,
            SushiTextView secondRowText,
            SushiTextView thirdRowText,
            SushiTextView fourthRowText,
            SushiTextView fifthRowText,
            SushiTextView sixthRowText,
            SushiTextView seventhRowText,
            SushiTextView eighthRowText,
            SushiTextView ninthRowText,
            SushiTextView footerText) {
        this.root = root;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.firstRowText = firstRowText;
        this.secondRowText = secondRowText;
        this.thirdRowText = thirdRowText;
        this.fourthRowText = fourthRowText;
        this.fifthRowText = fifthRowText;
        this.sixthRowText = sixthRowText;
        this.seventhRowText = seventhRowText;
        this.eighthRowText = eighthRowText;
        this.ninthRowText = ninthRowText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * This field and the ones after it start as null and are set only by bind; ncv and emptyView
     * come from separate ids, so a caller may need to check both.
     */
    public NoContentView ncv;

    public NestedScrollView scrollViewParent;

    public Toolbar tbBankDetails;

    public SushiTextView tvAc;

    public SushiTextView tvAcNumber;

    public SushiTextView tvBeneficiary;

    public SushiTextView tvBeneficiaryName;

    public SushiTextView tvIfsc;

    public SushiTextView tvIfscCode;

    public SushiTextView tvAccountInfo;

    public SushiTextView tvCancelledCheque;

    public SushiTextView tvIssueHeader;

    public SushiTextView tvLastUpdated;

    public SushiTextView tvDownload;

    public SushiTextView tvOldTicketDetails;

    public SushiTextView tvBottomMsg;

    public SushiButton btnEdit;

    /**
     * Declared as View, unlike the final divider, which is a LineSeparator.
     */
    public View separatorBottom;

    public SushiTextView tvRaiseRequest;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static SettingsScreenBinding bind(View rootView) {
        // rootView is cast to ConstraintLayout, so any other root type throws ClassCastException
        // before any lookup result is stored.
        SettingsScreenBinding binding = new SettingsScreenBinding((ConstraintLayout) rootView, (SushiButton) rootView.findViewById(R.id.actionButton), (NoContentView) rootView.findViewById(R.id.emptyView), (ScrollView) rootView.findViewById(R.id.scrollView), (LineSeparator) rootView.findViewById(R.id.divider), (Toolbar) rootView.findViewById(R.id.toolbar), (SushiTextView) rootView.findViewById(R.id.titleText), (SushiTextView) rootView.findViewById(R.id.subtitleText), (SushiTextView) rootView.findViewById(R.id.sectionTitle), (SushiTextView) rootView.findViewById(R.id.sectionSubtitle), (SushiTextView) rootView.findViewById(R.id.firstRowText), (SushiTextView) rootView.findViewById(R.id.secondRowText), (SushiTextView) rootView.findViewById(R.id.thirdRowText), (SushiTextView) rootView.findViewById(R.id.fourthRowText), (SushiTextView) rootView.findViewById(R.id.fifthRowText), (SushiTextView) rootView.findViewById(R.id.sixthRowText), (SushiTextView) rootView.findViewById(R.id.seventhRowText), (SushiTextView) rootView.findViewById(R.id.eighthRowText), (SushiTextView) rootView.findViewById(R.id.ninthRowText), (SushiTextView) rootView.findViewById(R.id.footerText));
        binding.ncv = rootView.findViewById(R.id.ncv);
        binding.scrollViewParent = rootView.findViewById(R.id.scrollViewParent);
        binding.tbBankDetails = rootView.findViewById(R.id.tbBankDetails);
        binding.tvAc = rootView.findViewById(R.id.tvAc);
        binding.tvAcNumber = rootView.findViewById(R.id.tvAcNumber);
        binding.tvBeneficiary = rootView.findViewById(R.id.tvBeneficiary);
        binding.tvBeneficiaryName = rootView.findViewById(R.id.tvBeneficiaryName);
        binding.tvIfsc = rootView.findViewById(R.id.tvIfsc);
        binding.tvIfscCode = rootView.findViewById(R.id.tvIfscCode);
        binding.tvAccountInfo = rootView.findViewById(R.id.tvAccountInfo);
        binding.tvCancelledCheque = rootView.findViewById(R.id.tvCancelledCheque);
        binding.tvIssueHeader = rootView.findViewById(R.id.tvIssueHeader);
        binding.tvLastUpdated = rootView.findViewById(R.id.tvLastUpdated);
        binding.tvDownload = rootView.findViewById(R.id.tvDownload);
        binding.tvOldTicketDetails = rootView.findViewById(R.id.tvOldTicketDetails);
        binding.tvBottomMsg = rootView.findViewById(R.id.tvBottomMsg);
        binding.btnEdit = rootView.findViewById(R.id.btnEdit);
        binding.separatorBottom = rootView.findViewById(R.id.separatorBottom);
        binding.tvRaiseRequest = rootView.findViewById(R.id.tvRaiseRequest);
        return binding;
    }
}
