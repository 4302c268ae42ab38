/*
 * A web page activity that puts a share button in the toolbar. Tapping it first checks that WeChat
 * is installed, then offers to share the page url to a chat or to the friends feed, using the
 * title, description and thumbnail read from the launching intent.
 */
package com.velletix.searche.searchenterprise.ui.activity.web;

import android.os.Bundle;
import android.view.View;

import com.basic.baselibs.utils.StringUtils;
import com.basic.baselibs.utils.ToastUtils;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.widget.ActionSheetDialog;
import com.velletix.xy_thirdparties.XyShare;

public class WebViewShareActivity extends com.velletix.xy_x5.WebViewActivity implements View.OnClickListener{


    private String title;
    private String description;
    private String thumbUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation. Any missing extra leaves its field null.
        loadShareParams();

        toolbarRightImage.setImageResource(R.drawable.ico_share);

        toolbarRightImage.setOnClickListener(this);
    }

    protected void loadShareParams() {
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        thumbUrl = getIntent().getStringExtra("thumbUrl");
    }


    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only the right toolbar image is handled
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_right_image:{
                // When WeChat is missing, a toast is shown and no dialog opens.
                if (!XyShare.isWeixinAvilible(this)) {
                    ToastUtils.showShort(R.string.share_app_not_install);
                    return;
                } else {
                    showActionSheetDialog();
                }
            }
            break;
            default:break;
        }
    }

    private void showActionSheetDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.setActionListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void weChat() {
                // url is a field of the base WebViewActivity. The title and description go through
                // StringUtils.getValues, while thumbUrl is passed as it is.
                XyShare.weChat(WebViewShareActivity.this, url, StringUtils.getValues(title), StringUtils.getValues(description), thumbUrl);
            }

            @Override
            public void circleOfFriends() {
                XyShare.weChatCircle(WebViewShareActivity.this, url, StringUtils.getValues(title), StringUtils.getValues(description), thumbUrl);
            }
        });
        dialog.show();
    }
}
