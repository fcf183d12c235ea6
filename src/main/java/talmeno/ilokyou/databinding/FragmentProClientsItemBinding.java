/*
 * Holds typed references to the thirteen child views of the fragment_pro_clients_item layout and
 * its ConstraintLayout root. Both inflate overloads funnel into bind, which checks every id in a
 * fixed order. Only when all ids are present does bind call the private constructor, so each
 * instance is fully populated and never changes afterwards. A missing id makes bind throw instead
 * of returning a partly filled object.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

/**
 * Final ViewBinding implementation; bind is its only factory.
 */
public final class FragmentProClientsItemBinding implements ViewBinding {
    /**
     * Returned through getRoot; this is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView avatarBadgeNewUser;

    /**
     * Declared as plain View, so whatever view class the layout uses under this id is accepted
     * without a type check failing.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView21;

    @NonNull
    public final ImageView imgArrow;

    /**
     * A nested ConstraintLayout inside the root, distinct from rootView; lookups for it and
     * topContainer search below the root, never the root itself.
     */
    @NonNull
    public final ConstraintLayout layoutAvatar;

    @NonNull
    public final LinearLayout layoutNoPic;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final TextView tvFirstLetter;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNoPic;

    @NonNull
    public final TextView tvSecondary;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private FragmentProClientsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar, @NonNull ImageView avatarBadgeNewUser,
            @NonNull View divider, @NonNull ImageView imageView21, @NonNull ImageView imgArrow,
            @NonNull ConstraintLayout layoutAvatar, @NonNull LinearLayout layoutNoPic,
            @NonNull LinearLayout layoutTop, @NonNull ConstraintLayout topContainer,
            @NonNull TextView tvFirstLetter, @NonNull TextView tvName, @NonNull TextView tvNoPic,
            @NonNull TextView tvSecondary) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarBadgeNewUser = avatarBadgeNewUser;
        this.divider = divider;
        this.imageView21 = imageView21;
        this.imgArrow = imgArrow;
        this.layoutAvatar = layoutAvatar;
        this.layoutNoPic = layoutNoPic;
        this.layoutTop = layoutTop;
        this.topContainer = topContainer;
        this.tvFirstLetter = tvFirstLetter;
        this.tvName = tvName;
        this.tvNoPic = tvNoPic;
        this.tvSecondary = tvSecondary;
    }

    /**
     * Covariant override: callers receive a ConstraintLayout directly.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attach, so the root takes no
     * LayoutParams from any container.
     */
    @NonNull
    public static FragmentProClientsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProClientsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false sizes the root by the parent's LayoutParams but keeps the
        // returned view as this layout's root, which bind needs. Attaching is done only by the
        // explicit addView.
        View root = inflater.inflate(R.layout.fragment_pro_clients_item, parent, false);
        // A null parent combined with attachToParent true fails at addView with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, and all thirteen ids must lie beneath it.
     */
    @NonNull
    public static FragmentProClientsItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id variable always holds the lookup being tested. For example, if divider is absent,
        // the block exits with id equal to R.id.divider after avatar and avatar_badge_new_user
        // succeeded, and the later ids are skipped.
        missingId: {
            id = R.id.avatar;
            // findChildViewById is generic and unchecked, so a wrong view class under an id throws
            // ClassCastException here.
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_badge_new_user;
            ImageView avatarBadgeNewUser = ViewBindings.findChildViewById(rootView, id);
            if (avatarBadgeNewUser == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imageView21;
            ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
            if (imageView21 == null) {
                break missingId;
            }

            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.layout_avatar;
            ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.layout_no_pic;
            LinearLayout layoutNoPic = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoPic == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.tv_first_letter;
            TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstLetter == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_no_pic;
            TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPic == null) {
                break missingId;
            }

            id = R.id.tv_secondary;
            TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondary == null) {
                break missingId;
            }

            // Runs only when all thirteen views were found; the cast throws ClassCastException if
            // the root is another class.
            return new FragmentProClientsItemBinding((ConstraintLayout) rootView, avatar,
                    avatarBadgeNewUser, divider, imageView21, imgArrow, layoutAvatar, layoutNoPic,
                    layoutTop, topContainer, tvFirstLetter, tvName, tvNoPic, tvSecondary);
        }
        // Reached only through a break; the resource name of the failing id goes into the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
