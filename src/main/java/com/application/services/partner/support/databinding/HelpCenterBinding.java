/*
 * Gathers the views of several support screens behind one binding type: eighteen views are fixed
 * at construction from a ConstraintLayout root, and many mutable fields are filled by bind through
 * id lookups. A field whose id the inflated layout lacks stays null, so a caller should read only
 * the fields its own layout supplies. After the lookups, bind points recyclerView,
 * rvIssueCategories and rvLayout at rvSupport when their own ids are missing, so several names can
 * refer to one list.
 */
package com.application.services.partner.support.databinding;

import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

import android.widget.FrameLayout;

import com.application.services.partner.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.support.ui.customviews.HelpfulWidget;
import com.application.services.partner.support.ui.customviews.SupportOrderItem;
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class HelpCenterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final NoContentView emptyView;
    public final SushiButton actionButton;
    public final LinearLayout container;
    public final HelpfulWidget helpfulWidget;
    public final ImageView thumbUpIcon;
    public final ImageView thumbDownIcon;
    public final SushiTextView titleText;
    public final EditText feedbackInput;
    public final YoutubeVideoPreviewView videoPreview;
    public final LineSeparator separatorTop;
    public final SushiTextView subtitleText;
    public final LineSeparator separatorBottom;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerList;
    public final SupportOrderItem orderItem;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stores every argument as given without checking it, so a null argument becomes a null final
     * field.
     */
    public HelpCenterBinding(
            ConstraintLayout root,
            NoContentView emptyView,
            SushiButton actionButton,
            LinearLayout container,
            HelpfulWidget helpfulWidget,
            ImageView thumbUpIcon,
            ImageView thumbDownIcon,
            SushiTextView titleText,
            EditText feedbackInput,
            YoutubeVideoPreviewView videoPreview,
            LineSeparator separatorTop,
            SushiTextView subtitleText,
            LineSeparator separatorBottom,
            ProgressBar progressBar,
            NestedScrollView scrollView,
            RecyclerView recyclerList,
            SupportOrderItem orderItem,
            SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyView = emptyView;
        this.actionButton = actionButton;
        this.container = container;
        this.helpfulWidget = helpfulWidget;
        this.thumbUpIcon = thumbUpIcon;
        this.thumbDownIcon = thumbDownIcon;
        this.titleText = titleText;
        this.feedbackInput = feedbackInput;
        this.videoPreview = videoPreview;
        this.separatorTop = separatorTop;
        this.subtitleText = subtitleText;
        this.separatorBottom = separatorBottom;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.recyclerList = recyclerList;
        this.orderItem = orderItem;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * From here down the fields are mutable and start as null; bind sets them after the
     * constructor runs and may then overwrite three of them with rvSupport.
     */
    public RecyclerView rvSupport;

    public FrameLayout optionContainer;

    /**
     * Has the same type as the final orderItem field but is filled from a separate id, so a layout
     * may fill one of them, both, or neither.
     */
    public SupportOrderItem supportOrderItem;

    public View orderItemDivider;

    public YoutubeVideoPreviewView optionYoutubePreviewView;

    public HelpfulWidget optionHelpfulWidget;

    public SushiButton optionBottomActionButton;

    public SushiTextView orderItemSelectIssueText;

    public View orderItemSelectIssueTextDivider;

    public EditText optionRaiseTicketIssueInput;

    public View optionRaiseTicketAttachmentAction;

    public View optionRaiseTicketAttachmentDeleteAction;

    public NoContentView ncvZSupport;

    /**
     * Declared as TextInputLayout, so a view under this id must be that type or the assignment in
     * bind throws ClassCastException.
     */
    public TextInputLayout inputField;

    public RecyclerView recyclerView;

    public SushiTextView optionRaiseTicketAttachmentName;

    public RecyclerView rvIssueCategories;

    public TextInputEditText etSearchInput;

    public NestedScrollView scrollOperatingHours;

    public ProgressBar pbFeedbackIssue;

    public FrameLayout bottomLayout;

    public RecyclerView rvAllOrders;

    public SushiButton submitButton;

    public RecyclerView rvLayout;

    public FrameLayout contentLayout;

    public FrameLayout fragmentContainer;

    public View itemsList;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static HelpCenterBinding bind(View rootView) {
        // rootView is cast to ConstraintLayout, so any other root type throws ClassCastException
        // before any field is set.
        HelpCenterBinding binding = new HelpCenterBinding((ConstraintLayout) rootView, (NoContentView) rootView.findViewById(R.id.emptyView), (SushiButton) rootView.findViewById(R.id.actionButton), (LinearLayout) rootView.findViewById(R.id.container), (HelpfulWidget) rootView.findViewById(R.id.helpfulWidget), (ImageView) rootView.findViewById(R.id.thumbUpIcon), (ImageView) rootView.findViewById(R.id.thumbDownIcon), (SushiTextView) rootView.findViewById(R.id.titleText), (EditText) rootView.findViewById(R.id.feedbackInput), (YoutubeVideoPreviewView) rootView.findViewById(R.id.videoPreview), (LineSeparator) rootView.findViewById(R.id.separatorTop), (SushiTextView) rootView.findViewById(R.id.subtitleText), (LineSeparator) rootView.findViewById(R.id.separatorBottom), (ProgressBar) rootView.findViewById(R.id.progressBar), (NestedScrollView) rootView.findViewById(R.id.scrollView), (RecyclerView) rootView.findViewById(R.id.recyclerList), (SupportOrderItem) rootView.findViewById(R.id.orderItem), (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh));
        // rvSupport is looked up before the fallbacks at the end of bind, which read it; if this
        // lookup ran after them, those fields would stay null.
        binding.rvSupport = rootView.findViewById(R.id.rvSupport);
        binding.optionContainer = rootView.findViewById(R.id.optionContainer);
        binding.supportOrderItem = rootView.findViewById(R.id.supportOrderItem);
        binding.orderItemDivider = rootView.findViewById(R.id.orderItemDivider);
        binding.optionYoutubePreviewView = rootView.findViewById(R.id.optionYoutubePreviewView);
        binding.optionHelpfulWidget = rootView.findViewById(R.id.optionHelpfulWidget);
        binding.optionBottomActionButton = rootView.findViewById(R.id.optionBottomActionButton);
        binding.orderItemSelectIssueText = rootView.findViewById(R.id.orderItemSelectIssueText);
        binding.orderItemSelectIssueTextDivider = rootView.findViewById(R.id.orderItemSelectIssueTextDivider);
        binding.optionRaiseTicketIssueInput = rootView.findViewById(R.id.optionRaiseTicketIssueInput);
        binding.optionRaiseTicketAttachmentAction = rootView.findViewById(R.id.optionRaiseTicketAttachmentAction);
        binding.optionRaiseTicketAttachmentDeleteAction = rootView.findViewById(R.id.optionRaiseTicketAttachmentDeleteAction);
        binding.ncvZSupport = rootView.findViewById(R.id.ncvZSupport);
        binding.inputField = rootView.findViewById(R.id.inputField);
        binding.recyclerView = rootView.findViewById(R.id.recyclerView);
        binding.optionRaiseTicketAttachmentName = rootView.findViewById(R.id.optionRaiseTicketAttachmentName);
        binding.rvIssueCategories = rootView.findViewById(R.id.rvIssueCategories);
        binding.etSearchInput = rootView.findViewById(R.id.etSearchInput);
        binding.scrollOperatingHours = rootView.findViewById(R.id.scrollOperatingHours);
        binding.pbFeedbackIssue = rootView.findViewById(R.id.pbFeedbackIssue);
        binding.bottomLayout = rootView.findViewById(R.id.bottomLayout);
        binding.rvAllOrders = rootView.findViewById(R.id.rvAllOrders);
        binding.submitButton = rootView.findViewById(R.id.submitButton);
        binding.rvLayout = rootView.findViewById(R.id.rvLayout);
        binding.contentLayout = rootView.findViewById(R.id.contentLayout);
        binding.fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        binding.itemsList = rootView.findViewById(R.id.itemsList);
        // The support screen's helpers name its one option list recyclerView, rvIssueCategories and
        // rvLayout too; where the layout has no view of that id, the name stands for rvSupport.
        if (binding.rvLayout == null) {
            // Example: a layout with rvSupport but without rvLayout ends with rvLayout and
            // rvSupport holding the same RecyclerView object; if rvSupport is also missing, both
            // stay null.
            binding.rvLayout = binding.rvSupport;
        }
        // A layout that has its own recyclerView id keeps that view; the fallback only fills a
        // null.
        if (binding.recyclerView == null) {
            binding.recyclerView = binding.rvSupport;
        }
        if (binding.rvIssueCategories == null) {
            binding.rvIssueCategories = binding.rvSupport;
        }
        // The returned binding may hold rvSupport in as many as four fields, so an adapter or
        // visibility change made through one of them shows through all of them.
        return binding;
    }
}
