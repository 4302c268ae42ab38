/*
 * Shows one tax-arrears record and lets the user share it to WeChat. handleIntent reads the record
 * id, initListeners asks the presenter to load that record, and the presenter replies through
 * getTax. getTax fills ten text fields and keeps the record for sharing. Tapping the toolbar image
 * checks that WeChat is installed and asks the presenter for a share url. The getShareUrl callback
 * then opens an action sheet, whose two choices build a title and summary from the record and send
 * the url with the record's tax_id to a chat or to the friends feed.
 */
package com.velletix.searche.searchenterprise.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basic.baselibs.mvp.BasePresenter;
import com.basic.baselibs.utils.StringUtils;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.data.bean.TaxBean;
import com.velletix.searche.searchenterprise.data.enums.SharePageType;
import com.velletix.searche.searchenterprise.mvp.contract.TaxDecActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.TaxDecActivityPresenter;
import com.velletix.searche.searchenterprise.ui.base.BaseMvpActivity;
import com.velletix.searche.searchenterprise.widget.ActionSheetDialog;
import com.velletix.xy_thirdparties.XyShare;

public class TaxDecActivity extends BaseMvpActivity implements View.OnClickListener, TaxDecActivityContract.View {

    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    /**
     * Each TextView below is filled in getTax from the TaxBean.ListBean field of the matching
     * name.
     */
    @BindView(R.id.taxpayer_no_values)    //纳税人识别号
    TextView taxparerNo;
    @BindView(R.id.taxpayer_name_values)  //纳税人名称
    TextView taxparerName;
    @BindView(R.id.legal_name_values)   //法人姓名
    TextView legalName;
    @BindView(R.id.taxpayer_id_number_values)  //法人身份证
    TextView taxpayerIdNumber;
    @BindView(R.id.owing_tax_type_values)      //欠税税种
    TextView owingTaxType;
    @BindView(R.id.owing_amount_values)         //欠税金额
    TextView owingAmount;
    @BindView(R.id.current_owing_amount_values)  //当期新增欠税金额
    TextView currentOwingAmount;
    @BindView(R.id.address_values)             //主要经营地点
    TextView address;
    @BindView(R.id.public_no_values)           //公示期号
    TextView publicNo;
    @BindView(R.id.agency_values)              //公示机构
    TextView agency;

    /**
     * Null until getTax delivers the record; while it is null, handleShareData refuses to share.
     */
    private TaxBean.ListBean listBean;

    /**
     * Starts as "" and is only ever replaced by a non-null value, so getTax never receives a null
     * id.
     */
    private String id = "";

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_tax_dec_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * initListeners and onClick cast the base presenter back to TaxDecActivityPresenter, so an
     * override of this method must return that type or a subclass.
     */
    protected TaxDecActivityPresenter newPresenter() {
        return new TaxDecActivityPresenter();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing ID extra becomes "" instead of null; the extra is read once for the null check
        // and again for the value.
        id = intent.getStringExtra("ID") == null ? "" : intent.getStringExtra("ID");
    }

    @Override
    protected void initViews() {
        setToolBarTitle("欠税信息");
        toolbarRightImage.setImageResource(R.drawable.ico_share);

    }

    @Override
    protected void initData() {

    }

    /**
     * Starts the load with the id from handleIntent; the record arrives later through getTax.
     */
    @Override
    protected void initListeners() {
        ((TaxDecActivityPresenter) presenter).getTax(id);
    }

    @OnClick({R.id.toolbar_right_image})
    @Override
    public void onClick(View view) {
       // WeChat is checked first, so the presenter is asked for a share url only when a share can
       // be sent. Otherwise a toast is shown and nothing else happens.
       if(view.getId()==R.id.toolbar_right_image){
           boolean weixinInstalled = XyShare.isWeixinAvilible(this);
           if (!weixinInstalled) {
               ToastUtils.showShort(R.string.share_app_not_install);
               return;
           } else {
               ((TaxDecActivityPresenter) presenter).shareAction(SharePageType.OWE_TAX.getKey());
           }
       }
    }

    /**
     * Presenter callback. It keeps the record for later sharing and passes each field through
     * StringUtils.getValues before setting it on its TextView.
     */
    @Override
    public void getTax(TaxBean.ListBean listBean) {
        this.listBean = listBean;
        taxparerNo.setText(StringUtils.getValues(listBean.getTaxpayer_no()));
        taxparerName.setText(StringUtils.getValues(listBean.getTaxpayer_name()));
        legalName.setText(StringUtils.getValues(listBean.getLegal_name()));
        taxpayerIdNumber.setText(StringUtils.getValues(listBean.getTaxpayer_id_number()));
        owingTaxType.setText(StringUtils.getValues(listBean.getOwing_tax_type()));
        owingAmount.setText(StringUtils.getValues(listBean.getOwing_amount()));
        currentOwingAmount.setText(StringUtils.getValues(listBean.getCurrent_owing_amount()));
        address.setText(StringUtils.getValues(listBean.getAddress()));
        publicNo.setText(StringUtils.getValues(listBean.getPublic_no()));
        agency.setText(StringUtils.getValues(listBean.getAgency()));
    }

    /**
     * Presenter callback for shareAction; the returned url is passed straight to the action sheet.
     */
    @Override
    public void getShareUrl(String url) {
        showActionSheetDialog(url);
    }

    /**
     * Both actions capture the same url and pass a fixed type string that handleShareData matches
     * exactly.
     */
    private void showActionSheetDialog(final String url) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.setActionListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void weChat() {
                handleShareData("weChat", url);
            }

            @Override
            public void circleOfFriends() {
                handleShareData("circleOfFriends", url);
            }
        });
        dialog.show();
    }

    private void handleShareData(String type, String url) {
        // Covers a share tapped before getTax has delivered the record.
        if (listBean == null) {
            ToastUtils.showShort(getString(R.string.share_content_empty_text));
            return;
        }

        // The title takes the taxpayer name. The summary takes the taxpayer number, the tax type
        // and the public time, in that order, as arguments to the format string.
        String title = getString(R.string.share_content_tax_title_text, StringUtils.getValues(listBean.getTaxpayer_name()));
        String content = getString(R.string.share_content_tax_content_text,
                StringUtils.getValues(listBean.getTaxpayer_no()),
                StringUtils.getValues(listBean.getOwing_tax_type()),
                StringUtils.getValues(listBean.getPublic_time()));

        // Only the two type strings set by the action sheet are matched; any other value sends
        // nothing. The tax_id is appended as a query, so a tax_id of 42 sends the url followed by
        // ?tax_id=42.
        switch (type) {
            case "weChat":
                XyShare.weChat(this,url + "?tax_id=" + listBean.getTax_id(), title, content, "");
                break;
            case "circleOfFriends":
                XyShare.weChatCircle(this,url + "?tax_id=" + listBean.getTax_id(), title, content, "");
                break;
        }

    }
}
