/*
 * Lists the executed-person records for one service GID and shares a summary of them to WeChat.
 * The GID comes from the launching Intent, initData requests page 1, and the presenter's answer
 * arrives in getExecutor or showError, which toggle the LoadingLayout between the list and an
 * empty state. The share icon first checks for WeChat, then asks the presenter for a URL.
 * getShareUrl opens an action sheet whose options build the message from the first record and the
 * stored GID.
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
import com.velletix.searche.searchenterprise.mvp.contract.ExecutorDetailsActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.ExecutorDetailsActivityPresenter;
import com.velletix.searche.searchenterprise.ui.adapter.ExecutorAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.widget.ActionSheetDialog;
import com.velletix.xy_thirdparties.XyShare;

import java.util.ArrayList;
import java.util.List;

public class ExecutorActivity extends BaseMvpActivity implements View.OnClickListener, ExecutorDetailsActivityContract.View {
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.executor_list)
    RecyclerView excutorListView;
    @BindView(R.id.loading_ayout)
    LoadingLayout loadingLayout;

    private ExecutorAdapter executorAdapter;

    /**
     * Defaults to empty so the request and the share query string never hold null; set in
     * handleIntent.
     */
    private String serviceGID = "";
    /**
     * Holds the rows of the last non-empty load; only its first row is read when sharing.
     */
    private List<DishonestDesBean> listData = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return createDetailsPresenter();
    }

    /**
     * Overridable factory; initData and onClick cast the presenter to this type, so an override
     * must return it or a subtype.
     */
    protected ExecutorDetailsActivityPresenter createDetailsPresenter() {
        return new ExecutorDetailsActivityPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_executor_layout;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A null extra is stored as an empty string.
        serviceGID = intent.getStringExtra("SERVICE_GID") == null ? "" :
                intent.getStringExtra("SERVICE_GID");
    }

    @Override
    protected void initViews() {
        setToolBarTitle("被执行人信息");
        toolbarRightImage.setImageResource(R.drawable.ico_share);
        loadingLayout.showContent();
        initExecutor();
    }

    @Override
    protected void initListeners() {

    }

    private void initExecutor() {
        executorAdapter = new ExecutorAdapter(this);
        excutorListView.setLayoutManager(new LinearLayoutManager(this));
        excutorListView.setAdapter(executorAdapter);
    }

    /**
     * Requests only page 1 for the stored GID; nothing here requests later pages.
     */
    @Override
    protected void initData() {
        ((ExecutorDetailsActivityPresenter) presenter).getExecutor(serviceGID, 1);
    }

    @Override
    public void getExecutor(List<DishonestDesBean> listData) {
        // Null and empty results both fall through to the empty state.
        if (listData != null && listData.size() > 0) {
            loadingLayout.showContent();
            // The previous list is cleared and the field then refers to the delivered list, which
            // the adapter and handleShareData share.
            this.listData.clear();
            this.listData = listData;
            executorAdapter.refreshList(this.listData);
        } else {
            showEmpty();
        }
    }

    @Override
    public void getShareUrl(String data) {
        // Without a usable URL the flow ends with a toast and no dialog.
        if ("".equals(data) || data == null) {
            ToastUtils.showShort(getString(R.string.share_url_error));
            return;
        }
        showActionSheetDialog(data);
    }

    @Override
    public void showError(String msg) {
        // The error message is shown in the empty-state slot.
        loadingLayout.showEmpty();
        loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        loadingLayout.setEmptyText(msg);
    }

    private void showActionSheetDialog(String shareUrl) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        // Both options carry the same URL; handleShareData tells them apart by the type string.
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
            // Share text uses the first row only; a null row yields empty title and content.
            DishonestDesBean bean = listData.get(0);
            String title = bean == null ? "" : getString(R.string.share_content_executor_title_text,
                    StringUtils.getValues(bean.getExecutor_name()));
            // Unlike the dishonest-person share, the content carries only the case number and
            // register time.
            String content = bean == null ? "" : getString(R.string.share_content_executor_content_text,
                    StringUtils.getValues(bean.getCase_no()), StringUtils.getValues(bean.getRegister_time()));
            switch (type) {
                case "weChat":
                    // For shareUrl S and GID 7 the link is S?service_gid=7.
                    XyShare.weChat(this, shareUrl + "?service_gid=" + serviceGID, title, content, "");
                    break;
                case "circleOfFriends":
                    XyShare.weChatCircle(this, shareUrl + "?service_gid=" + serviceGID, title, content, "");
                    break;

            }
        } else {
            ToastUtils.showShort(getString(R.string.share_content_empty_text));
        }
    }

    private void showEmpty() {
        loadingLayout.showEmpty();
        loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        loadingLayout.setEmptyText("详情为空");
    }

    @OnClick({R.id.toolbar_right_image})
    @Override
    public void onClick(View view) {
        // WeChat is checked before the presenter is asked for a URL; without it only a toast
        // appears.
        if (view.getId() == R.id.toolbar_right_image) {
            if (!XyShare.isWeixinAvilible(this)) {
                ToastUtils.showShort(R.string.share_app_not_install);
                return;
            }

            ((ExecutorDetailsActivityPresenter) presenter).shareAction(SharePageType.EXECUTED.getKey());
        }
    }
}
