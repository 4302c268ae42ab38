/*
 * Decides, once per check, whether the user must see an agreement dialog, and reports the outcome
 * to a two-method listener on the main thread. checkAgrement first looks for a stored approval
 * flag, then queries the agreement service. The reply is parsed by handleAgreementInfo, falling
 * back to a cached reply and then to built-in JSON, and the result is posted as a message code to
 * the main-thread handler. The handler either opens PrivacyDialogActivity or calls onOpen/onClose
 * on the caller's listener. init must run before checkAgrement, since the storage keys and request
 * parameters come from the values it sets.
 */
package com.velletix.common.agrement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.velletix.common.agrement.support.ErrorCode2;
import com.velletix.common.agrement.agrementhttp.AgrementRequest;
import com.velletix.common.agrement.agrementhttp.callback.AgrementCallback;
import com.velletix.common.agrement.agrementhttp.entity.AgrementEntity;
import com.velletix.common.agrement.agrementui.PrivacyDialogActivity;
import com.velletix.common.agrement.listener.TwoStringListener;
import com.velletix.common.utils.GsonUtils;
import com.velletix.common.utils.LogMy;
import com.velletix.common.utils.SharedPreUtils;
import com.velletix.common.utils.StringUtils;

import java.lang.ref.WeakReference;

/**
 * 功能：协议统一管理单例类
 */

public class AgrementSDK {
    private static AgrementSDK instance = null;
    private static final String AGREEMENT_INFO = "AGREEMENT_INFO";
    // 会员ID
    private String memberId;
    private String subProductType;
    private String functionCode;

    /**
     * Code and message the handler passes to the listener for message codes 1 and 2; it is set
     * just before those messages are sent.
     */
    private Pair<String, String> errorData;    // 错误对象
    /**
     * Context from the latest check that reached the network, held weakly; the cache and the
     * approval flag can only be read or written while it is alive.
     */
    private WeakReference<Context> weakReference;
    private TwoStringListener protocolCallback;
    /**
     * Parsed data from the latest reply that needs a dialog; the handler reads it for message code
     * 0.
     */
    private AgrementEntity.DataBean dataBean;
    private String deviceId;
    /**
     * Set by checkAgrement and cleared only when the handler runs, so a second check started
     * before the first result arrives is dropped without any callback.
     */
    private boolean isRequesting = false;  // 接口是否正在请求

    /**
     * Returned by getResultCallback. On open it stores "Y" under the approval key, so the next
     * checkAgrement answers at once without a request, then forwards to the caller's listener and
     * reports the signing to the server.
     */
    private TwoStringListener requestCallback = new TwoStringListener() {
        @Override
        public void onOpen(String code, String msg) {
            if (weakReference != null && weakReference.get() != null) {
                // 最近一次同意状态保存
                SharedPreUtils.saveShardStr(weakReference.get(), getApproveKey(), "Y");
            }
            // 状态回调
            protocolCallback.onOpen(code, msg);
            // 协议点击上报SIGNED
            AgrementRequest.requestSaveAgrement(deviceId, functionCode, subProductType, "SIGNED", memberId, null);
        }

        @Override
        public void onClose(String code, String msg) {
            protocolCallback.onClose(code, msg);
        }
    };

    /**
     * Bound to the main looper, so listener calls and the dialog launch run on the UI thread,
     * whichever thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogMy.i("handleMessage: msg=" + msg);
            isRequesting = false;
            if (protocolCallback == null) {
                return;
            }
            // Code 0 means a dialog is needed, or onOpen with the success code if the context has
            // been collected. Code 1 means go ahead via onOpen, and code 2 means stop via onClose;
            // both fall back to C1019 when errorData is unset.
            if (msg.what == 0) {
                LogMy.i("handleMessage: msg= " + msg.what+" dataBean="+dataBean);
                if (weakReference == null || weakReference.get() == null) {
                    protocolCallback.onOpen(ErrorCode2.CODE_00000.getCode(), ErrorCode2.CODE_00000.getMessage());
                } else {
                    Context context = weakReference.get();
                    if (context != null) {
                        PrivacyDialogActivity.showDialogActivity(context, dataBean);
                    } else {
                        protocolCallback.onClose(ErrorCode2.CODE_C1019.getCode(), ErrorCode2.CODE_C1019.getMessage());
                    }
                }
            } else if (msg.what == 1) {
                LogMy.i("handleMessage: msg= " + msg.what+" errorData="+errorData);
                if (errorData != null) {
                    protocolCallback.onOpen(errorData.first, errorData.second);
                } else {
                    protocolCallback.onOpen(ErrorCode2.CODE_C1019.getCode(), ErrorCode2.CODE_C1019.getMessage());
                }
            } else if (msg.what == 2) {
                LogMy.i("handleMessage: msg= " + msg.what+" errorData="+errorData);
                if (errorData != null) {
                    protocolCallback.onClose(errorData.first, errorData.second);
                } else {
                    protocolCallback.onClose(ErrorCode2.CODE_C1019.getCode(), ErrorCode2.CODE_C1019.getMessage());
                }
            }
        }
    };

    /**
     * isSave is true only for network replies, so cached or built-in text is never written back.
     * Throws when a reply asks for a dialog but lists no agreements, and each caller treats that
     * as the cue for its next fallback.
     */
    private void handleAgreementInfo(String resultStr, boolean isSave) throws IllegalAccessException {
        AgrementEntity agrementEntity = GsonUtils.fromGson(AgrementEntity.class, resultStr);

        if (agrementEntity.isSuccess()) {
            // 判断协议状态
            AgrementEntity.DataBean.MerchantAgreement merchantAgreement = null;
            if (agrementEntity.getData() != null) {
                merchantAgreement = agrementEntity.getData().getMerchantAgreement();
            }
            // A merchant agreement with any status other than "OPEN" means no dialog, and the
            // listener gets onOpen with the success code; a missing merchant agreement goes to the
            // dialog branch just like "OPEN".
            if (merchantAgreement != null && !"OPEN".equals(merchantAgreement.getOpenStatus())) {
                // Only network responses are saved, and only usable ones, so the cache keeps
                // the last reply that could be shown.
                if (isSave) {
                    saveAgreementInfo(resultStr);
                }
                errorData = new Pair<>(ErrorCode2.CODE_00000.getCode(), ErrorCode2.CODE_00000.getMessage());
                handler.sendEmptyMessage(1);
            } else {
                dataBean = agrementEntity.getData();
                if (dataBean == null || dataBean.getBaseAgreements() == null || dataBean.getBaseAgreements().isEmpty()) {
                    throw new IllegalAccessException("handle data error!");
                } else {
                    if (isSave) {
                        saveAgreementInfo(resultStr);
                    }
                    handler.sendEmptyMessage(0);
                }
            }
        } else {
            String errorCode = agrementEntity.getErrorCode() + "";
            // Only S1000 ends the check with onClose carrying the server's own code and message;
            // any other failure, including a null code that becomes "null", falls back to the
            // cache.
            if ("S1000".equals(errorCode)) {
                errorData = new Pair<>(errorCode, agrementEntity.getErrorMsg() + "");
                handler.sendEmptyMessage(2);
            } else {
                handleCacheInfo();
            }
        }
    }

    /**
     * 请求失败,处理缓存和内置信息
     */
    private void handleCacheInfo(){
        LogMy.i("handleCacheInfo");
        // Prefers the last saved network reply; an empty value, which is also what comes back when
        // the context is gone, switches to the built-in text.
        String agreementInfo = getAgreementInfo();
        if (TextUtils.isEmpty(agreementInfo)) {
            agreementInfo = getDefaultAgreementInfo();
        }
        // Cached text that cannot be parsed, or that asks for an empty dialog, sends the check on
        // to the built-in text.
        try {
            handleAgreementInfo(agreementInfo, false);
        } catch (Exception e) {
            LogMy.i("handleCacheInfo: message="+e.getMessage());
            handleDefaultInfo();
        }
    }

    /**
     * 处理内置信息
     */
    private void handleDefaultInfo(){
        LogMy.i("handleDefaultInfo");
        try {
            // The built-in text is the last resort; if even it fails, the check ends with onClose
            // and code C1019.
            handleAgreementInfo(getDefaultAgreementInfo(), false);
        } catch (Exception e) {
            LogMy.i("handleNativeInfo: message="+e.getMessage());
            errorData = new Pair<>(ErrorCode2.CODE_C1019.getCode(), ErrorCode2.CODE_C1019.getMessage());
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * A network reply that throws while being handled skips the cache and goes straight to the
     * built-in text.
     */
    private void handleNetSuccess(String resultStr){
        LogMy.i("handleNetSuccess");
        try {
            handleAgreementInfo(resultStr, true);
        } catch (Exception e) {
            LogMy.e("handleNetSuccess: message="+e.getMessage());
            handleDefaultInfo();
        }
    }

    private AgrementSDK() {
    }

    /**
     * The null check is repeated inside the class lock, so two threads racing here still create
     * only one instance.
     */
    public static AgrementSDK getInstance() {
        if (instance == null) {
            synchronized (AgrementSDK.class) {
                if (instance == null) {
                    instance = new AgrementSDK();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化方法
     */
    public void init(String memberId, String subProductType, String cusProductType, String deviceId) {
        // The third argument is stored as functionCode, which becomes the storage key whenever
        // subProductType is empty.
        this.memberId = memberId;
        this.subProductType = subProductType;
        this.functionCode = cusProductType;
        this.deviceId = deviceId;
    }

    /**
     * 协议弹窗检测
     */
    public void checkAgrement(Context context, final TwoStringListener protocolCallback) {
        // While a check is in flight, this call returns without storing the new listener, and that
        // listener is never called.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        this.protocolCallback = protocolCallback;
        // A stored "Y" skips the network entirely and reports onOpen with the success code through
        // message code 1.
        String shardStr = SharedPreUtils.getShardStr(context, getApproveKey());
        if ("Y".equals(shardStr)) {
            errorData = new Pair<>(ErrorCode2.CODE_00000.getCode(), ErrorCode2.CODE_00000.getMessage());
            handler.sendEmptyMessage(1);
            return;
        }
        // The weak context is replaced only on the network path, so the approved path keeps
        // whatever context an earlier check left.
        weakReference = new WeakReference<>(context);
        String merchantNo = context.getPackageName();
        AgrementRequest.requestAgrementSearch(memberId, merchantNo, functionCode, subProductType, new AgrementCallback() {
            @Override
            public void onResult(String result) {
                LogMy.i("responseResult: result=" + result);
                // An empty result or the literal "-1" counts as a failed request.
                if (!TextUtils.isEmpty(result) && !"-1".equals(result)) {
                    handleNetSuccess(result);
                } else {
                    handleCacheInfo();
                }
            }
        });
    }

    /**
     * Uses subProductType when it is set, else functionCode; for example, subProductType "DFP"
     * gives the key "DFP".
     */
    private String getApproveKey() {
        if (!StringUtils.isEmpty(subProductType)) {
            return subProductType;
        }
        return functionCode;
    }

    public TwoStringListener getResultCallback() {
        return requestCallback;
    }

    /**
     * Follows the same choice as the approval key, plus a prefix; subProductType "DFP" gives
     * "AGREEMENT_INFO_DFP".
     */
    private String getAgreementKey() {
        return "AGREEMENT_INFO_" + (!StringUtils.isEmpty(subProductType) ? this.subProductType : functionCode);
    }

    private String getAgreementInfo() {
        if (weakReference != null && weakReference.get() != null) {
            return SharedPreUtils.getShardStr(weakReference.get(), getAgreementKey());
        }
        return "";
    }

    private void saveAgreementInfo(String resultStr) {
        // Without a live context the reply is not cached, so a later failure goes to the built-in
        // text.
        if (weakReference != null && weakReference.get() != null) {
            SharedPreUtils.saveShardStr(weakReference.get(), getAgreementKey(), resultStr);
        }
    }

    /**
     * 内置协议
     */
    private String getDefaultAgreementInfo() {
        String defAgrementInfo;
        // Chooses by product: "DFP", then "FACE_CHECK", then the ZX case from isEmpower, else a
        // general variant. Each one reports success with status "OPEN" and two agreements, so
        // parsing it leads to the dialog branch.
        if ("DFP".equals(subProductType)) {
            defAgrementInfo = "{\n" +
                    "\"success\": true,\n" +
                    "\"data\": {\n" +
                    "\"merchantAgreement\": {\n" +
                    "\"openStatus\": \"OPEN\"\n" +
                    "},\n" +
                    "\"baseAgreements\": [\n" +
                    "{\n" +
                    "\"agreementName\": \"示例公司服务协议\",\n" +
                    "\"htmlAddress\": \"https://open.vendor.example/blank/agreementH5Df\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"agreementName\": \"隐私政策\",\n" +
                    "\"htmlAddress\": \"https://open.vendor.example/blank/agreementH5Privacy\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "}";
        } else if ("FACE_CHECK".equals(subProductType)) {
            defAgrementInfo = "{\n" +
                    "\"success\": true,\n" +
                    "\"data\": {\n" +
                    "\"merchantAgreement\": {\n" +
                    "\"openStatus\": \"OPEN\"\n" +
                    "},\n" +
                    "\"baseAgreements\": [\n" +
                    "{\n" +
                    "\"agreementName\": \"示例公司服务协议\",\n" +
                    "\"htmlAddress\": \"https://res.vendor.example/static/agreementH5Ocr.html\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"agreementName\": \"隐私政策\",\n" +
                    "\"htmlAddress\": \"https://res.vendor.example/static/agreementH5Privacy.html\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "}";
        } else if (isEmpower()) {
            defAgrementInfo = "{\n" +
                    "\"success\": true,\n" +
                    "\"data\": {\n" +
                    "\"merchantAgreement\": {\n" +
                    "\"openStatus\": \"OPEN\"\n" +
                    "},\n" +
                    "\"baseAgreements\": [\n" +
                    "{\n" +
                    "\"agreementName\": \"示例公司服务协议\",\n" +
                    "\"htmlAddress\": \"https://res.vendor.example/static/agreementH5.html\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"agreementName\": \"隐私政策\",\n" +
                    "\"htmlAddress\": \"https://res.vendor.example/static/agreementH5Privacy.html\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "}";
        } else {
            defAgrementInfo = "{\n" +
                    "\"success\": true,\n" +
                    "\"data\": {\n" +
                    "\"merchantAgreement\": {\n" +
                    "\"openStatus\": \"OPEN\"\n" +
                    "},\n" +
                    "\"baseAgreements\": [\n" +
                    "{\n" +
                    "\"agreementName\": \"示例公司服务协议\",\n" +
                    "\"htmlAddress\": \"https://open.vendor.example/blank/agreementH5Df\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"agreementName\": \"隐私政策\",\n" +
                    "\"htmlAddress\": \"https://open.vendor.example/blank/agreementH5Privacy\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n" +
                    "}";
        }
        return defAgrementInfo;
    }

    private boolean isEmpower() {
        // Subproduct "" with function "ZX01" gives true, while subProduct "DFP" gives false
        // whatever functionCode is.
        if (StringUtils.isEmpty(subProductType) && !StringUtils.isEmpty(functionCode) && functionCode.startsWith("ZX")) {
            return true;
        }
        return false;
    }
}
