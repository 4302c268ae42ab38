/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id
 * in source, writes it into the fragment's fields, and gives ten clickable views listeners that
 * forward to target.onClick. Those ten views are also kept in this object so that unbind can
 * detach their listeners. unbind clears the fragment fields and the listeners and works only once;
 * a second call throws. The constructor is marked @UiThread and expects the layout to be inflated
 * already.
 */
package com.velletix.searche.searchenterprise.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.widget.BaseScRecyClerView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as cleared.
     */
    private HomeFragment target;

    /**
     * Clickable views are kept here only so that unbind can remove their listeners; views that are
     * fields but not clickable are not stored.
     */
    private View viewToolbarSearchBox;
    private View viewMine;
    private View viewToolbarSearchBoxTwo;
    private View viewBusinessEnquiry;
    private View viewIfThePerson;
    private View viewDishonestPerson;
    private View viewJudgmentDocument;
    private View viewIntellectualPropertyRight;
    private View viewTrademark;
    private View viewTaxArrears;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.home_refresh_layout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);

        target.mScrollView = Utils.findRequiredViewAsType(source,
                R.id.home_scroll_view, "field 'mScrollView'",
                NestedScrollView.class);

        target.mToolbarSearchLayout = Utils.findRequiredViewAsType(source,
                R.id.home_toolbar_search_layout, "field 'mToolbarSearchLayout'",
                RelativeLayout.class);

        // A view that is both a field and a click target is first found as a plain View and then
        // cast, so the same reference can receive the listener below.
        View view = Utils.
                findRequiredView(source, R.id.home_toolbar_search_box, "field 'mToolbarSearchBox' and method 'onClick'");

        target.mToolbarSearchBox = Utils.
                castView(view, R.id.home_toolbar_search_box,
                "field 'mToolbarSearchBox'", TextView.class);

        viewToolbarSearchBox = view;
        // Butter Knife's debouncing listener filters out rapid repeated clicks; the clicked view
        // goes to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.
                findRequiredView(source, R.id.home_mine, "field 'mine' and method 'onClick'");

        target.mine = Utils.
                castView(view, R.id.home_mine,
                        "field 'mine'", ImageView.class);

        viewMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.
                findRequiredView(source, R.id.home_toolbar_search_box_two,
                "field 'mToolbarSearchBoxTwo' and method 'onClick'");
        target.mToolbarSearchBoxTwo = Utils.
                castView(view, R.id.home_toolbar_search_box_two, "field 'mToolbarSearchBoxTwo'",
                TextView.class);

        viewToolbarSearchBoxTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Several bound views are clickable in the fragment's layout but get no listener here, so
        // only the fields are set.
        target.mBgImageView = Utils.
                findRequiredViewAsType(source,
                R.id.home_header_bg_image, "field 'mBgImageView'",
                ImageView.class);

        target.menterprisesTitle = Utils.
                findRequiredViewAsType(source, R.id.home_new_warehousing_enterprises_title,
                "field 'menterprisesTitle'", TextView.class);

        target.mMenterprisesListView = Utils.
                findRequiredViewAsType(source, R.id.home_new_warehousing_enterprises_list,
                "field 'mMenterprisesListView'",
                RecyclerView.class);

        target.mBanner = Utils.
                findRequiredViewAsType(source, R.id.home_advertisement_banner,
                "field 'mBanner'", ConvenientBanner.class);

        target.mNewsListView = Utils.
                findRequiredViewAsType(source, R.id.home_industry_news_list,
                "field 'mNewsListView'", BaseScRecyClerView.class);


        // From here on, the views are click targets only: the fragment keeps no field for them,
        // and they are found just to attach onClick.
        view = Utils.
                findRequiredView(source, R.id.home_business_enquiry, "method 'onClick'");
        viewBusinessEnquiry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.
                findRequiredView(source, R.id.home_if_the_person, "method 'onClick'");
        viewIfThePerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.
                findRequiredView(source, R.id.home_dishonest_person, "method 'onClick'");
        viewDishonestPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.
                findRequiredView(source, R.id.home_judgment_document, "method 'onClick'");
        viewJudgmentDocument = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }

        });

        view = Utils.
                findRequiredView(source, R.id.home_intellectual_property_right, "method 'onClick'");
        viewIntellectualPropertyRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.
                findRequiredView(source, R.id.home_trademark, "method 'onClick'");
        viewTrademark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.
                findRequiredView(source, R.id.home_tax_arrears, "method 'onClick'");
        viewTaxArrears = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Must be called at most once; the fragment's view fields are null afterward, so code that
     * touches them after unbind will fail.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the null check above also catches a repeat
        // call made partway through.
        this.target = null;

        target.mRefreshLayout = null;
        target.mScrollView = null;
        target.mToolbarSearchLayout = null;
        target.mToolbarSearchBox = null;
        target.mine = null;
        target.mToolbarSearchBoxTwo = null;
        target.mBgImageView = null;
        target.menterprisesTitle = null;
        target.mMenterprisesListView = null;
        target.mBanner = null;
        target.mNewsListView = null;

        // Detaching each listener drops its reference to the fragment held through the captured
        // target, before the view reference itself is released.
        viewToolbarSearchBox.setOnClickListener(null);
        viewToolbarSearchBox = null;
        viewMine.setOnClickListener(null);
        viewMine = null;
        viewToolbarSearchBoxTwo.setOnClickListener(null);
        viewToolbarSearchBoxTwo = null;
        viewBusinessEnquiry.setOnClickListener(null);
        viewBusinessEnquiry = null;
        viewIfThePerson.setOnClickListener(null);
        viewIfThePerson = null;
        viewDishonestPerson.setOnClickListener(null);
        viewDishonestPerson = null;
        viewJudgmentDocument.setOnClickListener(null);
        viewJudgmentDocument = null;
        viewIntellectualPropertyRight.setOnClickListener(null);
        viewIntellectualPropertyRight = null;
        viewTrademark.setOnClickListener(null);
        viewTrademark = null;
        viewTaxArrears.setOnClickListener(null);
        viewTaxArrears = null;

    }
}
