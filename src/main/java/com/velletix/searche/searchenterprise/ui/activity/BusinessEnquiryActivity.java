/*
 * Shows one company's registration details on a screen of collapsible sections, with follow and
 * share actions. handleIntent reads the company code, name and status from the launching intent,
 * initViews builds six adapters and collapses five list sections, and initData asks the presenter
 * to load the company. The presenter answers through getEnquiry, which fills the license fields,
 * the section lists and their counts, and the follow button. The follow and share actions also go
 * through the presenter, which answers through followSuccess and getShareUrl. Returning from any
 * activity started for a result reloads the data.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StringUtils;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseDecBean;
import com.velletix.searche.searchenterprise.data.enums.FollowType;
import com.velletix.searche.searchenterprise.data.enums.SharePageType;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.BusinessEnquiryDetailsContract;
import com.velletix.searche.searchenterprise.mvp.presenter.BusinessEnquiryDetailsActivityPresenter;
import com.velletix.searche.searchenterprise.ui.adapter.BusinessAtlasAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.BusinessBranchOfficeInformationAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.BusinessChangeInfomationAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.BusinessInvestmentInformationAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.BusinessPersonnelInformationAdapter;
import com.velletix.searche.searchenterprise.ui.adapter.BusinessShareholdersContributionsInfomationAdapter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.utils.IntentUtil;
import com.velletix.searche.searchenterprise.widget.ActionSheetDialog;
import com.velletix.searche.searchenterprise.widget.BaseScRecyClerView;
import com.velletix.xy_thirdparties.XyShare;

/**
 * 工商信息查询
 */

public class BusinessEnquiryActivity extends BaseMvpActivity implements View.OnClickListener,
        BusinessEnquiryDetailsContract.View {

    /**
     * The three values come from the launching intent in handleIntent and are empty strings, never
     * null, when an extra is absent. UNIQUECODE keys every search request and is appended to the
     * share link, while COMPANYNAME and STATE only prefill the header until loaded data replaces
     * them.
     */
    private String UNIQUECODE = "";
    private String COMPANYNAME = "";
    private String STATE = "";

    /**
     * Each adapter is created in its init method during initViews and refilled by getEnquiry, so
     * the views must be set up before the presenter delivers data.
     */
    private BusinessPersonnelInformationAdapter businessPersonnelInformationAdapter;
    private BusinessChangeInfomationAdapter     changeInfomationAdapter;
    private BusinessShareholdersContributionsInfomationAdapter
                                                shareholdersContributionsInfomationAdapter;
    private BusinessBranchOfficeInformationAdapter branchOfficeInfomationAdapter;
    private BusinessInvestmentInformationAdapter   investmentInformationAdapter;

    /**
     * Uses a horizontal list and receives the relation URL and the company unique code from
     * getEnquiry.
     */
    private BusinessAtlasAdapter atlasAdapter;
    /**
     * These views are bound by ButterKnife from the layout returned by getLayoutId2, and
     * updataView writes each one from the business license part of the loaded data.
     */
    @BindView(R.id.business_name)
    TextView businessName;  // 名称
    @BindView(R.id.business_unified_social_credit_code_values)
    TextView socialCreditCode;   //统一社会信用代码
    @BindView(R.id.business_type_values)
    TextView businessType; // 类型
    @BindView(R.id.business_legal_representative_values)
    TextView representatives;  // 法人代表
    @BindView(R.id.business_registered_capital_values)
    TextView registeredCapital; // 注册资本
    @BindView(R.id.business_registered_capital_unit_values)
    TextView registeredCapitalUnit; // 资本币种

    @BindView(R.id.business_date_of_establishmen_values)
    TextView dateOfEstablishmen; // 成立日期
    @BindView(R.id.business_term_is_from_values)
    TextView termIsFrom;  // 营业期限(自)
    @BindView(R.id.business_term_to_values)
    TextView termTo;  // 营业期限(至)
    @BindView(R.id.business_registration_authority_values)
    TextView registrationAuthority;  // 登记机关
    @BindView(R.id.business_approval_date_values)
    TextView approvalDate;  // 核准日期
    @BindView(R.id.business_registration_status_values)
    TextView registrationStatus;  // 登记状态
    @BindView(R.id.business_residence_values)
    TextView businessFesidence; // 住所
    @BindView(R.id.business_scope_values)
    TextView businessScope;  // 经营范围

    // 标题栏
    @BindView(R.id.executor_name)
    TextView executorName;  // 名称
    /**
     * First shows the STATE extra, then the loaded registration status once updataView runs.
     */
    @BindView(R.id.state)
    TextView state;  // 登记状态
    @BindView(R.id.follow)
    TextView follow;  // 关注
    /**
     * Holds "1" when followed, "0" when not, and "-1" to hide the follow button. It stays null
     * until getEnquiry receives a non-null status, and gotoFollow ignores taps while it is null.
     */
    private String attentionStatus;

    // 部分标题
    @BindView(R.id.business_atlas_list)
    BaseScRecyClerView atlasList;
    /**
     * Each section uses three views: an arrow icon, a list that starts collapsed, and a count text
     * that getEnquiry sets to the list size.
     */
    @BindView(R.id.business_key_personnel_information_ico)
    ImageView businessKeyPersonnelIco;
    @BindView(R.id.business_key_personnel_information_list)
    BaseScRecyClerView personnelInformationListView;
    @BindView(R.id.business_key_personnel_information_count)
    TextView personnelInformation;

    @BindView(R.id.business_change_information_ico)
    ImageView businessChangeIco;
    @BindView(R.id.business_change_information_list)
    BaseScRecyClerView changeInfomationListView;
    @BindView(R.id.business_change_information_count)
    TextView changeInfomation;

    @BindView(R.id.business_shareholders_and_contributions_ico)
    ImageView shareHoldersIco;
    @BindView(R.id.business_shareholders_and_contributions_list)
    BaseScRecyClerView shareholderListView;
    @BindView(R.id.business_shareholders_and_contributions_count)
    TextView shareholderAndContributions;

    @BindView(R.id.business_branch_office_information_ico)
    ImageView branchOfficeIco;
    @BindView(R.id.business_branch_office_information_list)
    BaseScRecyClerView branchOfficeListView;
    @BindView(R.id.business_branch_office_information_count)
    TextView branchOfficeInformation;

    @BindView(R.id.business_investment_information_ico)
    ImageView investmentIco;
    @BindView(R.id.business_investment_information_list)
    BaseScRecyClerView investmentLisview;
    @BindView(R.id.business_investment_information_count)
    TextView investmentInfomation;
    /**
     * The license block is toggled like the lists, but setItemIco does not collapse it, so its
     * first visibility comes from the layout.
     */
    @BindView(R.id.business_license_information_ico)
    ImageView                                             businessLicenseIco;
    @BindView(R.id.business_license_information_content)
    ConstraintLayout                                      businessLicenseContent;
    /**
     * Holds only the business license part of the loaded data, not the whole response. It is
     * passed to follow requests and supplies the share description, and it is null until data
     * arrives.
     */
    private EnterpriseDecBean.BusinessLicenseInfoBean     enterpriseDecBean;

    /**
     * The casts to BusinessEnquiryDetailsActivityPresenter throughout this class depend on
     * createEnquiryPresenter returning that type, including in any override.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createEnquiryPresenter();
    }


    protected BusinessEnquiryDetailsActivityPresenter createEnquiryPresenter() {
        return new BusinessEnquiryDetailsActivityPresenter();
    }


    /**
     * Errors from the presenter appear as toasts, with no separate error view.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_business_enquiry_layout;
    }

    /**
     * Each extra is read twice, once for the null check and once for the value, so a missing extra
     * becomes "" and never null.
     */
    @Override
    protected void handleIntent(Intent intent) {
        UNIQUECODE = intent.getStringExtra("UNIQUECODE") == null ? "" : intent.getStringExtra(
                "UNIQUECODE");
        COMPANYNAME = intent.getStringExtra("COMPANYNAME") == null ? "" : intent.getStringExtra(
                "COMPANYNAME");
        STATE = intent.getStringExtra("STATE") == null ? "" : intent.getStringExtra("STATE");
    }

    /**
     * The adapters are built before the header text is set and before initData, so getEnquiry
     * always has adapters to refill. The header shows the intent's name and status until
     * updataView overwrites them.
     */
    @Override
    protected void initViews() {
        setToolBarTitle("工商信息查询");
        setToolbarRightImage(R.drawable.ico_share);

        initPersonnelInformation();
        initAtlasInformation();
        initChangeInfomation();
        initShareholdersContributionsInfomation();
        initBranchOfficeInfomation();
        initInvestmentInfomation();

        executorName.setText(COMPANYNAME);
        state.setText(STATE);

        setItemIco();

    }

    // 设置 展开或者关闭 的图标
    private void setItemIco() {
        // Hides the five lists and sets each arrow to the down icon, which matches the GONE state
        // that setOpenOrClose expects.
        personnelInformationListView.setVisibility(View.GONE);
        businessKeyPersonnelIco.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ico_business_down));
        changeInfomationListView.setVisibility(View.GONE);
        businessChangeIco.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ico_business_down));
        shareholderListView.setVisibility(View.GONE);
        shareHoldersIco.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ico_business_down));
        branchOfficeListView.setVisibility(View.GONE);
        branchOfficeIco.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ico_business_down));
        investmentLisview.setVisibility(View.GONE);
        investmentIco.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_business_down));
    }

    // 关系图谱展现
    private void initAtlasInformation() {
        // Only the atlas list scrolls sideways, and it is never collapsed or toggled.
        atlasAdapter = new BusinessAtlasAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        atlasList.setLayoutManager(linearLayoutManager);
        atlasList.setAdapter(atlasAdapter);
    }

    /**
     * The remaining lists are vertical and share one pattern: create the adapter, give the list a
     * vertical LinearLayoutManager, then attach the adapter.
     */
    private void initPersonnelInformation() {
        businessPersonnelInformationAdapter = new BusinessPersonnelInformationAdapter(this);
        personnelInformationListView.setLayoutManager(new LinearLayoutManager(this));
        personnelInformationListView.setAdapter(businessPersonnelInformationAdapter);
    }

    private void initChangeInfomation() {
        changeInfomationAdapter = new BusinessChangeInfomationAdapter(this);
        changeInfomationListView.setLayoutManager(new LinearLayoutManager(this));
        changeInfomationListView.setAdapter(changeInfomationAdapter);
    }

    private void initShareholdersContributionsInfomation() {
        shareholdersContributionsInfomationAdapter = new BusinessShareholdersContributionsInfomationAdapter(
                this);
        shareholderListView.setLayoutManager(new LinearLayoutManager(this));
        shareholderListView.setAdapter(shareholdersContributionsInfomationAdapter);
    }

    private void initBranchOfficeInfomation() {
        branchOfficeInfomationAdapter = new BusinessBranchOfficeInformationAdapter(this);
        branchOfficeListView.setLayoutManager(new LinearLayoutManager(this));
        branchOfficeListView.setAdapter(branchOfficeInfomationAdapter);
    }

    private void initInvestmentInfomation() {
        investmentInformationAdapter = new BusinessInvestmentInformationAdapter(this);
        investmentLisview.setLayoutManager(new LinearLayoutManager(this));
        investmentLisview.setAdapter(investmentInformationAdapter);
    }


    @Override
    protected void initListeners() {

    }

    /**
     * The first load passes true, and the reload in onActivityResult passes the same code with
     * false.
     */
    @Override
    protected void initData() {
        ((BusinessEnquiryDetailsActivityPresenter) presenter).searchEnterprise(UNIQUECODE, true);
    }


    // 点击事件
    @OnClick({R.id.business_license_information_count, R.id.business_license_information_ico,
            R.id.business_license_information_title, R.id.business_key_personnel_information,
            R.id.business_key_personnel_information_ico, R.id.business_key_personnel_information_count,
            R.id.business_change_information, R.id.business_change_information_ico,
            R.id.business_change_information_count, R.id.business_shareholders_and_contributions,
            R.id.business_shareholders_and_contributions_ico, R.id.business_shareholders_and_contributions_count,
            R.id.business_branch_office_information, R.id.business_branch_office_information_ico,
            R.id.business_branch_office_information_count, R.id.business_investment_information,
            R.id.business_investment_information_ico, R.id.business_investment_information_count, R.id.follow,
            R.id.toolbar_right_image})
    @Override
    public void onClick(View v) {
        // Each section answers to three ids, its title, arrow and count, and all three toggle the
        // same content and arrow. Follow and share are handled separately.
        switch (v.getId()) {
            case R.id.business_license_information_count:
            case R.id.business_license_information_ico:
            case R.id.business_license_information_title:
                setOpenOrClose(businessLicenseContent, businessLicenseIco);
                break;
            case R.id.business_key_personnel_information:
            case R.id.business_key_personnel_information_ico:
            case R.id.business_key_personnel_information_count:
                setOpenOrClose(personnelInformationListView, businessKeyPersonnelIco);
                break;
            case R.id.business_change_information:
            case R.id.business_change_information_ico:
            case R.id.business_change_information_count:
                setOpenOrClose(changeInfomationListView, businessChangeIco);
                break;
            case R.id.business_shareholders_and_contributions:
            case R.id.business_shareholders_and_contributions_ico:
            case R.id.business_shareholders_and_contributions_count:
                setOpenOrClose(shareholderListView, shareHoldersIco);
                break;
            case R.id.business_branch_office_information:
            case R.id.business_branch_office_information_ico:
            case R.id.business_branch_office_information_count:
                setOpenOrClose(branchOfficeListView, branchOfficeIco);
                break;
            // The ids are in a different order here, but the three cases fall through to the same
            // toggle.
            case R.id.business_investment_information_ico:
            case R.id.business_investment_information:
            case R.id.business_investment_information_count:
                setOpenOrClose(investmentLisview, investmentIco);
                break;
            case R.id.follow:
                gotoFollow();
                break;
            case R.id.toolbar_right_image://分享
                // Sharing needs WeChat, so when it is missing a toast is shown and the method
                // returns before any share URL is requested.
                if (!XyShare.isWeixinAvilible(this)) {
                    ToastUtils.showShort(R.string.share_app_not_install);
                    return;
                }
                ((BusinessEnquiryDetailsActivityPresenter) presenter).shareAction(SharePageType.ENTERPRISE.getKey());
                break;
            default:
                break;
        }


    }

    // 设置图标和布局展现或者关闭
    private <M extends View, V extends ImageView> void setOpenOrClose(M contentView,
                                                                      V icoView) {
        // A visible section collapses and gets the down arrow. Any other state, GONE or INVISIBLE,
        // opens it and gets the up arrow. For example, after setItemIco a list is GONE, so the
        // first tap shows it and the second hides it again.
        int contentViewVisibility = contentView.getVisibility();

        if (contentViewVisibility == View.VISIBLE) {
            contentView.setVisibility(View.GONE);
            icoView.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ico_business_down));
        } else {
            contentView.setVisibility(View.VISIBLE);
            icoView.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ico_business_up));
        }
    }


    /**
     * {'已关注':1, '未关注':0}，-1 时隐藏关注按钮
     */
    private void gotoFollow() {
        // A user who is not logged in is sent to login for a result, and onActivityResult then
        // reloads the company, which refreshes attentionStatus. Values other than the three
        // handled cases do nothing.
        if (UserInfoHandler.getInstance().isLogin()) {
            String extra = attentionStatus;
            if (extra == null) {
                return;
            }
            switch (extra) {
                // Sends the license bean held from the last load, so follow calls depend on
                // getEnquiry having stored it.
                case "1"://已关注，取消关注
                    ((BusinessEnquiryDetailsActivityPresenter) presenter).follow(
                            enterpriseDecBean, FollowType.CANCLE_FOLLOW);
                    break;
                case "0"://未关注，关注
                    ((BusinessEnquiryDetailsActivityPresenter) presenter).follow(
                            enterpriseDecBean, FollowType.FOLLOW);
                    break;
                case "-1":
                    follow.setVisibility(View.GONE);
                    break;
            }
        } else {
            IntentUtil.gotoLoginActivityForResult(this);
        }
    }

    @Override
    public void getEnquiry(EnterpriseDecBean enterpriseDecBean) {
        // Each part of the response is checked on its own, so a null part leaves that section's
        // earlier content and count unchanged. The license bean is stored only after updataView
        // has filled the fields from it.
        if (enterpriseDecBean != null && enterpriseDecBean.getBusiness_license_info() != null) {
            updataView(enterpriseDecBean.getBusiness_license_info());
            this.enterpriseDecBean = enterpriseDecBean.getBusiness_license_info();
            atlasAdapter.setUrl(enterpriseDecBean.getRelationUrl());
            atlasAdapter.setUniqueCode(enterpriseDecBean.getBusiness_license_info().getCompany_unique_code());
        }

        if (enterpriseDecBean != null && enterpriseDecBean.getMain_personnel_info() != null) {
            businessPersonnelInformationAdapter.refreshList(
                    enterpriseDecBean.getMain_personnel_info());
            // The count shows the size of the list. For example, three personnel entries set the
            // text to "3".
            personnelInformation.setText(String.valueOf(enterpriseDecBean.getMain_personnel_info()
                                                                         .size()));
        }

        if (enterpriseDecBean != null && enterpriseDecBean.getChange_info() != null) {
            changeInfomationAdapter.refreshList(enterpriseDecBean.getChange_info());
            changeInfomation.setText(String.valueOf(enterpriseDecBean.getChange_info().size()));
        }

        if (enterpriseDecBean != null && enterpriseDecBean.getShareholders_funding_info() != null) {
            shareholdersContributionsInfomationAdapter.refreshList(
                    enterpriseDecBean.getShareholders_funding_info());
            shareholderAndContributions.setText(String.valueOf(enterpriseDecBean.getShareholders_funding_info()
                                                                                .size()));
        }

        if (enterpriseDecBean != null && enterpriseDecBean.getBranch_info() != null) {
            branchOfficeInfomationAdapter.refreshList(enterpriseDecBean.getBranch_info());
            branchOfficeInformation.setText(String.valueOf(enterpriseDecBean.getBranch_info().size()));
        }

        if (enterpriseDecBean != null && enterpriseDecBean.getForeign_investment() != null) {
            investmentInformationAdapter.refreshList(enterpriseDecBean.getForeign_investment());
            investmentInfomation.setText(String.valueOf(enterpriseDecBean.getForeign_investment()
                                                                         .size()));
        }

        // When the status is null the follow button and attentionStatus keep their earlier values.
        if (enterpriseDecBean != null && enterpriseDecBean.getAttentionStatus() != null) {
            setFollowStatus(enterpriseDecBean);
        }
    }

    /**
     * "0" shows the amber follow style and "1" shows the grey cancel-follow style. "-1" hides the
     * button, and any other value leaves the button as it is.
     */
    private void setFollowStatus(EnterpriseDecBean enterpriseDecBean) {
        attentionStatus = enterpriseDecBean.getAttentionStatus();
        switch (attentionStatus) {
            case "0":
                follow.setBackgroundResource(R.drawable.shape_so_f5a623_co_20);
                follow.setText(getString(R.string.business_follow));
                follow.setTextColor(getResources().getColor(R.color.colorF5A623));
                break;
            case "1":
                follow.setBackgroundResource(R.drawable.shape_so_bfc0c0_co_20);
                follow.setText(getString(R.string.business_cancel_follow));
                follow.setTextColor(getResources().getColor(R.color.colorBFC0C0));
                break;
            case "-1":
                follow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The new state is worked out locally instead of being read back from the server. "0" becomes
     * "1" with the cancel style, and any other value, including "1", becomes "0" with the follow
     * style. This relies on the presenter calling it only after the follow request succeeds.
     */
    @Override
    public void followSuccess() {
        if ("0".equals(attentionStatus)) {
            attentionStatus = "1";
            follow.setBackgroundResource(R.drawable.shape_so_bfc0c0_co_20);
            follow.setText(getString(R.string.business_cancel_follow));
            follow.setTextColor(getResources().getColor(R.color.colorBFC0C0));
        } else {
            attentionStatus = "0";
            follow.setBackgroundResource(R.drawable.shape_so_f5a623_co_20);
            follow.setText(getString(R.string.business_follow));
            follow.setTextColor(getResources().getColor(R.color.colorF5A623));
        }
    }

    /**
     * The share URL arrives from the presenter after shareAction and is passed straight to the
     * action sheet.
     */
    @Override
    public void getShareUrl(String shareUrl) {

        showActionSheetDialog(shareUrl);
    }

    // 获取到数据之后和顶部关键字信息页面进行填充
    private void updataView(EnterpriseDecBean.BusinessLicenseInfoBean businessLicenseInfoBean) {
        // The name and status are written to both the header and the detail rows, so the header
        // now shows loaded values rather than the intent extras.
        executorName.setText(StringUtils.getValues(businessLicenseInfoBean.getCompany_name()));
        state.setText(StringUtils.getValues(businessLicenseInfoBean.getRegistration_status()));
        businessName.setText(StringUtils.getValues(businessLicenseInfoBean.getCompany_name()));
        socialCreditCode.setText(StringUtils.getValues(businessLicenseInfoBean.getCompany_unique_code()));
        businessType.setText(StringUtils.getValues(businessLicenseInfoBean.getTypes()));

        // Joins the representatives with a space after each one. For example, ["A", "B"] gives "A
        // B ". The loop calls size() on the list, so the list must not be null.
        StringBuilder representativeStr = new StringBuilder();
        for (int i = 0; i < businessLicenseInfoBean.getLegal_representative().size(); i++) {
            representativeStr.append(businessLicenseInfoBean.getLegal_representative().get(i)
                    + " ");
        }
        representatives.setText(StringUtils.getValues(representativeStr.toString()));
        registeredCapital.setText(
                StringUtils.getValues(businessLicenseInfoBean.getRegistered_capital()));
        registeredCapitalUnit.setText(
                StringUtils.getValues(businessLicenseInfoBean.getRegistered_capital_unit()));
        dateOfEstablishmen.setText(
                StringUtils.getValues(businessLicenseInfoBean.getEstablishment_date()));
        termIsFrom.setText(StringUtils.getValues(businessLicenseInfoBean.getBusiness_start()));
        termTo.setText(StringUtils.getValues(businessLicenseInfoBean.getBusiness_end()));
        registrationAuthority.setText(
                StringUtils.getValues(businessLicenseInfoBean.getRegistration_authority()));
        approvalDate.setText(StringUtils.getValues(businessLicenseInfoBean.getApproval_date()));
        registrationStatus.setText(
                StringUtils.getValues(businessLicenseInfoBean.getRegistration_status()));
        businessFesidence.setText(StringUtils.getValues(businessLicenseInfoBean.getResidence()));
        businessScope.setText(StringUtils.getValues(businessLicenseInfoBean.getBusiness_scope()));
    }

    /**
     * 二次进入请求重新刷 新数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads whatever the request or result code, for example after returning from the login
        // screen opened by gotoFollow.
        super.onActivityResult(requestCode, resultCode, data);
        ((BusinessEnquiryDetailsActivityPresenter) presenter).searchEnterprise(UNIQUECODE, false);
    }

    /**
     * Both share targets build the link as shareUrl + "?company_unique_code=" + UNIQUECODE. The
     * title comes from the intent's COMPANYNAME, not the loaded name, and the description is the
     * loaded business scope.
     */
    private void showActionSheetDialog(final String shareUrl) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(
                this);
        actionSheetDialog.setActionListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void weChat() {
                // Before any data is loaded the license bean is null, so the description falls
                // back to "".
                String introduce = enterpriseDecBean == null ? "" : enterpriseDecBean.getBusiness_scope();
                XyShare.weChat(BusinessEnquiryActivity.this,
                        shareUrl + "?company_unique_code=" + UNIQUECODE,
                        StringUtils.getValues(COMPANYNAME), StringUtils.getValues(introduce),
                        "");
            }

            @Override
            public void circleOfFriends() {
                // Same as the WeChat option, but it shares to the friends circle instead of a
                // chat.
                String introduce = enterpriseDecBean == null ? "" : enterpriseDecBean.getBusiness_scope();
                XyShare.weChatCircle(BusinessEnquiryActivity.this,
                        shareUrl + "?company_unique_code=" + UNIQUECODE,
                        StringUtils.getValues(COMPANYNAME), StringUtils.getValues(introduce),
                        "");
            }
        });
        actionSheetDialog.show();
    }


}
