/*
 * Handles push-channel registration for an Android client and wraps the server calls that go with
 * it. initpush saves the credentials in static fields and preferences. If a device token, sign and
 * registration id are all cached, it goes straight to channel registration; otherwise it fetches
 * device info first. A successful registration saves the client id and password, starts the push
 * connection service and reports the registration id through the callback. Later steps such as
 * offline fetching read the static fields back. The tag and alias methods post a JSON body
 * asynchronously and report the result by starting the push service with an action string and a
 * feedback message.
 */
package com.velletix.push.xypush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velletix.push.PushService;
import com.velletix.push.bean.ResponseData;
import com.velletix.push.bean.VelleTixConnectEntity;
import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.core.InitPushProcess;
import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.push.util.CollectionUtils;
import com.velletix.push.util.CombinDataUtils;
import com.velletix.push.util.CompareUtils;
import com.velletix.push.util.FileUtils;
import com.velletix.push.util.HttpAsyncUtils;
import com.velletix.push.util.HttpUtils;
import com.velletix.push.util.JsonUtil;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.ServiceUtils;
import com.velletix.push.util.StringUtils;
import com.velletix.push.util.ThreadManager;
import com.velletix.push.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XYPushHelper {
    /**
     * Receives either the registration id on success or a message on failure; it may be null,
     * because setPushSuccessCallback and setPushFailCallback check it before use.
     */
    private static XYPush.IPushCallback iPushCallback;
    private static String userSecret;
    private static String username;
    /**
     * Set only by initpush, yet getOfflineMsg, dealOfflineMsg and uploadPushInfoCallBack
     * dereference it, so initpush must run before any of those.
     */
    private static Context context;
    /**
     * These three are filled from preferences in initpush, replaced by getDeviceInfo (token and
     * sign) or by the registration reply (regId).
     */
    private static String deviceToken;
    private static String regId;
    private static String sign;
    private static String password;
    /**
     * Both this and password come from the registration reply and are handed to the connection
     * service as intent extras.
     */
    private static String ipPort;
    private static String clientid;
    private static boolean isForce;
    // xy_push 的初始化入口
    public static void initpush(Context context, String username, String userSecret,boolean isForce, XYPush.IPushCallback iPushCallback) {
        // The fields are assigned first because the asynchronous callbacks of getDeviceInfo and
        // registerChannelInfo read them rather than the parameters.
        XYPushHelper.username = username;
        XYPushHelper.userSecret = userSecret;
        XYPushHelper.context = context;
        XYPushHelper.isForce = isForce;
        XYPushHelper.iPushCallback = iPushCallback;
        // The username and secret are persisted so the private getOfflineMsg can recover them from
        // preferences when the static fields are empty.
        SharedPreUtils.saveUserName(XYPushHelper.context, XYPushHelper.username);
        SharedPreUtils.saveUserSecret(XYPushHelper.context, userSecret);
        // 如果没有本地保存的deviceToken
        deviceToken = SharedPreUtils.getDeviceToken(XYPushHelper.context);
        sign = SharedPreUtils.getDeviceSign(XYPushHelper.context);
        regId = SharedPreUtils.getRegId(XYPushHelper.context);
        // If any one of the three values is empty, device info is refreshed. For example, a cached
        // token and sign with an empty regId still take the getDeviceInfo path.
        if(TextUtils.isEmpty(deviceToken) || TextUtils.isEmpty(sign) || TextUtils.isEmpty(regId)){
            getDeviceInfo();
        }else{
            // All three values are cached, so the device lookup is skipped and registration uses
            // the stored token and sign.
            registerChannelInfo();
        }
    }

    /**
     * Asks InitPushProcess for a device token and sign. On success it stores them and continues to
     * registration; on failure it passes the message to the callback and stops. It leaves regId as
     * it is, since registration supplies it.
     */
    private static void getDeviceInfo(){
        InitPushProcess.getDeveiceInfo(XYPushHelper.context, new InitPushProcess.OnDeviceCallListener() {
            @Override
            public void onSuccess(String deviceToken, String sign) {
                XYPushHelper.deviceToken = deviceToken;
                XYPushHelper.sign = sign;
                registerChannelInfo();
            }

            @Override
            public void onFailed(String message) {
                setPushFailCallback(message);
            }
        });
    }

    /**
     * Registers using the current username, secret, sign and device token. The reply supplies the
     * client id, registration id, connection password and address that the later steps depend on.
     */
    private static void registerChannelInfo() {
        InitPushProcess.registerChannelInfo(XYPushHelper.context, XYPushHelper.username, XYPushHelper.userSecret, XYPushHelper.sign,deviceToken,null,new InitPushProcess.OnSyncDeviceCallListener() {
            @Override
            public void onSuccess(VelleTixConnectEntity velleTixConnectEntity) {
                XYPushHelper.clientid=velleTixConnectEntity.getXyId();
                XYPushHelper.regId=velleTixConnectEntity.getRegId();
                // The client id is saved before the offline fetch because getOfflineMsg reads it
                // from preferences, not from the static field.
                SharedPreUtils.saveClientId(XYPushHelper.context,XYPushHelper.clientid);
                //服务器端标记有离线消息时拉取离线消息
                if(velleTixConnectEntity.isOffLine()){
                    // The offline fetch starts before the password and address are checked, so it
                    // can run even when this registration is then reported as failed.
                    getOfflineMsg();
                }
                //服务器端下发的密码和ip地址
                XYPushHelper.password=velleTixConnectEntity.getToken();
                XYPushHelper.ipPort=velleTixConnectEntity.getIpPort();
                // Both the password and the address must be non-empty. If either is missing, the
                // failure is reported, although clientid has already been saved.
                if(!StringUtils.isContentEmpty(XYPushHelper.password)&&!StringUtils.isContentEmpty(XYPushHelper.ipPort)){
                    SharedPreUtils.saveUserPassword(XYPushHelper.context,XYPushHelper.password);
                    // The service is started before regId is saved and before the success callback
                    // fires, so the caller hears of success only after the connection start has
                    // been requested.
                    startConnectService();
                    SharedPreUtils.saveRegId(XYPushHelper.context, XYPushHelper.regId);
                    setPushSuccessCallback(XYPushHelper.regId);
                    LogMy.iThird("initialization success");
                    LogMy.iThird("ThirdChannel :VELLETIX init successed;");
                }else{
                    setCallBackAndLog("initialization failed 103 Registration failed");
                    LogMy.eThird("ThirdChannel :VELLETIX init failed;");
                }
            }

            @Override
            public void onFailed(String message) {
                // An expired-token message restarts the whole chain from getDeviceInfo, which
                // fetches a new token and sign and registers again. Any other failure goes to the
                // callback.
                boolean isTokenOverdue = CompareUtils.isTokenOverdue(message);
                if(isTokenOverdue){
                    getDeviceInfo();
                }else {
                    LogMy.eThird("ThirdChannel :VELLETIX init failed;");
                    setPushFailCallback(message);
                }
            }
        });
    }

    private  static void setPushSuccessCallback(String regId) {
        if (iPushCallback != null) {
            iPushCallback.onSuccess(regId);
        }
    }

    private static void setPushFailCallback(String message) {
        if (iPushCallback != null) {
            iPushCallback.onFailure(message);
        }
    }

    /**
     * The same text is both logged and passed to the failure callback.
     */
    private static void setCallBackAndLog(String error) {
        LogMy.eThird(error);
        setPushFailCallback(error);
    }

    /**
     * Fills any empty username or secret from preferences. It prefers the in-memory regId over the
     * stored one, and reads the client id and last member order number from preferences. It then
     * calls the public overload with the username as appKey and the secret as appSecret; that
     * overload returns silently if any of these is empty.
     */
    private static void getOfflineMsg(){

        if (TextUtils.isEmpty(username)) {
            username = SharedPreUtils.getUserName(context.getApplicationContext());
        }

        if (TextUtils.isEmpty(userSecret)) {
            userSecret = SharedPreUtils.getUserSecret(context.getApplicationContext());
        }
        // This local regId shadows the static field, so the fallback from preferences does not
        // change XYPushHelper.regId.
        String regId = TextUtils.isEmpty(XYPushHelper.regId) ? SharedPreUtils.getRegId(context.getApplicationContext()) : XYPushHelper.regId;
        String xyId = SharedPreUtils.getClientId(context.getApplicationContext());
        long memberOrderNo = SharedPreUtils.getMemberOrderNo(context.getApplicationContext());
        getOfflineMsg(username,userSecret,regId,xyId,memberOrderNo);
    }

    private static void startConnectService() {
        // The intent carries everything the service needs to open the connection, and the action
        // extra selects its start branch.
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra("action", PushService.ACTION_START_AUDIO_RECEIVER);
        intent.putExtra("clientid", clientid);
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        intent.putExtra("ipPort", ipPort);
        intent.putExtra("appSecret",userSecret);
        intent.putExtra("isForce",isForce);
        ServiceUtils.startService(context, intent);
    }

    /**
     * 批量设置标签
     * @param appKey
     * @param appSecret
     * @param description
     * @param regId
     * @param tagNames
     */
    public static void setTag(final Context context,String appKey, String appSecret, String description, String regId, final List<String> tagNames){
        // Returns silently, with no feedback, when appKey or regId is empty or the tag list is
        // empty or null.
        if(TextUtils.isEmpty(appKey)||TextUtils.isEmpty(regId)||CollectionUtils.isEmpty(tagNames))
            return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey",appKey);
            jsonObject.put("description",description);
            jsonObject.put("os","ANDROID");
            jsonObject.put("regId",regId);
            jsonObject.put("sdkVersion","2.2.0");
            JSONArray jsonArray = new JSONArray();
            // Copies the tags by index so their order is kept. For example, the list [a, b]
            // becomes the JSON array ["a","b"].
            for(int i=0;i<tagNames.size();i++){
                jsonArray.put(i,tagNames.get(i));
            }
            jsonObject.put("tagNames",jsonArray);
            HttpAsyncUtils.getAsycData(jsonObject.toString(), appKey, appSecret, "https://dfp-test.example/api/gather/topic/addInfo", new HttpAsyncUtils.AsyncResultListener() {
                @Override
                public void onSuccess(ResponseData responseData) {
                    // The success text uses List.toString, so tags a and b produce "setTag
                    // success:[a, b]".
                    Utils.openPushService(context, "com.velletix.push.pushservice.action.SETTAG", Utils.getSuccessFeedMsg("setTag success:" + tagNames.toString()));
                }

                @Override
                public void onFailed(ResponseData responseData) {
                    Utils.openPushService(context,"com.velletix.push.pushservice.action.SETTAG",Utils.getFailedFeedMsg("setTag failed:"+responseData.getNetMsg()));
                    LogMy.eThird("setTag failed:"+responseData.getNetMsg());
                }
            });


        } catch (JSONException e) {
            LogMy.e(e);
        }

    }

    /**
     * 查询已设置的标签
     * @param appKey
     * @param appSecret
     * @param regId
     * @param tag
     */
    public static void queryTags(final Context context,String appKey, String appSecret, String regId,String tag){

        // Only appKey and regId are checked. An empty tag is sent as it is, and with a null tag
        // JSONObject.put drops the key.
        if(TextUtils.isEmpty(appKey)||TextUtils.isEmpty(regId))
            return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey",appKey);
            jsonObject.put("regId",regId);
            jsonObject.put("tag",tag);
            jsonObject.put("sdkVersion","2.2.0");
            jsonObject.put("os","ANDROID");

            HttpAsyncUtils.getAsycData(jsonObject.toString(), appKey, appSecret, "https://dfp-test.example/api/gather/topic/tagQuery", new HttpAsyncUtils.AsyncResultListener() {
                @Override
                public void onSuccess(ResponseData responseData) {
                    String message = "queryTags success:";
                    try {
                        JSONObject jsonObject1=new JSONObject(responseData.getResponse());
                        JSONObject data = jsonObject1.optJSONObject("data");
                        // A reply with no "data" object is still reported as success, with the
                        // bare prefix and no tag list.
                        if(data==null)
                        {
                            Utils.openPushService(context, "com.velletix.push.pushservice.action.QUERYTAG", Utils.getSuccessFeedMsg(message));
                            return;
                        }
                        JSONArray jsonArray = data.optJSONArray("list");
                        if(jsonArray!=null){
                            // The "list" array is appended as JSON text, for example queryTags
                            // success:["a","b"]. When the array is absent, the bare prefix is
                            // sent.
                            message+=jsonArray.toString();
                        }
                        Utils.openPushService(context, "com.velletix.push.pushservice.action.QUERYTAG", Utils.getSuccessFeedMsg(message));
                    } catch (JSONException e) {
                        LogMy.e(e);
                    }

                }

                @Override
                public void onFailed(ResponseData responseData) {
                    Utils.openPushService(context,"com.velletix.push.pushservice.action.QUERYTAG",Utils.getFailedFeedMsg("queryTags failed:"+responseData.getNetMsg()));
                    LogMy.eThird("queryTags failed:"+responseData.getNetMsg());
                }
            });

        } catch (JSONException e) {
            LogMy.e(e);
        }

    }
    /**
     * Builds the same body as setTag without a description and uses the same silent-return checks.
     */
    public static void deleteTags(final Context context, String appKey, String appSecret, String regId , final List<String> tagNames){
        if(TextUtils.isEmpty(appKey)||TextUtils.isEmpty(regId)||CollectionUtils.isEmpty(tagNames))
            return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey",appKey);
            jsonObject.put("regId",regId);
            JSONArray jsonArray = new JSONArray();
            for(int i=0;i<tagNames.size();i++){
                jsonArray.put(i,tagNames.get(i));
            }
            jsonObject.put("tagNames",jsonArray);
            jsonObject.put("sdkVersion","2.2.0");
            jsonObject.put("os","ANDROID");

            HttpAsyncUtils.getAsycData(jsonObject.toString(), appKey, appSecret, "https://dfp-test.example/api/gather/topic/delInfo", new HttpAsyncUtils.AsyncResultListener() {
                @Override
                public void onSuccess(ResponseData responseData) {
                    Utils.openPushService(context, "com.velletix.push.pushservice.action.DELETETAG", Utils.getSuccessFeedMsg("deleteTags success:" + tagNames.toString()));
                }

                @Override
                public void onFailed(ResponseData responseData) {
                    Utils.openPushService(context,"com.velletix.push.pushservice.action.DELETETAG",Utils.getFailedFeedMsg("deleteTags failed:"+responseData.getNetMsg()));
                    LogMy.eThird("deleteTags failed:"+responseData.getNetMsg());
                }
            });

        } catch (JSONException e) {
            LogMy.e(e);
        }

    }

    /**
     * 设置别名
     * @param context
     * @param appKey
     * @param appSecret
     * @param regId
     * @param aliasName 别名名字
     * @param aliasType 别名类型
     * @param bindFlag 绑定标志(非必填)，为空时使用REGID_ONLY
     */

    public static void setAlias(final Context context,String appKey, String appSecret, String regId , final String aliasName, final String aliasType, String bindFlag){

        // aliasType is not checked; if it is null, JSONObject.put leaves the key out of the body.
        if(TextUtils.isEmpty(appKey)||TextUtils.isEmpty(regId)||TextUtils.isEmpty(aliasName))
            return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey",appKey);
            jsonObject.put("regId",regId);
            jsonObject.put("os","ANDROID");
            jsonObject.put("aliasName",aliasName);
            jsonObject.put("aliasType",aliasType);
            // An empty or missing bindFlag falls back to REGID_ONLY, so the body always carries a
            // bind flag.
            if(StringUtils.isEmpty(bindFlag)){
                jsonObject.put("bindFlag","REGID_ONLY");
            }else{
                jsonObject.put("bindFlag",bindFlag);
            }
            jsonObject.put("sdkVersion","2.2.0");
            HttpAsyncUtils.getAsycData(jsonObject.toString(), appKey, appSecret, "https://dfp-test.example/api/gather/alias/addInfo", new HttpAsyncUtils.AsyncResultListener() {
                @Override
                public void onSuccess(ResponseData responseData) {
                    Utils.openPushService(context, "com.velletix.push.pushservice.action.SETALIASTAG", Utils.getSuccessFeedMsg("setAlias success:" + aliasName + " ; " + aliasType));
                }

                @Override
                public void onFailed(ResponseData responseData) {
                    Utils.openPushService(context,"com.velletix.push.pushservice.action.SETALIASTAG",Utils.getFailedFeedMsg("setAlias failed:"+responseData.getNetMsg()));
                    LogMy.eThird("setAlias failed:"+responseData.getNetMsg());
                }
            });
        } catch (JSONException e) {
            LogMy.e(e);
        }

    }

    /**
     * 删除设置的别名
     * @param context
     * @param appKey
     * @param appSecret
     * @param regId
     */
    public static void deleteAlias(final Context context,String appKey, String appSecret, String regId){

        // Sends no alias name, only appKey and regId. The feedback message has no detail beyond
        // success or the network message.
        if(TextUtils.isEmpty(appKey)||TextUtils.isEmpty(regId))
            return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey",appKey);
            jsonObject.put("regId",regId);
            jsonObject.put("sdkVersion","2.2.0");
            jsonObject.put("os","ANDROID");
            HttpAsyncUtils.getAsycData(jsonObject.toString(), appKey, appSecret, "https://dfp-test.example/api/gather/alias/delInfo", new HttpAsyncUtils.AsyncResultListener() {
                @Override
                public void onSuccess(ResponseData responseData) {
                    Utils.openPushService(context, "com.velletix.push.pushservice.action.DELETEALIASTAG", Utils.getSuccessFeedMsg("deleteAlias success;"));
                }

                @Override
                public void onFailed(ResponseData responseData) {
                    Utils.openPushService(context,"com.velletix.push.pushservice.action.DELETEALIASTAG",Utils.getFailedFeedMsg("deleteAlias failed:"+responseData.getNetMsg()));
                    LogMy.eThird("deleteAlias failed:"+responseData.getNetMsg());
                }
            });
        } catch (JSONException e) {
            LogMy.e(e);
        }

    }

    /**
     * 推送消息回调接口
     * @param appKey
     * @param appSecret
     * @param regId
     * @param action
     * @param velleTixPushMessage
     */
    public static void pushInfoCallback(String appKey, String appSecret, String regId, String action, VelleTixPushMessage velleTixPushMessage){
        // Wraps the single message in a one-element list so it goes through the same checks and
        // conversion as a batch.
        List<VelleTixPushMessage> velleTixPushMessages = new ArrayList<>();
        velleTixPushMessages.add(velleTixPushMessage);
        pushBatchInfoCallback(appKey,appSecret,regId,action,velleTixPushMessages);
    }

    /**
     * 批量回调推送消息
     * @param appKey
     * @param appSecret
     * @param regId
     * @param action
     * @param velleTixPushMessages
     */
    public static void pushBatchInfoCallback(String appKey, String appSecret, String regId, String action, List<VelleTixPushMessage> velleTixPushMessages){
        // A missing appKey, regId or action, or an empty message list, skips the upload with no
        // log or feedback.
        if(TextUtils.isEmpty(appKey)||TextUtils.isEmpty(regId)||TextUtils.isEmpty(action)||CollectionUtils.isEmpty(velleTixPushMessages))
            return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey",appKey);
            jsonObject.put("regId",regId);
            jsonObject.put("os","ANDROID");
            jsonObject.put("action",action);
            // JsonUtil converts the messages into the order info list, using the action as well.
            jsonObject.put("orderInfoList", JsonUtil.coverThirdChannel(velleTixPushMessages,action));
            jsonObject.put("sdkVersion","2.2.0");
            // This goes through uploadPushInfo, whose background call reports nothing back to the
            // push service; errors are only logged.
            uploadPushInfo(appKey,appSecret,jsonObject);
        } catch (JSONException e) {
            LogMy.e(e);
        }
    }

    /**
     * Posts the prepared body asynchronously and reports success or failure through the push
     * service. It uses the static context, so initpush must have run first.
     */
    private static void uploadPushInfoCallBack(String appKey, String appSecret, JSONObject jsonObject) {
        HttpAsyncUtils.getAsycData(jsonObject.toString(), appKey, appSecret, "https://dfp-test.example/api/gather/action/addBatchInfo", new HttpAsyncUtils.AsyncResultListener() {
            @Override
            public void onSuccess(ResponseData responseData) {
                Utils.openPushService(context, "com.velletix.push.pushservice.action.PUSHINFOCALLBACK", Utils.getSuccessFeedMsg("pushinfo callback success;"));
            }

            @Override
            public void onFailed(ResponseData responseData) {
                Utils.openPushService(context,"com.velletix.push.pushservice.action.PUSHINFOCALLBACK",Utils.getFailedFeedMsg("pushinfo callback failed:"+responseData.getNetMsg()));
                LogMy.eThird("pushinfo callback failed:"+responseData.getNetMsg());
            }
        });
    }

    private static void uploadPushInfo(final String appKey, final String appSecret, final JSONObject jsonObject) {
        // Runs the blocking HttpUtils call on a ThreadManager worker. The parameters are final so
        // the Runnable can capture them, and any exception is logged and swallowed.
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpUtils.pushBatchInfoCallback(jsonObject.toString(),appKey,appSecret);
                } catch (Exception e) {
                    LogMy.e(e);
                }
            }
        });

    }

    /**
     * 离线消息接口
     * @param appKey
     * @param appSecret
     * @param regId
     * @param xyId
     * @param memberOrderNo
     */
    public static void getOfflineMsg(String appKey, String appSecret, String regId , String xyId , long memberOrderNo){

        // memberOrderNo is not validated, so zero or any other value is sent as it is.
        if(TextUtils.isEmpty(appKey)||TextUtils.isEmpty(appSecret)||TextUtils.isEmpty(regId)||TextUtils.isEmpty(xyId))
            return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey",appKey);
            jsonObject.put("regId",regId);
            jsonObject.put("xyId",xyId);
            jsonObject.put("memberOrderNo",memberOrderNo);
            jsonObject.put("sdkVersion","2.2.0");
            HttpAsyncUtils.getAsycData(jsonObject.toString(), appKey, appSecret, "https://dfp-test.example/api/engine/offline/android", new HttpAsyncUtils.AsyncResultListener() {
                @Override
                public void onSuccess(ResponseData responseData) {
                    // The response is handed to dealOfflineMsg, which parses it and delivers only
                    // messages not yet seen.
                    dealOfflineMsg(responseData);
                }

                @Override
                public void onFailed(ResponseData responseData) {
                    // Failures are only logged, and neither the callback nor the push service is
                    // told.
                    LogMy.eThird("getOfflieMsg Filed:"+responseData.getNetMsg());
                }
            });
        } catch (JSONException e) {
            LogMy.e(e);
        }
    }

    /**
     * Reads the "data" array from the response body. A missing or empty array, or an empty parsed
     * list, ends the method with an info log. Any parse exception is logged and nothing is
     * delivered.
     */
    private static void dealOfflineMsg(ResponseData responseData) {
        try {
            JSONObject jsonObject = new JSONObject(responseData.getResponse());
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (dataArray ==null|| dataArray.length()<1){
                LogMy.i("offline:dataArray is < 1");
                return;
            }

            List<VelleTixPushMessage> xyMessageList = JsonUtil.parseMessageList(dataArray);
            if (CollectionUtils.isEmpty(xyMessageList)){
                LogMy.i("offline:xyMessageList is empty");
                return;
            }

            dealOfflineMsg(xyMessageList);

        } catch (Exception e) {
            LogMy.e(e);
        }
    }

    /**
     * Skips null entries and messages that CompareUtils reports as already received. For each new
     * message it caches the id and saves the member order number before sending it on, then pauses
     * 300 ms. Five new messages therefore add 1.5 s of sleeping. An interrupt during a pause ends
     * the loop, and the remaining messages are not delivered.
     */
    private static void dealOfflineMsg(List<VelleTixPushMessage> xyMessageList) {
        try {
        for(VelleTixPushMessage xMessage:xyMessageList){
            if(xMessage==null){
                LogMy.i("offline:xMessage is null");
                continue;
            }
            if (!CompareUtils.isReceivedMsg(context.getApplicationContext(),xMessage)){
                CombinDataUtils.saveMsgIdToCache(context.getApplicationContext(), xMessage);
                Utils.saveMemberOrderNoToShard(context.getApplicationContext(), xMessage);
                Utils.sendMessage(context.getApplicationContext(), xMessage);
                LogMy.i("offline: send success:"+xMessage.toString());
                Thread.sleep(300);
            }
        }
        } catch (InterruptedException e) {
           LogMy.e(e);
        }
    }

    /**
     *  上传Bugly日志
     * @param appKey
     * @param appSecret
     * @param record
     * @param filePath 上传成功后删除的文件
     */
    public static void uploadBuglyInfo(String appKey, String appSecret, String record,String filePath){
        // filePath is not checked. The file is deleted only after a successful upload, so a failed
        // upload leaves it in place.
        if(TextUtils.isEmpty(appKey)||TextUtils.isEmpty(appSecret)||TextUtils.isEmpty(record))
            return;

        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only the record and the SDK version, with no appKey or regId fields;
            // the key and secret are passed separately to the HTTP helper.
            jsonObject.put("record",record);
            jsonObject.put("sdkVersion","2.2.0");
            HttpAsyncUtils.getAsycData(jsonObject.toString(), appKey, appSecret, "https://monitor.example/sdk/log/add/push_message", new HttpAsyncUtils.AsyncResultListener() {
                @Override
                public void onSuccess(ResponseData responseData) {
                    FileUtils.deleteFile(filePath);
                }

                @Override
                public void onFailed(ResponseData responseData) {
                    LogMy.eThird("uploadBuglyMsg Filed:"+responseData.getNetMsg());
                }
            });

        } catch (JSONException e) {
            LogMy.e(e);
        }
    }
}
