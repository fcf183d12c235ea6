/*
 * Holds typed references to the views of the item_unreviewed_user layout, so callers need no
 * repeated lookups. Either inflate method inflates the layout and passes its root to bind. bind
 * finds the header, the layout_fid container, five Lottie animation views and a description text,
 * then builds the immutable binding. A layout lacking any of these views fails at bind time, not
 * when the view is first used.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.user_header.ViewUserLayout;

/**
 * Instances are only made by bind, so every field is non-null once construction succeeds.
 */
public final class ItemUnreviewedUserBinding implements ViewBinding {

    /**
     * The inflated root itself, returned by getRoot; bind casts it, so the layout root must be a
     * ConstraintLayout or binding fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewUserLayout headerUserBar;

    @NonNull
    public final LinearLayout layoutFid;

    /**
     * star1 to star5 map to star_1 through star_5 in order, and they are looked up in that order.
     */
    @NonNull
    public final LottieAnimationView star1;

    @NonNull
    public final LottieAnimationView star2;

    @NonNull
    public final LottieAnimationView star3;

    @NonNull
    public final LottieAnimationView star4;

    @NonNull
    public final LottieAnimationView star5;

    @NonNull
    public final TextView tvDescription;

    private ItemUnreviewedUserBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewUserLayout headerUserBar,
            @NonNull LinearLayout layoutFid,
            @NonNull LottieAnimationView star1,
            @NonNull LottieAnimationView star2,
            @NonNull LottieAnimationView star3,
            @NonNull LottieAnimationView star4,
            @NonNull LottieAnimationView star5,
            @NonNull TextView tvDescription
    ) {
        this.rootView = rootView;
        this.headerUserBar = headerUserBar;
        this.layoutFid = layoutFid;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnreviewedUserBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false makes inflate return the new layout root rather than
        // parent, so bind receives that root; parent still supplies layout parameters. Attaching
        // is done separately below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_unreviewed_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnreviewedUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnreviewedUserBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view that was
        // missing, and only a full set of matches reaches the return. For example, if star_1 and
        // star_2 exist but star_3 does not, id holds R.id.star_3 when the throw below runs.
        missingId: {
            id = R.id.header_user_bar;
            ViewUserLayout headerUserBar = ViewBindings.findChildViewById(rootView, id);
            if (headerUserBar == null) {
                break missingId;
            }

            id = R.id.layout_fid;
            LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
            if (layoutFid == null) {
                break missingId;
            }

            id = R.id.star_1;
            LottieAnimationView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star_2;
            LottieAnimationView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star_3;
            LottieAnimationView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star_4;
            LottieAnimationView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star_5;
            LottieAnimationView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            return new ItemUnreviewedUserBinding((ConstraintLayout) rootView, headerUserBar,
                    layoutFid, star1, star2, star3, star4, star5, tvDescription);
        }
        // getResourceName turns the integer ID into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
