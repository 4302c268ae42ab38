/*
 * Shows the dishonest-person records for one service GID in a list and lets the user share them to
 * WeChat. handleIntent stores the GID from the launching Intent, and initData asks the presenter
 * for page 1. The presenter answers through getDishonestPerson or showError, which switch the
 * LoadingLayout between the list and an empty state. Sharing is a chain: the toolbar icon checks
 * that WeChat is installed and asks the presenter for a share URL, getShareUrl opens an action
 * sheet, and the chosen option builds title and text from the first loaded record.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StringUtils;
import com.basic.baselibs.utils.ToastUtils;
import com.basic.baselibs.widget.LoadingLayout;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.DishonestDesBean;
import com.velletix.searche.searchenterprise.data.enums.SharePageType;
import com.velletix.searche.searchenterprise.mvp.contract.DishonestPersonDetailsActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.DishonestPersonDetailsActivityPresenter;
import com.velletix.searche.searchenterprise.ui.adapter.DishonestPersonAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.widget.ActionSheetDialog;
import com.velletix.xy_thirdparties.XyShare;

import java.util.ArrayList;
import java.util.List;

public class DishonestPersonActivity extends BaseMvpActivity implements View.OnClickListener, DishonestPersonDetailsActivityContract.View {
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.dishonest_person_list)
    RecyclerView dishonestPersonListView;
    @BindView(R.id.loading_ayout)
    LoadingLayout loadingLayout;

    private DishonestPersonAdapter dishonestPersonAdapter;

    /**
     * Empty rather than null so the load request and the share URL concatenation never see null;
     * filled by handleIntent.
     */
    private String serviceGId = "";
    /**
     * Records from the last successful load; handleShareData reads only the first element, so
     * sharing before data arrives ends in the empty-content toast.
     */
    private List<DishonestDesBean> listData = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return createDetailsPresenter();
    }

    /**
     * Protected so a subclass can supply another presenter; the casts in initData and onClick
     * assume it returns this presenter type or a subtype.
     */
    protected DishonestPersonDetailsActivityPresenter createDetailsPresenter() {
        return new DishonestPersonDetailsActivityPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_dishonest_person_layout;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra becomes an empty string, keeping serviceGId non-null for the request and
        // the share URL.
        serviceGId = intent.getStringExtra("SERVICE_GID") == null ? "" :
                intent.getStringExtra("SERVICE_GID");
    }

    @Override
    protected void initViews() {
        loadingLayout.showContent();
        setToolBarTitle("失信人信息");
        toolbarRightImage.setImageResource(R.drawable.ico_share);
        initDishonestPersonList();
    }

    @Override
    protected void initListeners() {

    }

    private void initDishonestPersonList() {
        dishonestPersonAdapter = new DishonestPersonAdapter(this);
        dishonestPersonListView.setLayoutManager(new LinearLayoutManager(this));
        dishonestPersonListView.setAdapter(dishonestPersonAdapter);
    }

    @Override
    protected void initData() {
        ((DishonestPersonDetailsActivityPresenter) presenter).getDishonestPerson(serviceGId, 1);
    }

    @Override
    public void getDishonestPerson(List<DishonestDesBean>  listData) {
        // A null or empty result is treated as no data and shows the empty state instead of the
        // list.
        if (listData != null && listData.size() > 0) {
            loadingLayout.showContent();
            // The old list is emptied, then the field is pointed at the delivered list itself, so
            // the adapter and later sharing both read the caller's list object.
            this.listData.clear();
            this.listData = listData;
            dishonestPersonAdapter.refreshList(this.listData);
        } else {
            showEmpty();
        }
    }

    @OnClick({R.id.toolbar_right_image})
    @Override
    public void onClick(View view) {
        // WeChat availability is checked before the presenter is asked for a share URL, so a
        // missing app only shows a toast.
        if (view.getId() == R.id.toolbar_right_image) {
            if (!XyShare.isWeixinAvilible(this)) {
                ToastUtils.showShort(R.string.share_app_not_install);
                return;
            }

            ((DishonestPersonDetailsActivityPresenter) presenter).shareAction(SharePageType.DISHONEST.getKey());
        }
    }

    private void showEmpty() {
        loadingLayout.showEmpty();
        loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        loadingLayout.setEmptyText("详情为空");
    }

    @Override
    public void getShareUrl(String data) {

        // A null or empty URL stops the share flow with a toast; only a non-empty URL opens the
        // action sheet.
        if ("".equals(data) || data == null) {
            ToastUtils.showShort(getString(R.string.share_url_error));
            return;
        }
        showActionSheetDialog(data);
    }

    @Override
    public void showError(String msg) {
        // Errors reuse the empty-state view, showing the given message instead of the fixed empty
        // text.
        loadingLayout.showEmpty();
        loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        loadingLayout.setEmptyText(msg);
    }

    private void showActionSheetDialog(String shareUrl) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        // Both sheet options pass the same URL; only the type string differs, and handleShareData
        // switches on it.
        dialog.setActionListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void weChat() {
                handleShareData("weChat", shareUrl);
            }

            @Override
            public void circleOfFriends() {
                handleShareData("circleOfFriends", shareUrl);
            }
        });
        dialog.show();
    }

    private void handleShareData(String type, String shareUrl) {
        if (listData != null && listData.size() > 0) {
            // Only the first record feeds the share text; a null first element gives an empty
            // title and content instead of an exception.
            DishonestDesBean bean = listData.get(0);
            String title = bean == null ? "" : getString(R.string.share_content_dishonestperson_title_text,
                    StringUtils.getValues(bean.getExecutor_name()));
            String content = bean == null ? "" : getString(R.string.share_content_dishonestperson_content_text,
                    StringUtils.getValues(bean.getExecutor_id()), StringUtils.getValues(bean.getCase_no()),
                    StringUtils.getValues(bean.getRegister_time()));
            // Type strings other than the two passed by the action sheet match no case and share
            // nothing.
            switch (type) {
                case "weChat":
                    // The GID is appended as a query parameter: shareUrl S with GID 42 gives
                    // S?service_gid=42.
                    XyShare.weChat(this, shareUrl + "?service_gid=" + serviceGId, title, content, "");
                    break;
                case "circleOfFriends":
                    XyShare.weChatCircle(this, shareUrl + "?service_gid=" + serviceGId, title, content, "");
                    break;
            }
        } else {
            ToastUtils.showShort(getString(R.string.share_content_empty_text));
        }
    }
}
