/*
 * Shows judgement documents for one case ID and shares a summary of them to WeChat. The case ID
 * comes from the launching Intent, and the load request starts in initViews, with initData left
 * empty. getJudgement fills the list, or an empty state appears for no data or errors. Sharing
 * checks for WeChat, asks the presenter for a URL, and getShareUrl opens an action sheet whose
 * options build the message from the first document and the case ID.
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
import com.velletix.searche.searchenterprise.data.bean.JudgmentDesBean;
import com.velletix.searche.searchenterprise.data.enums.SharePageType;
import com.velletix.searche.searchenterprise.mvp.contract.JudgementDetailsActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.JudgementDetailsActivityPresenter;
import com.velletix.searche.searchenterprise.ui.adapter.JudgementAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.widget.ActionSheetDialog;
import com.velletix.xy_thirdparties.XyShare;

import java.util.ArrayList;
import java.util.List;

public class JudgementActivity extends BaseMvpActivity implements View.OnClickListener, JudgementDetailsActivityContract.View {

    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.dishonest_person_list)
    RecyclerView dishonestPersonListView;
    @BindView(R.id.loading_ayout)
    LoadingLayout loadingLayout;

    private JudgementAdapter judgementAdapter;

    /**
     * Empty by default so the request and the share query string never hold null.
     */
    private String caseId = "";
    /**
     * Documents from the last non-empty load; sharing reads only the first one.
     */
    private List<JudgmentDesBean> listData = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return createDetailsPresenter();
    }

    protected JudgementDetailsActivityPresenter createDetailsPresenter() {
        return new JudgementDetailsActivityPresenter();
    }

    @Override
    protected int getLayoutId2() {
        // Reuses the dishonest-person layout, so the list view is bound through that layout's list
        // id.
        return R.layout.activity_dishonest_person_layout;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing CASE_ID extra becomes an empty string.
        caseId = intent.getStringExtra("CASE_ID") == null ? "" : intent.getStringExtra("CASE_ID");
    }

    /**
     * The request is issued before initDishonestPersonList creates the adapter, so getJudgement
     * relies on its result arriving after this method has finished.
     */
    @Override
    protected void initViews() {
        loadingLayout.showContent();
        setToolBarTitle("判决文书");

        ((JudgementDetailsActivityPresenter) presenter).getJudgement(caseId, 1);

        toolbarRightImage.setImageResource(R.drawable.ico_share);
        initDishonestPersonList();
    }

    /**
     * Empty because the judgement request is already made in initViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    private void initDishonestPersonList() {
        judgementAdapter = new JudgementAdapter(this);
        dishonestPersonListView.setLayoutManager(new LinearLayoutManager(this));
        dishonestPersonListView.setAdapter(judgementAdapter);
    }

    @Override
    public void getJudgement(List<JudgmentDesBean>  listData) {
        // Null and empty results both show the empty state.
        if (listData != null && listData.size() > 0) {
            loadingLayout.showContent();
            // The old list is cleared, then the field refers to the delivered list, which the
            // adapter and handleShareData both read.
            this.listData.clear();
            this.listData = listData;
            judgementAdapter.refreshList(this.listData);
        } else {
            showEmpty();
        }
    }

    private void showEmpty() {
        loadingLayout.showEmpty();
        loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        loadingLayout.setEmptyText("详情为空");
    }


    @Override
    @OnClick({R.id.toolbar_right_image})
    public void onClick(View view) {
        // WeChat is checked before the presenter is asked for a share URL.
        if (view.getId() == R.id.toolbar_right_image) {
            if (!XyShare.isWeixinAvilible(this)) {
                ToastUtils.showShort(R.string.share_app_not_install);
                return;
            }

            ((JudgementDetailsActivityPresenter) presenter).shareAction(SharePageType.JUDGEMENT.getKey());
        }
    }

    @Override
    public void getShareUrl(String data) {
        // A null or empty URL ends sharing with a toast.
        if ("".equals(data) || data == null) {
            ToastUtils.showShort(getString(R.string.share_url_error));
            return;
        }
        showActionSheetDialog(data);
    }

    @Override
    public void showError(String msg) {
        // Errors appear in the empty-state view with the given message.
        loadingLayout.showEmpty();
        loadingLayout.setEmptyImage(R.drawable.ico_no_information);
        loadingLayout.setEmptyText(msg);
    }

    private void showActionSheetDialog(String shareUrl) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        // Both options pass the same URL and differ only in the type string.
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
            // Only the first document is used; a null element gives an empty title and content.
            JudgmentDesBean bean = listData.get(0);
            String title = bean == null ? "" : getString(R.string.share_content_judgment_title_text,
                    StringUtils.getValues(bean.getCase_name()));
            // Content combines the case number and publish time; the title uses the case name.
            String content = bean == null ? "" : getString(R.string.share_content_judgment_content_text,
                    StringUtils.getValues(bean.getCase_no()), StringUtils.getValues(bean.getPublic_time()));
            // Type strings other than the two from the action sheet share nothing.
            switch (type) {
                case "weChat":
                    // The case ID is appended as a query parameter: shareUrl S with case ID 9
                    // gives S?case_id=9.
                    XyShare.weChat(this, shareUrl + "?case_id=" + caseId, title, content, "");
                    break;
                case "circleOfFriends":
                    XyShare.weChatCircle(this, shareUrl + "?case_id=" + caseId, title, content, "");
                    break;
            }
        } else {
            ToastUtils.showShort(getString(R.string.share_content_empty_text));
        }
    }
}
