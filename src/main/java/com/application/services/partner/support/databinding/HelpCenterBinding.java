package com.application.services.partner.support.databinding;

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

/**
 * Help screen binding with fixed types for every field, unlike the multi-layout bindings in this
 * package.
 */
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
     * Stores all eighteen views as given, without null checks. The order of the arguments must
     * match their types, because several arguments share a type: two ImageViews, two
     * LineSeparators and two SushiTextViews can be swapped without a compile error.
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

    /**
     * The root is the ConstraintLayout passed first, which holds the scroll view, the list and the
     * swipe-refresh container.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
