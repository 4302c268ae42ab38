/*
 * Shows one trademark's details and lets the user share it to WeChat chat or to the friends
 * circle. handleIntent reads the brand id, initData asks the presenter to load that trademark, and
 * the presenter's getTrademark callback caches the bean in data and fills the views. Tapping the
 * share image first checks that WeChat is installed and then asks the presenter for a share URL.
 * The getShareUrl callback opens an action sheet, and the chosen option builds a title and body
 * from the cached bean. Sharing before any trademark has arrived shows a toast instead.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.glide.GlideUtils;
import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StringUtils;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.TrademarkBean;
import com.velletix.searche.searchenterprise.data.enums.SharePageType;
import com.velletix.searche.searchenterprise.mvp.contract.TrademarkDecActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.TrademarkDecActivityPresenter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.widget.ActionSheetDialog;
import com.velletix.xy_thirdparties.XyShare;

public class TrademarkDecActivity extends BaseMvpActivity implements View.OnClickListener
        , TrademarkDecActivityContract.View {

    /**
     * Brand id taken from the launching intent, used both for the load request and as the brand_id
     * value in shared links; it is null when the extra is absent.
     */
    private String bindId;

    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;

    @BindView(R.id.trademark_dec_ico)
    ImageView logo;
    @BindView(R.id.trademark_dec_name)
    TextView trademarkName;
    @BindView(R.id.trademark_dec_reg_code_values)
    TextView trademarkRegCode;
    @BindView(R.id.trademark_dec_type_values)
    TextView trademarkType;
    @BindView(R.id.trademark_dec_status_values)
    TextView trademarkStatus;
    @BindView(R.id.trademark_dec_applyer_values)
    TextView trademarkApplyer;
    @BindView(R.id.trademark_dec_apply_time_values)
    TextView applyTime;
    @BindView(R.id.trademark_dec_public_time_values)
    TextView publicTime;
    @BindView(R.id.trademark_dec_reg_public_time_values)
    TextView regPublicTime;
    @BindView(R.id.trademark_dec_agency_values)
    TextView agency;

    /**
     * Last trademark given to getTrademark, and null until then; handleShareData will not share
     * while it is null.
     */
    private TrademarkBean.ListBean data;

    @Override
    protected BasePresenter createPresenter() {
        // This delegates to createTrademarkPresenter, and the casts in initData and onClick depend
        // on that method returning a TrademarkDecActivityPresenter.
        return createTrademarkPresenter();
    }

    protected TrademarkDecActivityPresenter createTrademarkPresenter() {
        return new TrademarkDecActivityPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        bindId = intent.getStringExtra("BIND_ID");
    }

    @Override
    protected void initViews() {
        setToolBarTitle("商标详情");
        toolbarRightImage.setImageResource(R.drawable.ico_share);
    }

    @Override
    protected void initListeners() {
        // The generated binding also sets a listener on this view that calls onClick, and a view
        // keeps only the last listener set, so whichever is registered later is the one that
        // fires.
        toolbarRightImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ((TrademarkDecActivityPresenter) presenter).getNewsData(bindId, 1);
    }


    @Override
    @OnClick({R.id.toolbar_right_image})
    public void onClick(View view) {
        // The id check keeps other views routed here from starting a share.
        if (view.getId() == R.id.toolbar_right_image) {
            // Checking before the presenter call means no share URL is requested when WeChat
            // cannot open it.
            if (!XyShare.isWeixinAvilible(TrademarkDecActivity.this)) {
                ToastUtils.showShort(R.string.share_app_not_install);
                return;
            }
            ((TrademarkDecActivityPresenter) presenter).shareAction(SharePageType.TRADEMARK.getKey());
        }
    }

    @Override
    public void getTrademark(TrademarkBean.ListBean bean) {
        // The bean is cached so a later share can build its title and body without reloading.
        data = bean;
        GlideUtils.loadImage(this, logo, bean.getBrand_logo(), R.drawable.ico_trademark_empty);
        trademarkName.setText(StringUtils.getValues(bean.getBrand_name()));
        trademarkRegCode.setText(StringUtils.getValues(bean.getApply_no()));
        // Each setGravity call follows its setText so it can judge the line count of the new text.
        setGravity(trademarkRegCode);
        trademarkType.setText(StringUtils.getValues(bean.getCategory()));
        setGravity(trademarkType);
        trademarkStatus.setText(StringUtils.getValues(bean.getApply_state()));
        setGravity(trademarkStatus);
        trademarkApplyer.setText(StringUtils.getValues(bean.getCompany_name()));
        setGravity(trademarkApplyer);
        applyTime.setText(StringUtils.getValues(bean.getApply_time()));
        setGravity(applyTime);
        publicTime.setText(StringUtils.getValues(bean.getAccept_time()));
        setGravity(publicTime);
        regPublicTime.setText(StringUtils.getValues(bean.getRegister_time()));
        setGravity(regPublicTime);
        agency.setText(StringUtils.getValues(bean.getAgency()));
        setGravity(agency);
    }

    /**
     * A value that fits on one line is right-aligned. Any other count takes the left branch,
     * including 0, which TextView returns before it has a layout.
     */
    private void setGravity(TextView textView) {
        if (textView.getLineCount() == 1) {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void getShareUrl(final String url) {
        // The literal is the receiver of equals, so a null url reaches the null check without
        // throwing, and both null and empty stop the share with a toast.
        if ("".equals(url) || url == null) {
            ToastUtils.showShort(getString(R.string.share_url_error));
            return;
        }
        showActionSheetDialog(url);
    }

    private void showActionSheetDialog(final String url) {
        // A new dialog is built on every tap, and each one closes over the url passed in.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.setActionListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void weChat() {
                // The two callbacks pass fixed tags that the switch in handleShareData matches.
                handleShareData("weChat", url);
            }

            @Override
            public void circleOfFriends() {
                handleShareData("circleOfFriends", url);
            }
        });
        dialog.show();
    }

    private void handleShareData(String shareType, String url) {
        // This is reached when share is tapped before the presenter has delivered a trademark.
        if (data == null) {
            ToastUtils.showShort(getString(R.string.share_content_empty_text));
            return;
        }
        //声明标题
        String trademarkTitle = getString(R.string.share_content_trademark_title_text
                , StringUtils.getValues(data.getBrand_name()));
        //声明内容
        String trademarkContent = getString(R.string.share_content_trademark_content_text
                , StringUtils.getValues(data.getApply_no())
                , StringUtils.getValues(data.getApply_time())
                , StringUtils.getValues(data.getApply_state())
                , StringUtils.getValues(data.getCompany_name()));
        // Both targets get the same link, formed by appending the bind id as a query, so URL U
        // with bindId 42 becomes U?brand_id=42.
        switch (shareType) {
            case "weChat":
                //分享到微信
                XyShare.weChat(TrademarkDecActivity.this, url + "?brand_id=" + bindId, trademarkTitle, trademarkContent, "");
                break;
            case "circleOfFriends":
                //分享到朋友圈
                XyShare.weChatCircle(TrademarkDecActivity.this, url + "?brand_id=" + bindId, trademarkTitle, trademarkContent, "");
                break;
            // Any tag other than the two above is ignored and nothing is shared.
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_trademark_dec_layout;
    }
}
