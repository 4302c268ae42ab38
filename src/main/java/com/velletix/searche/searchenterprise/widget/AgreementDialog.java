/*
 * Shows a dialog that asks the user to accept a set of agreements and reports the answer to an
 * AgreementCallback. showDialog puts the agreement data into the fragment arguments and sets the
 * callback before showing the dialog. onActivityCreated then finds the views and passes that data
 * to handleData. handleData builds the message with each agreement name as a highlighted tappable
 * span. It also stores the list in agreementsBeans, which the span click listener later reads by
 * index to open that agreement's HTML address. Either button sends true or false to the callback
 * and closes the dialog.
 */
package com.velletix.searche.searchenterprise.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.callback.AgreementCallback;
import com.velletix.searche.searchenterprise.callback.CustomClickCallback;
import com.velletix.searche.searchenterprise.data.bean.AgreementBean;
import com.velletix.searche.searchenterprise.utils.ClickMovementMethod;
import com.velletix.searche.searchenterprise.utils.CustomClickSpan;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.util.List;

public class AgreementDialog extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "AgreementDialog";
    /**
     * Argument key under which showDialog stores the serializable data and onActivityCreated reads
     * it back.
     */
    public static final String KEY_DATA = "data";
    private static final String TITLE = "服务协议与隐私政策";
    private static final String SUB_TITLE = "本次服务由示例企业提供。";
    private static final String MESSAGE_FIRST = "依据国家最新法律要求，我们更新了“服务协议与隐私政策”，特此向您提示。为尊重您的隐私权及让您充分了解我们是如何搜集、使用与披露您的个人信息，建议您仔细阅读";
    private static final String MESSAGE_AFTER = "完整协议。\n\n我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全，在未得到您的个人授权时，我们不会向任何第三方提供您的信息。\n\n点击 “我同意”，即代表您已阅读并接受以上协议的全部内容。";

    private TextView tvTitle, tvSubTitle, tvMessage;
    private List<AgreementBean.DataBean.BaseAgreementsBean> agreementsBeans;
    private AgreementCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's own title bar, since the layout has its own title
        // view.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            // 去掉Dialog的默认背景色
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.layout_agreement_dialog, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With cancelling off, back presses and outside taps do not close the dialog, so in this
        // code it closes only through the agree and cancel buttons in onClick.
        setCancelable(false);
        View view = getView();
        if (view != null) {
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvSubTitle = (TextView) view.findViewById(R.id.tvSubTitle);
            tvMessage = (TextView) view.findViewById(R.id.tvMessage);

            view.findViewById(R.id.tvAgree).setOnClickListener(this);
            view.findViewById(R.id.tvCancel).setOnClickListener(this);

            // Touches on the message go to ClickMovementMethod, the handler used here with the
            // CustomClickSpan links that handleData adds.
            tvMessage.setOnTouchListener(ClickMovementMethod.getInstance());

            Bundle bundle = getArguments();
            if (bundle != null) {
                // The value may be null when showDialog was given null; handleData then still
                // shows the fixed title and text.
                AgreementBean.DataBean bean = (AgreementBean.DataBean) bundle.getSerializable(KEY_DATA);
                handleData(bean);
            }
        }
    }

    /**
     * Builds the message as MESSAGE_FIRST, then each non-null agreement name in 《》, then
     * MESSAGE_AFTER. For example, two agreements named A and B give MESSAGE_FIRST + 《A》 + 与 + 《B》
     * + MESSAGE_AFTER.
     */
    private void handleData(AgreementBean.DataBean bean) {
        Context context = getContext();
        // Returns before any text is set, so the dialog keeps whatever text its layout holds.
        if (context == null) {
            return;
        }
        tvTitle.setText(TITLE);
        tvSubTitle.setText(SUB_TITLE);
        int color = context.getResources().getColor(R.color.color2D8DFB);

        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append(MESSAGE_FIRST);
        if (bean != null && bean.getBaseAgreements() != null){
            // Kept in a field because customClickListener looks agreements up in this same list by
            // position.
            agreementsBeans = bean.getBaseAgreements();
            if (agreementsBeans == null){
                return;
            }
            for (int i=0; i< agreementsBeans.size(); i++){
                AgreementBean.DataBean.BaseAgreementsBean agreement = agreementsBeans.get(i);
                if (agreement != null){
                    String name = "《"+agreement.getAgreementName()+"》";
                    SpannableString spannable = new SpannableString(name);

                    // 设置点击事件
                    spannable.setSpan(new CustomClickSpan(customClickListener, i), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置高亮颜色
                    spannable.setSpan(new ForegroundColorSpan(color),0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The builder grows past MESSAGE_FIRST only once a name has been appended, so
                    // 与 goes between names and never before the first one.
                    if (message.length() > MESSAGE_FIRST.length()){
                        message.append("与");
                    }
                    message.append(spannable);
                }
            }
        }
        // Appended even when the data or list is null, so the closing text is shown either way.
        message.append(MESSAGE_AFTER);
        tvMessage.setText(message);
    }

    /**
     * The callback lives only in this field, not in the arguments, so a fragment that the system
     * recreates has it null, and onClick then only dismisses.
     */
    public void setCallback(AgreementCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvAgree) {
            if (callback != null){
                callback.onCallback(true);
            }
            // dismissAllowingStateLoss closes the dialog even after the host's state is saved,
            // where dismiss would throw.
            dismissAllowingStateLoss();
        } else if (viewId == R.id.tvCancel) {
            if (callback != null){
                callback.onCallback(false);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Receives the index stored in the tapped span. The size check skips the tap when the list is
     * null or shorter than that index. Otherwise it opens the agreement's HTML address through
     * IntentUtil.gotoWebViewActivity.
     */
    private CustomClickCallback customClickListener = new CustomClickCallback() {
        @Override
        public void onClick(View widget, int position) {
            if (agreementsBeans != null && agreementsBeans.size() > position){
                AgreementBean.DataBean.BaseAgreementsBean agreementBean = agreementsBeans.get(position);
                IntentUtil.gotoWebViewActivity(widget.getContext(), agreementBean.getHtmlAddress());
            }
        }
    };

    /**
     * The data travels in the arguments Bundle, which the fragment keeps across recreation, while
     * the callback is set directly. The returned instance lets the caller keep a handle on the
     * shown dialog, which is added under TAG.
     */
    public static AgreementDialog showDialog(FragmentManager fragmentManager, AgreementBean.DataBean bean, AgreementCallback callback) {
        AgreementDialog dialog = new AgreementDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA,bean);
        dialog.setArguments(bundle);
        dialog.setCallback(callback);
        dialog.show(fragmentManager, TAG);
        return dialog;
    }
}
