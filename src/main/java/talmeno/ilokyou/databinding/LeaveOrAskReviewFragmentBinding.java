/*
 * Binds the leave_or_ask_review_fragment layout: a navigation bar, a segmented control and a
 * ViewPager2 under a ConstraintLayout root. Inflation always goes through bind, which checks the
 * three views in order and throws naming the first one missing. Callers therefore receive either a
 * complete binding or an exception.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.SegmentedControl;

public final class LeaveOrAskReviewFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarView navBar;

    @NonNull
    public final SegmentedControl tabsTop;

    @NonNull
    public final ViewPager2 viewPager;

    private LeaveOrAskReviewFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarView navBar,
            @NonNull SegmentedControl tabsTop,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.tabsTop = tabsTop;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveOrAskReviewFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false keeps the inflated root as the return value for bind, and parent, if
        // given, only supplies layout parameters. attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.leave_or_ask_review_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveOrAskReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is left detached and gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaveOrAskReviewFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // If nav_bar and tabs_top are present but view_pager is not, the break leaves id as
        // R.id.view_pager and the throw reports it.
        missingId: {
            id = R.id.nav_bar;
            AppBarView navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.tabs_top;
            SegmentedControl tabsTop = ViewBindings.findChildViewById(rootView, id);
            if (tabsTop == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails with a ClassCastException.
            return new LeaveOrAskReviewFragmentBinding((ConstraintLayout) rootView, navBar, tabsTop,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
