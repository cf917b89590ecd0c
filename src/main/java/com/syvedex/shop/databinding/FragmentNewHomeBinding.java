/*
 * Turns the fragment_new_home layout into one object that holds typed references to its root
 * FrameLayout and to thirty-five views inside it, so callers reach views through fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind, which
 * can also be called directly on a tree that already exists. bind resolves every view by id and
 * calls the private constructor only when all of them are found, so a binding object never holds a
 * missing view. If a view is missing, bind throws a NullPointerException that names the resource.
 * The object keeps no other state: getRoot returns the stored root, and the fields are final
 * references into that tree.
 */
package com.syvedex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.syvedex.base.widget.basic.SubmitTextView;
import com.syvedex.shop.R;
import com.syvedex.shop.widget.AutoScrollRecyclerView;
import com.syvedex.shop.widget.ShopFilterView;

public final class FragmentNewHomeBinding implements ViewBinding {
    /**
     * The view given to bind, held as a FrameLayout because bind casts it to that type. It is the
     * tree every field was searched in, and only getRoot exposes it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under R.id.cRecyclerView. This field and cRefreshLayout keep their id names unchanged,
     * while the ids prefixed home_ lose the underscore in the field name, so home_CSLayout becomes
     * homeCSLayout.
     */
    @NonNull
    public final RecyclerView cRecyclerView;

    @NonNull
    public final SwipeRefreshLayout cRefreshLayout;

    /**
     * Typed as ConsecutiveScrollerLayout from the consecutivescroller library, so the view under
     * home_CSLayout must be of that class for the lookup's cast to pass.
     */
    @NonNull
    public final ConsecutiveScrollerLayout homeCSLayout;

    @NonNull
    public final LinearLayout homeEmpe3Btn;

    @NonNull
    public final FrameLayout homeFirstView;

    /**
     * Filled from R.id.home_headerBanner. homeZcBanner below has the same Banner type but its own
     * id, home_zcBanner, so the two fields hold distinct views.
     */
    @NonNull
    public final Banner homeHeaderBanner;

    /**
     * Found under home_headerBannerIndicator. bind only stores it next to the banner and does not
     * connect the two.
     */
    @NonNull
    public final CircleIndicator homeHeaderBannerIndicator;

    @NonNull
    public final RecyclerView homeHeaderClassifyRv;

    /**
     * A SuperTextView from the coorchice library, not a plain TextView, so the view under
     * home_headerMsgCountTxt must be of that class.
     */
    @NonNull
    public final SuperTextView homeHeaderMsgCountTxt;

    @NonNull
    public final FrameLayout homeHeaderMsgLayout;

    /**
     * Typed ImageView even though the id home_headerPic1_txt1 ends in txt1. The type comes from
     * the declared lookup, so the view under that id must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView homeHeaderPic1Txt1;

    @NonNull
    public final ImageView homeHeaderPic1Txt2;

    /**
     * Declared as the shop's own AutoScrollRecyclerView rather than RecyclerView, so the lookup's
     * cast requires that exact class or a subclass of it.
     */
    @NonNull
    public final AutoScrollRecyclerView homeHeaderRecBrandRV;

    @NonNull
    public final LinearLayout homeHeaderScanLayout;

    @NonNull
    public final ImageView homeHeaderScheme1;

    @NonNull
    public final ImageView homeHeaderScheme2;

    @NonNull
    public final ImageView homeHeaderScheme3;

    @NonNull
    public final ImageView homeHeaderScheme4;

    @NonNull
    public final ConstraintLayout homeHeaderSeachLayout;

    /**
     * The search views come in pairs with a 2 suffix, and each member of a pair is bound to its
     * own id, for example home_headerSearchBtn and home_headerSearchBtn2.
     */
    @NonNull
    public final SubmitTextView homeHeaderSearchBtn;

    @NonNull
    public final SubmitTextView homeHeaderSearchBtn2;

    @NonNull
    public final EditText homeHeaderSearchEdit;

    @NonNull
    public final EditText homeHeaderSearchEdit2;

    @NonNull
    public final TextView homeHeaderSearchTxt;

    @NonNull
    public final TextView homeHeaderSearchTxt2;

    @NonNull
    public final LinearLayout homeJtjcBtn;

    @NonNull
    public final LinearLayout homeMorePPLayout;

    @NonNull
    public final SubmitTextView homeNoLoginBtn;

    @NonNull
    public final FrameLayout homeNoLoginLayout;

    /**
     * Declared as a plain View, so any view class under R.id.home_statusView satisfies bind; only
     * its absence fails.
     */
    @NonNull
    public final View homeStatusView;

    @NonNull
    public final ImageView homeToTopPic;

    /**
     * A ShopFilterView from the shop's widget package. bind takes it as found and does no setup on
     * it.
     */
    @NonNull
    public final ShopFilterView homeTopFilterView;

    @NonNull
    public final ConstraintLayout homeTopSearchLayout;

    @NonNull
    public final LinearLayout homeTopSearchRootLayout;

    @NonNull
    public final Banner homeZcBanner;

    /**
     * Private, so bind is the only path that creates a binding. It stores each argument without
     * checks and relies on bind to pass non-null views in this order.
     */
    private FragmentNewHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cRecyclerView,
            @NonNull SwipeRefreshLayout cRefreshLayout, @NonNull ConsecutiveScrollerLayout homeCSLayout,
            @NonNull LinearLayout homeEmpe3Btn, @NonNull FrameLayout homeFirstView,
            @NonNull Banner homeHeaderBanner, @NonNull CircleIndicator homeHeaderBannerIndicator,
            @NonNull RecyclerView homeHeaderClassifyRv, @NonNull SuperTextView homeHeaderMsgCountTxt,
            @NonNull FrameLayout homeHeaderMsgLayout, @NonNull ImageView homeHeaderPic1Txt1,
            @NonNull ImageView homeHeaderPic1Txt2, @NonNull AutoScrollRecyclerView homeHeaderRecBrandRV,
            @NonNull LinearLayout homeHeaderScanLayout, @NonNull ImageView homeHeaderScheme1,
            @NonNull ImageView homeHeaderScheme2, @NonNull ImageView homeHeaderScheme3,
            @NonNull ImageView homeHeaderScheme4, @NonNull ConstraintLayout homeHeaderSeachLayout,
            @NonNull SubmitTextView homeHeaderSearchBtn, @NonNull SubmitTextView homeHeaderSearchBtn2,
            @NonNull EditText homeHeaderSearchEdit, @NonNull EditText homeHeaderSearchEdit2,
            @NonNull TextView homeHeaderSearchTxt, @NonNull TextView homeHeaderSearchTxt2,
            @NonNull LinearLayout homeJtjcBtn, @NonNull LinearLayout homeMorePPLayout,
            @NonNull SubmitTextView homeNoLoginBtn, @NonNull FrameLayout homeNoLoginLayout,
            @NonNull View homeStatusView, @NonNull ImageView homeToTopPic, @NonNull ShopFilterView homeTopFilterView,
            @NonNull ConstraintLayout homeTopSearchLayout, @NonNull LinearLayout homeTopSearchRootLayout,
            @NonNull Banner homeZcBanner) {
        // Plain assignment in parameter order. The order must match the argument list in bind,
        // because many parameters share a type (seven ImageView and five LinearLayout), so a swap
        // would still compile and bind the wrong view to a field.
        this.rootView = rootView;
        this.cRecyclerView = cRecyclerView;
        this.cRefreshLayout = cRefreshLayout;
        this.homeCSLayout = homeCSLayout;
        this.homeEmpe3Btn = homeEmpe3Btn;
        this.homeFirstView = homeFirstView;
        this.homeHeaderBanner = homeHeaderBanner;
        this.homeHeaderBannerIndicator = homeHeaderBannerIndicator;
        this.homeHeaderClassifyRv = homeHeaderClassifyRv;
        this.homeHeaderMsgCountTxt = homeHeaderMsgCountTxt;
        this.homeHeaderMsgLayout = homeHeaderMsgLayout;
        this.homeHeaderPic1Txt1 = homeHeaderPic1Txt1;
        this.homeHeaderPic1Txt2 = homeHeaderPic1Txt2;
        this.homeHeaderRecBrandRV = homeHeaderRecBrandRV;
        this.homeHeaderScanLayout = homeHeaderScanLayout;
        this.homeHeaderScheme1 = homeHeaderScheme1;
        this.homeHeaderScheme2 = homeHeaderScheme2;
        this.homeHeaderScheme3 = homeHeaderScheme3;
        this.homeHeaderScheme4 = homeHeaderScheme4;
        this.homeHeaderSeachLayout = homeHeaderSeachLayout;
        this.homeHeaderSearchBtn = homeHeaderSearchBtn;
        this.homeHeaderSearchBtn2 = homeHeaderSearchBtn2;
        this.homeHeaderSearchEdit = homeHeaderSearchEdit;
        this.homeHeaderSearchEdit2 = homeHeaderSearchEdit2;
        this.homeHeaderSearchTxt = homeHeaderSearchTxt;
        this.homeHeaderSearchTxt2 = homeHeaderSearchTxt2;
        this.homeJtjcBtn = homeJtjcBtn;
        this.homeMorePPLayout = homeMorePPLayout;
        this.homeNoLoginBtn = homeNoLoginBtn;
        this.homeNoLoginLayout = homeNoLoginLayout;
        this.homeStatusView = homeStatusView;
        this.homeToTopPic = homeToTopPic;
        this.homeTopFilterView = homeTopFilterView;
        this.homeTopSearchLayout = homeTopSearchLayout;
        this.homeTopSearchRootLayout = homeTopSearchRootLayout;
        this.homeZcBanner = homeZcBanner;
    }

    /**
     * Returns the same FrameLayout that was passed to bind, which is the outermost view of the
     * layout; every field was found by searching under it.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. As a result, the root's layout_ attributes
     * are not resolved against any container until the caller adds the root somewhere.
     */
    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater only uses it to build layout parameters for the root.
     * Attaching happens here through addView when attachToParent is true, and that case requires a
     * non-null parent.
     */
    @NonNull
    public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than parent. bind
        // needs that root because it casts it to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentNewHomeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out and its id is reported.
        int id;
        // id is assigned before each lookup, so at a break it holds exactly the id that failed.
        // The code after this block runs only through a break, because the block's normal end is a
        // return.
        missingId: {
            id = R.id.cRecyclerView;
            RecyclerView cRecyclerView = rootView.findViewById(id);
            if (cRecyclerView == null) {
                break missingId;
            }

            id = R.id.cRefreshLayout;
            SwipeRefreshLayout cRefreshLayout = rootView.findViewById(id);
            if (cRefreshLayout == null) {
                break missingId;
            }

            id = R.id.home_CSLayout;
            ConsecutiveScrollerLayout homeCSLayout = rootView.findViewById(id);
            if (homeCSLayout == null) {
                break missingId;
            }

            id = R.id.home_empe3Btn;
            LinearLayout homeEmpe3Btn = rootView.findViewById(id);
            if (homeEmpe3Btn == null) {
                break missingId;
            }

            id = R.id.home_firstView;
            FrameLayout homeFirstView = rootView.findViewById(id);
            if (homeFirstView == null) {
                break missingId;
            }

            // Example: if home_headerBanner is absent, the five views before it were found and are
            // discarded, id equals R.id.home_headerBanner at the break, and no later id is
            // searched.
            id = R.id.home_headerBanner;
            Banner homeHeaderBanner = rootView.findViewById(id);
            if (homeHeaderBanner == null) {
                break missingId;
            }

            id = R.id.home_headerBannerIndicator;
            CircleIndicator homeHeaderBannerIndicator = rootView.findViewById(id);
            if (homeHeaderBannerIndicator == null) {
                break missingId;
            }

            id = R.id.home_headerClassifyRv;
            RecyclerView homeHeaderClassifyRv = rootView.findViewById(id);
            if (homeHeaderClassifyRv == null) {
                break missingId;
            }

            id = R.id.home_headerMsgCountTxt;
            SuperTextView homeHeaderMsgCountTxt = rootView.findViewById(id);
            if (homeHeaderMsgCountTxt == null) {
                break missingId;
            }

            id = R.id.home_headerMsgLayout;
            FrameLayout homeHeaderMsgLayout = rootView.findViewById(id);
            if (homeHeaderMsgLayout == null) {
                break missingId;
            }

            id = R.id.home_headerPic1_txt1;
            ImageView homeHeaderPic1Txt1 = rootView.findViewById(id);
            if (homeHeaderPic1Txt1 == null) {
                break missingId;
            }

            id = R.id.home_headerPic1_txt2;
            ImageView homeHeaderPic1Txt2 = rootView.findViewById(id);
            if (homeHeaderPic1Txt2 == null) {
                break missingId;
            }

            id = R.id.home_headerRec_brandRV;
            // findViewById returns the found view cast to the declared type. A view of another
            // class under this id therefore throws ClassCastException here instead of reaching the
            // missing-view path.
            AutoScrollRecyclerView homeHeaderRecBrandRV = rootView.findViewById(id);
            if (homeHeaderRecBrandRV == null) {
                break missingId;
            }

            id = R.id.home_headerScanLayout;
            LinearLayout homeHeaderScanLayout = rootView.findViewById(id);
            if (homeHeaderScanLayout == null) {
                break missingId;
            }

            id = R.id.home_headerScheme1;
            ImageView homeHeaderScheme1 = rootView.findViewById(id);
            if (homeHeaderScheme1 == null) {
                break missingId;
            }

            id = R.id.home_headerScheme2;
            ImageView homeHeaderScheme2 = rootView.findViewById(id);
            if (homeHeaderScheme2 == null) {
                break missingId;
            }

            id = R.id.home_headerScheme3;
            ImageView homeHeaderScheme3 = rootView.findViewById(id);
            if (homeHeaderScheme3 == null) {
                break missingId;
            }

            id = R.id.home_headerScheme4;
            ImageView homeHeaderScheme4 = rootView.findViewById(id);
            if (homeHeaderScheme4 == null) {
                break missingId;
            }

            id = R.id.home_headerSeachLayout;
            ConstraintLayout homeHeaderSeachLayout = rootView.findViewById(id);
            if (homeHeaderSeachLayout == null) {
                break missingId;
            }

            id = R.id.home_headerSearchBtn;
            SubmitTextView homeHeaderSearchBtn = rootView.findViewById(id);
            if (homeHeaderSearchBtn == null) {
                break missingId;
            }

            id = R.id.home_headerSearchBtn2;
            SubmitTextView homeHeaderSearchBtn2 = rootView.findViewById(id);
            if (homeHeaderSearchBtn2 == null) {
                break missingId;
            }

            id = R.id.home_headerSearchEdit;
            EditText homeHeaderSearchEdit = rootView.findViewById(id);
            if (homeHeaderSearchEdit == null) {
                break missingId;
            }

            id = R.id.home_headerSearchEdit2;
            EditText homeHeaderSearchEdit2 = rootView.findViewById(id);
            if (homeHeaderSearchEdit2 == null) {
                break missingId;
            }

            id = R.id.home_headerSearchTxt;
            TextView homeHeaderSearchTxt = rootView.findViewById(id);
            if (homeHeaderSearchTxt == null) {
                break missingId;
            }

            id = R.id.home_headerSearchTxt2;
            TextView homeHeaderSearchTxt2 = rootView.findViewById(id);
            if (homeHeaderSearchTxt2 == null) {
                break missingId;
            }

            id = R.id.home_jtjcBtn;
            LinearLayout homeJtjcBtn = rootView.findViewById(id);
            if (homeJtjcBtn == null) {
                break missingId;
            }

            id = R.id.home_morePPLayout;
            LinearLayout homeMorePPLayout = rootView.findViewById(id);
            if (homeMorePPLayout == null) {
                break missingId;
            }

            id = R.id.home_noLoginBtn;
            SubmitTextView homeNoLoginBtn = rootView.findViewById(id);
            if (homeNoLoginBtn == null) {
                break missingId;
            }

            id = R.id.home_noLoginLayout;
            FrameLayout homeNoLoginLayout = rootView.findViewById(id);
            if (homeNoLoginLayout == null) {
                break missingId;
            }

            id = R.id.home_statusView;
            // Because the local is a View, this lookup accepts any view class.
            View homeStatusView = rootView.findViewById(id);
            if (homeStatusView == null) {
                break missingId;
            }

            id = R.id.home_toTopPic;
            ImageView homeToTopPic = rootView.findViewById(id);
            if (homeToTopPic == null) {
                break missingId;
            }

            id = R.id.home_topFilterView;
            ShopFilterView homeTopFilterView = rootView.findViewById(id);
            if (homeTopFilterView == null) {
                break missingId;
            }

            id = R.id.home_topSearchLayout;
            ConstraintLayout homeTopSearchLayout = rootView.findViewById(id);
            if (homeTopSearchLayout == null) {
                break missingId;
            }

            id = R.id.home_topSearchRootLayout;
            LinearLayout homeTopSearchRootLayout = rootView.findViewById(id);
            if (homeTopSearchRootLayout == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means every id was found, so the
            // constructor receives only non-null views.
            id = R.id.home_zcBanner;
            Banner homeZcBanner = rootView.findViewById(id);
            if (homeZcBanner == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so its class is checked only here, after all
            // thirty-five lookups have passed; a root of another class throws ClassCastException.
            return new FragmentNewHomeBinding((FrameLayout) rootView, cRecyclerView, cRefreshLayout,
                    homeCSLayout, homeEmpe3Btn, homeFirstView, homeHeaderBanner,
                    homeHeaderBannerIndicator, homeHeaderClassifyRv, homeHeaderMsgCountTxt,
                    homeHeaderMsgLayout, homeHeaderPic1Txt1, homeHeaderPic1Txt2, homeHeaderRecBrandRV,
                    homeHeaderScanLayout, homeHeaderScheme1, homeHeaderScheme2, homeHeaderScheme3,
                    homeHeaderScheme4, homeHeaderSeachLayout, homeHeaderSearchBtn, homeHeaderSearchBtn2,
                    homeHeaderSearchEdit, homeHeaderSearchEdit2, homeHeaderSearchTxt, homeHeaderSearchTxt2,
                    homeJtjcBtn, homeMorePPLayout, homeNoLoginBtn, homeNoLoginLayout,
                    homeStatusView, homeToTopPic, homeTopFilterView, homeTopSearchLayout,
                    homeTopSearchRootLayout, homeZcBanner);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name of
        // the form package:id/entry, so a missing banner yields a message ending in
        // id/home_zcBanner.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind or inflate never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
