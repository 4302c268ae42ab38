/*
 * Decides whether the privacy agreement dialog must be shown, and reports the outcome to the
 * caller's callback on the main thread. checkAgrement first checks a stored signed flag for the
 * sub-product, then asks the server on a worker thread. handleAgreementInfo parses the reply,
 * falling back from network data to the cached copy and then to the built-in default JSON. Each
 * path ends by posting one of three message codes to the main-looper handler, which clears the
 * in-flight flag and either opens PrivacyDialogActivity or calls onSuccess or onError. init must
 * run before checkAgrement so the merchant fields sent to the server are set.
 */
package com.velletix.push.agrement;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.velletix.push.agrement.agrementhttp.JsonUtils;
import com.velletix.push.agrement.agrementhttp.NetResponseUtils;
import com.velletix.push.agrement.agrementhttp.entity.AgrementEntity;
import com.velletix.push.agrement.agrementhttp.interf.NetResponseListener;
import com.velletix.push.agrement.agrementui.PrivacyDialogActivity;
import com.velletix.push.agrement.agrementutils.ErrorCode;
import com.velletix.push.agrement.agrementutils.SharedPreUtils;
import com.velletix.push.agrement.interfaces.PrivacyProtocolCallback;
import com.velletix.push.util.LogMy;

import java.lang.ref.WeakReference;

public class AgrementSDK {

    /**
     * Single shared instance, created lazily in getInstance with double-checked locking.
     */
    private static AgrementSDK instance;
    private static final String TAG = "AgrementSDK";
    /**
     * Set when a check starts and cleared only in the handler, so a second checkAgrement call
     * while one is pending returns at once and its callback is never called.
     */
    private boolean isRequesting = false;

    private String memberId;//商户ID
    private String subProductType;
    private String functionCode;
    private String deviceId;

    //sp_key
    private static final String AGREEMENT_INFO = "AGREEMENT_INFO";//接口协议数据

    /**
     * Fallback reply used when neither the network nor the cache yields usable data; it has
     * success true, an OPEN switch and two base agreements, so parsing it leads to MSG_SUCCESS and
     * the dialog.
     */
    private static final String DEFAULT_AGREEMENT_INFO = "{\n" +
            "\"success\": true,\n" +
            "\"data\": {\n" +
            "\"merchantAgreement\": {\n" +
            "\"openStatus\": \"OPEN\"\n" +
            "},\n" +
            "\"baseAgreements\": [\n" +
            "{\n" +
            "\"agreementName\": \"示例科技服务协议\",\n" +
            "\"htmlAddress\": \"https://open.agreements.example/blank/agreementH5Df\"\n" +
            "},\n" +
            "{\n" +
            "\"agreementName\": \"隐私政策\",\n" +
            "\"htmlAddress\": \"https://open.agreements.example/blank/agreementH5Privacy\"\n" +
            "}\n" +
            "]\n" +
            "}\n" +
            "}";

    /**
     * Held weakly so a pending request does not keep an Activity alive; storage access and the
     * dialog launch are skipped once the reference is cleared.
     */
    private WeakReference<Context> weakReference;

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

    private AgrementSDK() {

    }

    /**
     * 初始化，商户属性
     */
    public void init(String memberId, String subProductType, String functionCode, String deviceId){
        this.memberId = memberId;
        this.subProductType = subProductType;
        this.functionCode = functionCode;
        this.deviceId = deviceId;
    }

    /**
     * Returns the internal callback that records a signed agreement before forwarding to the
     * caller's callback.
     */
    public PrivacyProtocolCallback getResultCallback() {
        return requestCallback;
    }

    /**
     * 获取是否可以打开隐私协议
     * @param protocolCallback 回调
     */
    public void checkAgrement(Context context, PrivacyProtocolCallback protocolCallback){
        if (isRequesting) {
            return;
        } else {
            isRequesting = true;
        }

        // Kept in a field because the handler, not this method, delivers the result.
        this.protocolCallback = protocolCallback;

        //从sp中获取，如果已经签署过协议则直接回调成功
        if ("Y".equals(SharedPreUtils.getAgrement(context, subProductType))) {
            // A stored "Y" means the user already agreed for this sub-product, so success 00000 is
            // reported without contacting the server.
            errorData = new Pair<>(ErrorCode.CODE_00000.getErrorCode(), ErrorCode.CODE_00000.getErrorMsg());
            handler.sendEmptyMessage(MSG_SUCCESS_CACHE);
            return;
        }

        weakReference = new WeakReference<>(context);

        String packageName = context.getPackageName();//包名

        // The listener runs on the worker thread started by requestAgrementSearch, so parsing
        // happens off the main thread and results reach the UI only through handler.
        NetResponseUtils.requestAgrementSearch(memberId, packageName, functionCode, subProductType, new NetResponseListener() {
            @Override
            public void responseResult(String result) {
                LogMy.i("responseResult: result=" + result);
                // An empty body or the string "-1" counts as a failed request and switches to the
                // cached copy.
                if (TextUtils.isEmpty(result) || "-1".equals(result)) {
                    handleCacheInfo();
                } else {
                    handleNetSuccess(result);
                }
            }
        });
    }

    /**
     * Each call either posts one message, hands off to handleCacheInfo, or throws for the caller's
     * fallback. Example: success true, switch OPEN, two base agreements gives MSG_SUCCESS; a
     * switch with any value other than OPEN gives MSG_SUCCESS_CACHE with 00000 and no dialog;
     * success false with S1000 gives MSG_ERROR with the server's message; any other failure code
     * goes to the cache.
     */
    private void handleAgreementInfo(String result, boolean isNetSucc) throws IllegalAccessException {
        AgrementEntity agrementEntity = JsonUtils.fromJson(result, AgrementEntity.class);
        if (agrementEntity.isSuccess()) {
            //解析成功

            AgrementEntity.DataBean.MerchantAgreement merchantAgreement = null;
            if (agrementEntity.getData() != null) {
                merchantAgreement = agrementEntity.getData().getMerchantAgreement();
            }

            //判断后台开关是否为OPEN
            if (merchantAgreement == null || "OPEN".equals(merchantAgreement.getOpenStatus())) {
                // A missing merchant block is treated the same as OPEN; dataBean is kept in a
                // field for the handler to pass to the dialog.
                dataBean = agrementEntity.getData();
                if (dataBean == null || dataBean.getBaseAgreements() == null || dataBean.getBaseAgreements().isEmpty()) {
                    // Nothing to show, so the caller's catch moves on to the next fallback.
                    throw new IllegalAccessException("handle data error!");
                } else {
                    // Only network replies are written to the cache; cached and default data are
                    // never written back.
                    if (isNetSucc) {
                        //如果是网络成功
                        saveAgreementInfo(result);
                    }
                    handler.sendEmptyMessage(MSG_SUCCESS);
                }

            } else {
                if (isNetSucc) {
                    //如果是网络成功
                    saveAgreementInfo(result);
                }
                // Switch not OPEN: the dialog is skipped and the caller is told success.
                errorData = new Pair<>(ErrorCode.CODE_00000.getErrorCode(), ErrorCode.CODE_00000.getErrorMsg());
                handler.sendEmptyMessage(MSG_SUCCESS_CACHE);
            }
        } else {
            // Concatenation turns a null code into "null", so it never matches S1000 and goes to
            // the cache.
            String errorCode = agrementEntity.getErrorCode() + "";
            if ("S1000".equals(errorCode)) {
                errorData = new Pair<>(errorCode, agrementEntity.getErrorMsg() + "");
                handler.sendEmptyMessage(MSG_ERROR);
            } else {
                handleCacheInfo();
            }
        }
    }

    /**
     * 网络请求成功
     *
     * @param result
     */
    private void handleNetSuccess(String result) {
        LogMy.i("handleNetSuccess");
        try {
            // Any exception while parsing the network reply, including the empty-agreements one,
            // skips the cache and goes straight to the default data.
            handleAgreementInfo(result, true);
        } catch (Exception e) {
            LogMy.e(TAG, "handleNetSuccess: message=" + e.getMessage());
            handleDefaultInfo();
        }
    }

    private void handleCacheInfo() {
        LogMy.i("handleCacheInfo");
        String result = getAgreementInfo();
        // The cache reads as empty when no network reply was stored yet or the context is gone,
        // since getAgreementInfo then returns "".
        if (TextUtils.isEmpty(result)) {
            //如果为空，则使用保底的默认数据
            result = getDefaultAgreementInfo();
        }

        try {
            handleAgreementInfo(result, false);
        } catch (Exception e) {
            LogMy.i("handleCacheInfo: message=" + e.getMessage());
            handleDefaultInfo();
        }
    }

    /**
     * 本地默认的协议内容
     */
    private void handleDefaultInfo() {
        LogMy.i("handleDefaultInfo");

        try {
            String result = getDefaultAgreementInfo();
            handleAgreementInfo(result, false);
        } catch (Exception e) {
            LogMy.i("handleNativeInfo: message=" + e.getMessage());

            // Last resort: if even the default data fails, C1019 is reported as an error.
            errorData = new Pair<>(ErrorCode.CODE_C1019.getErrorCode(), ErrorCode.CODE_C1019.getErrorMsg());
            handler.sendEmptyMessage(MSG_ERROR);
        }
    }

    /**
     * 保存授权结果
     */
    private PrivacyProtocolCallback requestCallback = new PrivacyProtocolCallback() {
        @Override
        public void onSuccess(String errorCode, String errorMsg) {
            // Saving "Y" lets the next checkAgrement for this sub-product return success at once;
            // it is skipped if the context was collected, then the caller is notified and the
            // SIGNED status is sent to the server with no listener.
            if (weakReference != null && weakReference.get() != null) {
                SharedPreUtils.setAgrement(weakReference.get(), subProductType, "Y");
            }
            protocolCallback.onSuccess(errorCode, errorMsg);

            //上传服务器
            String status = "SIGNED";
            String operator = memberId;
            NetResponseUtils.requestSaveAgrement(deviceId, functionCode, subProductType, status, operator, null);
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            protocolCallback.onError(errorCode, errorMsg);
        }
    };

    /**
     * 授权协议处理结果，要么就是开关打开，要么为空，要么报错
     */

    private static final int MSG_SUCCESS = 0;
    /**
     * MSG_SUCCESS opens the dialog, MSG_SUCCESS_CACHE reports success with errorData, MSG_ERROR
     * reports an error with errorData.
     */
    private static final int MSG_SUCCESS_CACHE = 1;
    private static final int MSG_ERROR = 2;

    private AgrementEntity.DataBean dataBean;
    /**
     * Code and message pair set just before posting MSG_SUCCESS_CACHE or MSG_ERROR; a null value
     * makes the handler use C1019 instead.
     */
    private Pair<String, String> errorData;
    private PrivacyProtocolCallback protocolCallback;

    //请求解析，获取解析结果数据，然后通过handler传递数据， msg控制返回success, fail, error
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogMy.i("handleMessage: msg=" + msg);
            // Cleared before the callback check so a new checkAgrement can start even when no
            // callback was given.
            isRequesting = false;
            if (protocolCallback == null) {
                return;
            }

            if (msg.what == MSG_SUCCESS) {
                LogMy.i("handleMessage: msg= " + msg.what + " dataBean=" + dataBean);

                // Without a live context the dialog cannot be launched, so success 00000 is
                // reported directly; when the dialog does open, protocolCallback is not called
                // here.
                if (weakReference == null || weakReference.get() == null) {
                    protocolCallback.onSuccess(ErrorCode.CODE_00000.getErrorCode(), ErrorCode.CODE_00000.getErrorMsg());
                } else {
                    Context context = weakReference.get();
                    if (context != null) {
                        PrivacyDialogActivity.showDialogActivity(context, dataBean);
                    } else {
                        protocolCallback.onError(ErrorCode.CODE_C1019.getErrorCode(), ErrorCode.CODE_C1019.getErrorMsg());
                    }

                }

            } else if (msg.what == MSG_SUCCESS_CACHE) {
                LogMy.i("handleMessage: msg= " + msg.what + " errorData=" + errorData);
                if (errorData != null) {
                    protocolCallback.onSuccess(errorData.first, errorData.second);
                } else {
                    protocolCallback.onSuccess(ErrorCode.CODE_C1019.getErrorCode(), ErrorCode.CODE_C1019.getErrorMsg());
                }
            } else if (msg.what == MSG_ERROR) {
                LogMy.i("handleMessage: msg= " + msg.what + " errorData=" + errorData);
                if (errorData != null) {
                    protocolCallback.onError(errorData.first, errorData.second);
                } else {
                    protocolCallback.onError(ErrorCode.CODE_C1019.getErrorCode(), ErrorCode.CODE_C1019.getErrorMsg());
                }
            }

        }
    };


    /**
     * Cache key is AGREEMENT_INFO, an underscore and the sub-product type, so one reply is kept
     * per sub-product through the same setAgrement call used for the signed flag.
     */
    private void saveAgreementInfo(String result) {
        if (weakReference != null && weakReference.get() != null) {
            SharedPreUtils.setAgrement(weakReference.get(), AGREEMENT_INFO + "_" + subProductType, result);
        }
    }

    //根据子产品类型获取缓存的协议数据
    private String getAgreementInfo() {
        if (weakReference != null && weakReference.get() != null) {
            return SharedPreUtils.getAgrement(weakReference.get(), AGREEMENT_INFO + "_" + subProductType);
        }
        return "";
    }

    //获取默认的协议数据
    private String getDefaultAgreementInfo() {
        return DEFAULT_AGREEMENT_INFO;
    }

}
