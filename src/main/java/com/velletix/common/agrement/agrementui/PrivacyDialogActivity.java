/*
 * Shows a consent screen for a list of agreements and reports whether the user accepted or
 * declined. The list arrives as a serializable DataBean under the extra "data". The screen is
 * built in code, and each agreement name becomes a clickable, coloured link that opens
 * WebViewActivity with that agreement's HTML address. The two buttons report through the
 * AgrementSDK result callback (onOpen for agree, onClose for decline) and then finish. onCreate
 * must build the views before wiring listeners and binding data, since both read the view fields.
 * Neither the back key nor a touch outside the window closes the screen.
 */
package com.velletix.common.agrement.agrementui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velletix.common.agrement.AgrementSDK;
import com.velletix.common.agrement.support.ErrorCode2;
import com.velletix.common.agrement.support.LinkClickSpan;
import com.velletix.common.agrement.support.LinkTouchListener;
import com.velletix.common.agrement.agrementhttp.entity.AgrementEntity;
import com.velletix.common.agrement.listener.ItemClickListener;
import com.velletix.common.agrement.listener.TwoStringListener;
import com.velletix.common.utils.ScreenUtils;
import com.velletix.common.utils.ShapeCreator;
import com.velletix.common.view.FixedHeightScrooView;

import java.util.List;

/**
 * 展示服务协议与隐私政策，由用户选择同意或不同意
 */

public class PrivacyDialogActivity extends Activity {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvAgree;
    private TextView tvCancel;
    /**
     * Set by handleData and read by customClickListener, which uses the position passed to each
     * LinkClickSpan as an index into it. It stays null when no agreement list was supplied.
     */
    private List<AgrementEntity.DataBean.BaseAgreementsBean> data;
    /**
     * One listener is shared by all link spans. adpPos is the loop index from handleData, so a tap
     * on the second link opens data.get(1). The size check ignores an index when data is null or
     * too short.
     */
    private ItemClickListener customClickListener = new ItemClickListener() {
        @Override
        public void onClick(View view, int adpPos) {
            if (data != null && data.size() > adpPos) {
                AgrementEntity.DataBean.BaseAgreementsBean baseAgreementsBean = data.get(adpPos);
                WebViewActivity.startActivity(view.getContext(), baseAgreementsBean.getHtmlAddress());
            }
        }
    };

    /**
     * Builds the message as intro text, then one "《name》" link per non-null agreement, then "。"
     * and closing text. For agreements A and B the middle reads 《A》《B》. With a null dataBean or
     * list, the intro is followed directly by "。".
     */
    private void handleData(AgrementEntity.DataBean dataBean) {
        tvTitle.setText("服务协议与隐私政策");
        int colorRes = Color.parseColor("#006eff");
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("本次服务由示例企业提供。\n依据国家最新法律要求，我们更新了“服务协议与隐私政策”，特此向您提示。为尊重您的隐私权及让您充分了解我们是如何搜集、使用与披露您的个人信息，建议您仔细阅读以下完整协议内容：");
        if (dataBean != null && dataBean.getBaseAgreements() != null) {
            data = dataBean.getBaseAgreements();
            for (int i = 0; i < data.size(); i++) {
                AgrementEntity.DataBean.BaseAgreementsBean baseAgreementsBean = data.get(i);
                // A null entry gets no link, but i still advances, so each span's index keeps
                // pointing at its own entry in data.
                if (baseAgreementsBean != null) {
                    String showStr = "《" + baseAgreementsBean.getAgreementName() + "》";
                    SpannableString ss = new SpannableString(showStr);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans to the bracketed name only, so
                    // text appended afterwards is not linked or coloured.
                    ss.setSpan(new LinkClickSpan(customClickListener, i), 0, ss.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(colorRes), 0, ss.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanStr.append(ss);
                }
            }
        }
        spanStr.append("。");
        spanStr.append("\n我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全，在未得到您的个人授权时，我们不会向任何第三方提供您的信息。\n点击 “我同意”，即代表您已阅读并接受以上协议的全部内容。");
        tvMessage.setText(spanStr);
    }

    private void initData() {
        // The shared LinkTouchListener instance is attached to the view that will carry the
        // LinkClickSpan links.
        tvMessage.setOnTouchListener(LinkTouchListener.getInstance());
        Intent intent = getIntent();
        if (intent != null) {
            // The cast throws if something other than a DataBean is stored under "data". A missing
            // extra yields null, which handleData accepts.
            handleData((AgrementEntity.DataBean) intent.getSerializableExtra("data"));
        }

    }

    /**
     * Stacks title, message, agree button and cancel text in a padded vertical column. The column
     * is wrapped in a FixedHeightScrooView with a rounded background, so a long message scrolls.
     * This method assigns the view fields that initListener and initData later dereference.
     */
    private View initDynamicView() {
        LinearLayout llRoot = new LinearLayout(this);
        llRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llRoot.setOrientation(LinearLayout.VERTICAL);
        llRoot.setPadding(ScreenUtils.dp2px(this, 20), ScreenUtils.dp2px(this, 20), ScreenUtils.dp2px(this, 20), ScreenUtils.dp2px(this, 20));
        {
            tvTitle = new TextView(this);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            llRoot.addView(tvTitle);
        }
        {
            tvMessage = new TextView(this);
            LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpMsg.setMargins(0, ScreenUtils.dp2px(this, 20), 0, 0);
            tvMessage.setLayoutParams(lpMsg);
            tvMessage.setPadding(ScreenUtils.dp2px(this, 5), ScreenUtils.dp2px(this, 5), ScreenUtils.dp2px(this, 5), ScreenUtils.dp2px(this, 5));
            tvMessage.setTextColor(Color.parseColor("#000000"));
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            llRoot.addView(tvMessage);
        }
        {
            tvAgree = new TextView(this);
            LinearLayout.LayoutParams lpAgree = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpAgree.gravity = Gravity.CENTER;
            lpAgree.setMargins(ScreenUtils.dp2px(this, 20), ScreenUtils.dp2px(this, 10), ScreenUtils.dp2px(this, 20), 0);
            tvAgree.setLayoutParams(lpAgree);
            tvAgree.setBackgroundDrawable(ShapeCreator.createRoundRectangle(this, Color.parseColor("#ec6d67"), 20f));
            tvAgree.setGravity(Gravity.CENTER);
            tvAgree.setPadding(0, ScreenUtils.dp2px(this, 10), 0, ScreenUtils.dp2px(this, 10));
            tvAgree.setText("我同意");
            tvAgree.setTextColor(Color.parseColor("#ffffff"));
            tvAgree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            llRoot.addView(tvAgree);
        }
        {
            tvCancel = new TextView(this);
            LinearLayout.LayoutParams lpCancel = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpCancel.gravity = Gravity.CENTER;
            tvCancel.setLayoutParams(lpCancel);
            tvCancel.setPadding(ScreenUtils.dp2px(this, 10), ScreenUtils.dp2px(this, 10), ScreenUtils.dp2px(this, 10), ScreenUtils.dp2px(this, 10));
            tvCancel.setText("不同意");
            tvCancel.setTextColor(Color.parseColor("#6e6e6e"));
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            llRoot.addView(tvCancel);
        }
        FixedHeightScrooView fixedHeightScrooView = new FixedHeightScrooView(this);
        // Width is the full screen width in pixels, and the 20dp margins on each side are applied
        // on top of it.
        LinearLayout.LayoutParams lpFixedHeight = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
        lpFixedHeight.gravity = Gravity.CENTER;
        lpFixedHeight.setMargins(ScreenUtils.dp2px(this, 20),
                ScreenUtils.dp2px(this, 20),
                ScreenUtils.dp2px(this, 20),
                ScreenUtils.dp2px(this, 20));
        fixedHeightScrooView.setLayoutParams(lpFixedHeight);
        fixedHeightScrooView.setVerticalScrollBarEnabled(false);
        fixedHeightScrooView.setBackgroundDrawable(ShapeCreator.createRoundRectangle(this, Color.parseColor("#ffffffff"), 14));
        fixedHeightScrooView.addView(llRoot);
        return fixedHeightScrooView;
    }

    /**
     * Each click reads the callback from AgrementSDK at click time, so a callback registered after
     * this screen opened is still used. With no callback the screen simply finishes, and no result
     * is reported.
     */
    private void initListener() {
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                TwoStringListener resultCallback1 = AgrementSDK.getInstance().getResultCallback();
                if (resultCallback1 != null) {
                    resultCallback1.onOpen(ErrorCode2.CODE_00000.getCode(), ErrorCode2.CODE_00000.getMessage());
                }
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TwoStringListener resultCallback1 = AgrementSDK.getInstance().getResultCallback();
                if (resultCallback1 != null) {
                    resultCallback1.onClose(ErrorCode2.CODE_C9999.getCode(), ErrorCode2.CODE_C9999.getMessage());
                }
                finish();
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context.
     */
    public static void showDialogActivity(Context context, AgrementEntity.DataBean data) {
        Intent intent = new Intent(context, PrivacyDialogActivity.class);
        intent.putExtra("data", data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are created first, because initListener and initData both use the fields that
        // initDynamicView assigns.
        setContentView(initDynamicView());
        initListener();
        initData();
        // Touches outside the window do not close it, so the agree and decline buttons are the
        // only ways out.
        setFinishOnTouchOutside(false);
    }

    /**
     * The back key is consumed on key up without calling super, so the default back handling never
     * runs. Other keys return false instead of going to super.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //消费返回键，页面不因返回键关闭
            return true;
        }
        return false;
    }
}
