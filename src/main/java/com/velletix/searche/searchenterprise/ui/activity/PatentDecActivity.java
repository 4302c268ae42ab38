/*
 * Shows the detail page of one patent and lets the user share it. The patent id arrives in the
 * PATENT_ID intent extra, and initListeners passes it to the presenter. The presenter calls back
 * getPatentDecData with the record, which fills the text fields and the optional abstract image.
 * Tapping the toolbar share icon asks the presenter for a share URL; getShareUrl receives it and
 * opens an action sheet. The chosen channel then builds a title and body from the stored record
 * and the joined applicant and IPC strings, so sharing needs getPatentDecData to have run first
 * with a non-null record.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.glide.GlideApp;
import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StringUtils;
import com.basic.baselibs.utils.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.PatentSearchListBean;
import com.velletix.searche.searchenterprise.data.enums.SharePageType;
import com.velletix.searche.searchenterprise.mvp.contract.PatentDecActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.PatentDecActivityPresenter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.widget.ActionSheetDialog;
import com.velletix.xy_thirdparties.XyShare;

public class PatentDecActivity extends BaseMvpActivity implements View.OnClickListener, PatentDecActivityContract.View {
    @BindView(R.id.patent_dec_name_values)
    TextView patentName;
    @BindView(R.id.patent_dec_code_values)
    TextView applyCode;
    @BindView(R.id.patent_dec_day_values)
    TextView applyDay;
    @BindView(R.id.patent_dec_apply_public_no_values)
    TextView applyPublicNo;
    @BindView(R.id.patent_dec_apply_public_time_values)
    TextView applyPublicTime;
    @BindView(R.id.patent_dec_applyer_values)
    TextView applyer;
    @BindView(R.id.patent_dec_inventer_values)
    TextView inventer;
    @BindView(R.id.patent_dec_ipc_no_values)
    TextView icpNo;
    @BindView(R.id.patent_dec_agency_values)
    TextView agency;
    @BindView(R.id.patent_dec_agent_values)
    TextView agent;
    @BindView(R.id.patent_dec_abstracts_values)
    TextView abstracts;
    @BindView(R.id.patent_dec_abstract_photo_values)
    ImageView abstractPhoto;
    @BindView(R.id.patent_dec_abstract_photo)
    TextView patentDecAbstractTitle;
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;

    /**
     * Applicants joined with full-width commas. It is built in getPatentDecData and reused for the
     * share body, so it stays null until a non-null record arrives.
     */
    private StringBuilder applyPeopleValues;
    /**
     * Patent id from the intent. It is sent to the presenter for loading and appended to the share
     * link as patent_id.
     */
    private String patentId;
    /**
     * Last non-null record from the presenter; handleShareData refuses to share while it is null.
     */
    private PatentSearchListBean.ListBean data;
    /**
     * IPC numbers joined the same way as applyPeopleValues and reused for the share body.
     */
    private StringBuilder ipcValues;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_patent_dec_layout;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Null if the extra is missing; the value is passed on unchanged to the presenter request
        // and the share link.
        patentId = intent.getStringExtra("PATENT_ID");
    }

    @Override
    protected void initViews() {
        setToolBarTitle("专利详情");
        toolbarRightImage.setImageResource(R.drawable.ico_share);
    }

    @Override
    protected void initData() {
        // Routes clicks on the share icon to onClick below.
        toolbarRightImage.setOnClickListener(this);
    }

    /**
     * Starts the detail request here, not any listener wiring. The cast assumes createPresenter
     * returned a PatentDecActivityPresenter.
     */
    @Override
    protected void initListeners() {
        ((PatentDecActivityPresenter) presenter).getPatentDecData(patentId);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Overridable factory used by createPresenter. The casts in initListeners and onClick need it
     * to return a PatentDecActivityPresenter or a subclass.
     */
    protected PatentDecActivityPresenter newPresenter() {
        return new PatentDecActivityPresenter();
    }

    @Override
    public void getPatentDecData(PatentSearchListBean.ListBean t) {
        // A null record hides the abstract image and its title and leaves every other field as
        // laid out. The data field keeps any earlier record.
        if (t == null) {
            abstractPhoto.setVisibility(View.GONE);
            patentDecAbstractTitle.setVisibility(View.GONE);
            return;
        }
        data = t;

        patentName.setText(StringUtils.getValues(t.getName()));
        applyCode.setText(StringUtils.getValues(t.getApply_no()));
        applyDay.setText(StringUtils.getValues(t.getApply_time()));
        applyPublicNo.setText(StringUtils.getValues(t.getPublic_no()));
        applyPublicTime.setText(StringUtils.getValues(t.getPublic_time()));
        // Each list below is joined in order with a full-width comma between items and none after
        // the last, so [A, B, C] gives A，B，C. A null or empty list gives an empty string.
        applyPeopleValues = new StringBuilder();

        if (t.getApplyer() != null) {
            for (int i = 0; i < t.getApplyer().size(); i++) {
                if (i == t.getApplyer().size() - 1) {
                    applyPeopleValues.append(t.getApplyer().get(i));
                } else {
                    applyPeopleValues.append(t.getApplyer().get(i) + "，");
                }
            }
        }

        applyer.setText(StringUtils.getValues(applyPeopleValues.toString()));
        StringBuilder inventerValues = new StringBuilder();

        if (t.getInventer() != null) {
            for (int i = 0; i < t.getInventer().size(); i++) {
                if (i == t.getInventer().size() - 1) {
                    inventerValues.append(t.getInventer().get(i));
                } else {
                    inventerValues.append(t.getInventer().get(i) + "，");
                }
            }
        }
        inventer.setText(StringUtils.getValues(inventerValues.toString()));
        // Kept in a field, unlike the inventor, agency and agent strings, because the share body
        // reuses it.
        ipcValues = new StringBuilder();
        if (t.getIpc_no() != null) {
            for (int i = 0; i < t.getIpc_no().size(); i++) {
                if (i == t.getIpc_no().size() - 1) {
                    ipcValues.append(t.getIpc_no().get(i));
                } else {
                    ipcValues.append(t.getIpc_no().get(i) + "，");
                }
            }
        }
        icpNo.setText(StringUtils.getValues(ipcValues.toString()));
        StringBuilder agencyValues = new StringBuilder();
        if (t.getAgency() != null) {
            for (int i = 0; i < t.getAgency().size(); i++) {
                if (i == t.getAgency().size() - 1) {
                    agencyValues.append(t.getAgency().get(i));
                } else {
                    agencyValues.append(t.getAgency().get(i) + "，");
                }
            }
        }
        agency.setText(StringUtils.getValues(agencyValues.toString()));

        abstracts.setText(StringUtils.getValues(t.getAbstracts()));

        StringBuilder agentValues = new StringBuilder();
        if (t.getAgent() != null) {
            for (int i = 0; i < t.getAgent().size(); i++) {
                if (i == t.getAgent().size() - 1) {
                    agentValues.append(t.getAgent().get(i));
                } else {
                    agentValues.append(t.getAgent().get(i) + "，");
                }
            }
        }
        agent.setText(StringUtils.getValues(agentValues.toString()));
        // A null or empty photo URL hides the image and its title. Otherwise both are shown before
        // Glide loads the URL, and bg_home_new_dec_max appears if the load fails.
        if (t.getAbstract_photo() == null || t.getAbstract_photo().equals("")) {
            abstractPhoto.setVisibility(View.GONE);
            patentDecAbstractTitle.setVisibility(View.GONE);
        } else {
            abstractPhoto.setVisibility(View.VISIBLE);
            patentDecAbstractTitle.setVisibility(View.VISIBLE);
            abstractPhoto.setVisibility(View.VISIBLE);
            // Glide loads asynchronously, so the fields above are already filled when the image
            // arrives. The listener only adds a white background on success.
            GlideApp.with(this)
                    .load(t.getAbstract_photo())
                    .error(R.drawable.bg_home_new_dec_max)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .addListener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            abstractPhoto.setBackgroundColor(Color.WHITE);
                            // Returning false lets Glide place the image in the view as usual.
                            return false;
                        }
                    })
                    .into(abstractPhoto);
        }

    }

    @Override
    @OnClick(R.id.toolbar_right_image)
    public void onClick(View v) {
        // Only the share icon is handled. If XyShare.isWeixinAvilible reports false, a toast is
        // shown and no share URL is requested.
        if (v.getId() == R.id.toolbar_right_image) {
            if (!XyShare.isWeixinAvilible(this)) {
                ToastUtils.showShort(R.string.share_app_not_install);
                return;
            }
            ((PatentDecActivityPresenter) presenter).shareAction(SharePageType.PATENT.getKey());
        }
    }

    @Override
    public void getShareUrl(String url) {

        // The equals check is written on the literal, so a null url does not throw before the null
        // test. A null or empty url shows an error toast instead of the sheet.
        if ("".equals(url) || url == null) {
            ToastUtils.showShort(getString(R.string.share_url_error));
            return;
        }
        showActionSheetDialog(url);
    }

    /**
     * 显示分享ActionSheet
     */
    private void showActionSheetDialog(final String url) {
        // Each sheet option passes a channel key that handleShareData switches on, so these
        // strings must match its cases.
        ActionSheetDialog sheetDialog = new ActionSheetDialog(this);
        sheetDialog.setActionListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void weChat() {
                handleShareData("weChat", url);
            }

            @Override
            public void circleOfFriends() {
                handleShareData("circleOfFriends", url);
            }
        });
        sheetDialog.show();
    }

    /**
     * 处理专利分享参数
     *
     * @param shareChannel 分享渠道
     * @param url          分享链接
     */
    private void handleShareData(String shareChannel, String url) {
        // ipcValues and applyPeopleValues are set in the same call that sets data, so this check
        // also keeps the toString calls below from seeing null.
        if (data == null) {
            ToastUtils.showShort(getString(R.string.share_content_empty_text));
            return;
        }
        String shareTitle = getString(R.string.share_content_patent_title_text, StringUtils.getValues(data.getName()));
        // The format arguments are, in order, the apply number, IPC string, public number, public
        // time and applicants. They must match the placeholders in
        // share_content_patent_content_text.
        String shareContent = getString(R.string.share_content_patent_content_text, StringUtils.getValues(data.getApply_no()), StringUtils.getValues(ipcValues.toString()), StringUtils.getValues(data.getPublic_no()), StringUtils.getValues(data.getPublic_time()), StringUtils.getValues(applyPeopleValues.toString()));

        switch (shareChannel) {
            case "weChat":
                // The link is the share URL with the patent id added as a query parameter. For
                // example, url .../patent and id 42 give .../patent?patent_id=42.
                XyShare.weChat(this, url + "?patent_id=" + patentId, shareTitle, shareContent, "");
                break;
            case "circleOfFriends":
                XyShare.weChatCircle(this, url + "?patent_id=" + patentId, shareTitle, shareContent, "");
                break;
            // Any other channel key shares nothing.
            default:
                break;
        }
    }
}
