/*
 * Binds the layout_container layout, whose views are inflated straight into a caller-supplied
 * parent that then acts as the binding's root. That parent holds a fragment container and a banner
 * made of a title, a close image, an action button and the banner's own ConstraintLayout. bind
 * finds all five and throws, naming the first one that is absent.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;

public final class LayoutContainerBinding implements ViewBinding {

    /**
     * Unlike the other bindings here, this root is whatever view bind was given, typed only as
     * View; after inflate it is the parent passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AVProgressButton apbAvBannerAction;

    @NonNull
    public final ConstraintLayout avBannerLayout;

    @NonNull
    public final ImageView btnAvBannerClose;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final TextView tvAvBannerTitle;

    private LayoutContainerBinding(
            @NonNull View rootView,
            @NonNull AVProgressButton apbAvBannerAction,
            @NonNull ConstraintLayout avBannerLayout,
            @NonNull ImageView btnAvBannerClose,
            @NonNull FragmentContainerView container,
            @NonNull TextView tvAvBannerTitle
    ) {
        this.rootView = rootView;
        this.apbAvBannerAction = apbAvBannerAction;
        this.avBannerLayout = avBannerLayout;
        this.btnAvBannerClose = btnAvBannerClose;
        this.container = container;
        this.tvAvBannerTitle = tvAvBannerTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The @NonNull annotation is not checked at runtime, so this explicit test turns a null
        // parent into an immediate NullPointerException with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, and bind then runs on
        // parent rather than on a separate layout root, so the lookups search the parent's
        // subtree. This is also why there is no inflate overload without a parent.
        inflater.inflate(R.layout.layout_container, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutContainerBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A break leaves id set to the first missing view. For example, if container is absent,
        // the message names R.id.container even though the three views checked before it were
        // found.
        missingId: {
            id = R.id.apb_av_banner_action;
            AVProgressButton apbAvBannerAction = ViewBindings.findChildViewById(rootView, id);
            if (apbAvBannerAction == null) {
                break missingId;
            }

            id = R.id.av_banner_layout;
            ConstraintLayout avBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (avBannerLayout == null) {
                break missingId;
            }

            id = R.id.btn_av_banner_close;
            ImageView btnAvBannerClose = ViewBindings.findChildViewById(rootView, id);
            if (btnAvBannerClose == null) {
                break missingId;
            }

            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_av_banner_title;
            TextView tvAvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvBannerTitle == null) {
                break missingId;
            }

            // No cast is needed because the root field is a plain View.
            return new LayoutContainerBinding(rootView, apbAvBannerAction, avBannerLayout,
                    btnAvBannerClose, container, tvAvBannerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
