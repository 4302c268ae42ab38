/*
 * Converts between org.json data and the SDK's beans: push messages, saved process info, error-log
 * entries, third-party channel ids and connection info. Readers use opt* lookups, so absent keys
 * become "", 0 or false, and they log JSONException instead of throwing. Some return null on bad
 * input and others return a partly filled object. A message is built either in one pass from a
 * whole payload by parseMessage, or piece by piece on an existing instance by coverPlayloadMsg,
 * coverBodyMsg and coverExtraMsg. The coverThirdChannel overloads and coverBuglyListToStr
 * serialize beans back into JSON.
 */
package com.velletix.push.util;

import android.content.Context;
import android.text.TextUtils;

import com.velletix.push.bean.ThirdChannelEntity;
import com.velletix.push.bean.XYBuglyEntity;
import com.velletix.push.bean.XYProgressFile;
import com.velletix.push.bean.VelleTixConnectEntity;
import com.velletix.push.bean.VelleTixPushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Null, empty or non-object text gives null. A valid object always gives a message, because
     * the overload below catches its own errors.
     */
    public static VelleTixPushMessage parseMessage(String extraShowMsg) {
        if(TextUtils.isEmpty(extraShowMsg)) {
            return null;
        }
        VelleTixPushMessage msg = null;
        try {
            msg = parseMessage(new JSONObject(extraShowMsg));
        } catch (JSONException e) {
            LogMy.e(e);
        }
        return msg;
    }

    /**
     * "payload" and its "body" are required, since they are read with getJSONObject. If either is
     * missing, the message is returned with only the fields set before that point. For example,
     * with no "body" only displayType through messageId are filled.
     */
    public static VelleTixPushMessage parseMessage(JSONObject msgObject) {
        VelleTixPushMessage msg = new VelleTixPushMessage();
        JSONObject mPlayloadJsonObject;
        try {
            mPlayloadJsonObject = msgObject.getJSONObject("payload");
            msg.setDisplayType(mPlayloadJsonObject.optString("displayType"));
            msg.setPackageName(mPlayloadJsonObject.optString("packageName"));
            // Null when the array is absent or empty; see coverList.
            msg.setPackageNameList(coverList(mPlayloadJsonObject.optJSONArray("packageNameList")));
            msg.setChannelOrderNo(mPlayloadJsonObject.optString("channelOrderNo"));
            msg.setMemberOrderNo(mPlayloadJsonObject.optString("memberOrderNo"));
            msg.setMessageId(mPlayloadJsonObject.optLong("messageId"));
            JSONObject mBodyJsonObject = mPlayloadJsonObject.getJSONObject("body");
            msg.setTicker(mBodyJsonObject.optString("ticker"));
            msg.setTitle(mBodyJsonObject.optString("title"));
            msg.setContent(mBodyJsonObject.optString("content"));
            msg.setIcon(mBodyJsonObject.optString("icon"));
            msg.setImg(mBodyJsonObject.optString("img"));
            msg.setOpenText(mBodyJsonObject.optString("openText"));
            msg.setLargeIcon(mBodyJsonObject.optString("largeIcon"));
            msg.setReminderSound(mBodyJsonObject.optString("reminderSound"));
            msg.setCustomCss(mBodyJsonObject.optString("customCss"));
            msg.setIsVibrate(mBodyJsonObject.optString("isVibrate"));
            msg.setIsLights(mBodyJsonObject.optString("isLights"));
            msg.setIsSound(mBodyJsonObject.optString("isSound"));
            msg.setAfterOpen(mBodyJsonObject.optString("afterOpen"));
            msg.setAfterOpenUrl(mBodyJsonObject.optString("afterOpenUrl"));
            msg.setAfterOpenActivity(mBodyJsonObject.optString("afterOpenActivity"));
            msg.setTriggerConfirmTag(mBodyJsonObject.optString("triggerConfirmTag"));
            msg.setTriggerCancelTag(mBodyJsonObject.optString("triggerCancelTag"));
            msg.setCustom(mBodyJsonObject.optString("custom"));
            // "extra" is optional; when it is missing, coverMap yields an empty map rather than
            // null.
            JSONObject object=mPlayloadJsonObject.optJSONObject("extra");
            msg.setExtra(coverMap(object));
            // Set last, so a message whose parse stopped early has no channelType.
            msg.setChannelType("VELLETIX");
        } catch (JSONException e) {
            LogMy.e(e);
        }
        return msg;
    }

    /**
     * A non-object element ends the loop, and messages before it are kept. For example, [obj, 5,
     * obj] yields a list of one.
     */
    public static List<VelleTixPushMessage> parseMessageList(JSONArray arrayData) {
        List<VelleTixPushMessage> messageList=new ArrayList<>();
        try {
            for(int i=0;i<arrayData.length();i++){
                VelleTixPushMessage message=parseMessage(arrayData.getJSONObject(i));
                messageList.add(message);
            }
        } catch (JSONException e) {
            LogMy.e(e);
        }
        return messageList;
    }
    /**
     * Returns JSON with the package name and the current time in milliseconds, or "" if building
     * it fails.
     */
    public static String coverProgressInfo(Context context){
        String result="";
        JSONObject object=new JSONObject();
        try {
            object.put("packageName",context.getPackageName());
            object.put("saveTime",System.currentTimeMillis());
            result=object.toString();

        }catch (JSONException e){
            LogMy.e(e);
        }
        return result;
    }
    /**
     * optString turns the numeric saveTime written by coverProgressInfo into its decimal text.
     * Empty input gives null, while invalid JSON gives an empty XYProgressFile rather than null.
     */
    public static XYProgressFile coverXyProgressEntity(String str){
        if(TextUtils.isEmpty(str))return null;
        XYProgressFile progressFile=new XYProgressFile();
        try {
            JSONObject object=new JSONObject(str);
            progressFile.setClientid(object.optString("clientid"));
            progressFile.setEquipId(object.optString("equipId"));
            progressFile.setIpPort(object.optString("ipPort"));
            progressFile.setPackageName(object.optString("packageName"));
            progressFile.setSaveTime(object.optString("saveTime"));
            progressFile.setUserName(object.optString("userName"));
            progressFile.setUserToken(object.optString("userToken"));
        }catch (JSONException e){
            LogMy.e(e);
        }
        return progressFile;
    }
   /**
    * Empty input gives null and "[]" gives an empty list. Invalid JSON gives an empty list, and a
    * non-object element ends the loop with earlier entries kept.
    */
   public static List<XYBuglyEntity> coverBuglyList(String str){
        if(TextUtils.isEmpty(str))return null;
        List<XYBuglyEntity> buglyEntityList=new ArrayList<>();
        try {
            JSONArray array=new JSONArray(str);
            if(array.length()<1){
                LogMy.i("XYBuglyEntity :dataArray is < 1");
                return buglyEntityList;
            }
            for(int i=0;i<array.length();i++){
                XYBuglyEntity buglyEntity=   coverBuglyEntity(array.getJSONObject(i));
                buglyEntityList.add(buglyEntity);
            }

        }catch (JSONException e){
            LogMy.e(e);
        }
        return buglyEntityList;
    }
    /**
     * All five keys are optional and default to "".
     */
    public static XYBuglyEntity coverBuglyEntity(JSONObject object){
       if(object==null)return null;
       XYBuglyEntity buglyEntity=new XYBuglyEntity();
       buglyEntity.setErrorCode(object.optString("errorCode"));
       buglyEntity.setMessage(object.optString("message"));
       buglyEntity.setLogTime(object.optString("logTime"));
       buglyEntity.setXyId(object.optString("xyId"));
       buglyEntity.setType(object.optString("type"));
       return buglyEntity;
   }
    /**
     * Null for empty input or invalid JSON.
     */
    public static XYBuglyEntity coverBuglyEntity(String str){
       if(TextUtils.isEmpty(str))return null;
       try {
           JSONObject object=new JSONObject(str);
           return coverBuglyEntity(object);
       }catch (JSONException e){
           LogMy.e(e);
       }
       return null;
   }

   /**
    * Null entries are skipped. Any JSONException discards the whole array and returns "" instead
    * of a partial result.
    */
   public static String coverBuglyListToStr(List<XYBuglyEntity> list){
        if(CollectionUtils.isEmpty(list))return "";
        JSONArray array;
       try {
            array=new JSONArray();
           for (XYBuglyEntity entity:list ) {
               if(entity==null)continue;
               JSONObject object=new JSONObject();
               // getProperty turns null into "", because org.json put with a null value drops the
               // key; this keeps all five keys present in each entry.
               object.put("errorCode",getProperty(entity.getErrorCode()));
               object.put("message",getProperty(entity.getMessage()));
               object.put("logTime",getProperty(entity.getLogTime()));
               object.put("xyId",getProperty(entity.getXyId()));
               object.put("type",getProperty(entity.getType()));
               array.put(object);
           }
       }catch (JSONException e){
           LogMy.e(e);
           return "";
       }
        return array.toString();
   }

    private static String getProperty(String msg){
        if(TextUtils.isEmpty(msg))return "";
        return msg;
    }

    /**
     * Each entry has its own try, so a failure is logged through eThird and the remaining entries
     * are still added. A null channel code or device id leaves that key out.
     */
    public static JSONArray coverThirdChannel(List<ThirdChannelEntity> list){
       JSONArray array = new JSONArray();
        if(CollectionUtils.isEmpty(list))return array;
        for (ThirdChannelEntity entity:list ) {
            try {
                JSONObject object = new JSONObject();
                object.put("channelCode",entity.getChannelCode());
                object.put("deviceId",entity.getDeviceId());
                array.put(object);
            }catch (JSONException e){
                LogMy.eThird(e);
            }
        }
       return array;
    }

    /**
     * A missing isOffLine reads as false, and missing strings read as "".
     */
    public static VelleTixConnectEntity converConnnectInfo(JSONObject object){
       if(object==null)return null;
       VelleTixConnectEntity connectEntity=new VelleTixConnectEntity();
       connectEntity.setRegId(object.optString("regId"));
       connectEntity.setXyId(object.optString("xyId"));
       connectEntity.setIpPort(object.optString("ipPort"));
       connectEntity.setOffLine(object.optBoolean("isOffLine",false));
       connectEntity.setToken(object.optString("token"));
       return connectEntity;
    }

    /**
     * Every value is stored as text through optString, so numbers and nested objects become their
     * string form. Null input or an error still yields a map, never null.
     */
    private static HashMap<String,String> coverMap(JSONObject object) {
        HashMap<String,String> hashMap=new HashMap<>();
        if(object==null)return hashMap;
        try {
            Iterator<String> iterator=object.keys();
            while (iterator.hasNext()){
                String key=iterator.next();
                String value=object.optString(key);
                hashMap.put(key,value);
            }
        }catch (Exception e){
            LogMy.e(e);
        }
        return hashMap;
    }

    /**
     * Returns null for a null or empty array and on any error. Entries that
     * StringUtils.isContentEmpty rejects are dropped, so an array holding only such entries gives
     * an empty list, not null.
     */
    private static List<String> coverList(JSONArray array){

        try {
            if(array==null || array.length()==0){
                return null;
            }
            List<String> list=new ArrayList<>();
            for (int i=0;i<array.length();i++){
                String string=array.getString(i);
                if(!StringUtils.isContentEmpty(string))list.add(string);
            }
            return list;
        }catch (Exception e){
            LogMy.e(e);
        }
        return null;
    }

    /**
     * msg must be non-null whenever bodyStr is non-empty. messageId is read with optLong here, as
     * in parseMessage. displayType is filled only if still empty. The other fields are
     * overwritten, with "" when absent.
     */
    public static VelleTixPushMessage coverPlayloadMsg(VelleTixPushMessage msg, String bodyStr) {
        try {
            if(TextUtils.isEmpty(bodyStr))return msg;
            JSONObject object=new JSONObject(bodyStr);
            // An absent messageId sets 0, replacing any id already on msg.
            msg.setMessageId(object.optLong("messageId"));
            if(TextUtils.isEmpty(msg.getDisplayType())){
                msg.setDisplayType(object.optString("displayType"));
            }
            msg.setChannelOrderNo(object.optString("channelOrderNo"));
            msg.setPackageName(object.optString("packageName"));
            msg.setPackageNameList(coverList(object.optJSONArray("packageNameList")));
            msg.setMemberOrderNo(object.optString("memberOrderNo"));
        }catch (JSONException e){
            LogMy.e(e);
        }
        return msg;
    }

    /**
     * Empty bodyStr or invalid JSON returns msg unchanged, and msg must be non-null otherwise. A
     * valid object overwrites all sixteen fields below with "" where absent. title and content are
     * not read here, unlike in parseMessage.
     */
    public static VelleTixPushMessage coverBodyMsg(VelleTixPushMessage msg, String bodyStr) {
        try {
            if(TextUtils.isEmpty(bodyStr))return msg;
            JSONObject object=new JSONObject(bodyStr);
            msg.setTicker(object.optString("ticker"));
            msg.setIcon(object.optString("icon"));
            msg.setImg(object.optString("img"));
            msg.setOpenText(object.optString("openText"));
            msg.setLargeIcon(object.optString("largeIcon"));
            msg.setReminderSound(object.optString("reminderSound"));
            msg.setCustomCss(object.optString("customCss"));
            msg.setIsVibrate(object.optString("isVibrate"));
            msg.setIsLights(object.optString("isLights"));
            msg.setIsSound(object.optString("isSound"));
            msg.setAfterOpen(object.optString("afterOpen"));
            msg.setAfterOpenUrl(object.optString("afterOpenUrl"));
            msg.setAfterOpenActivity(object.optString("afterOpenActivity"));
            msg.setTriggerConfirmTag(object.optString("triggerConfirmTag"));
            msg.setTriggerCancelTag(object.optString("triggerCancelTag"));
            msg.setCustom(object.optString("custom"));
        }catch (JSONException e){
            LogMy.e(e);
        }
        return msg;
    }

    /**
     * Replaces the whole extra map. Empty or invalid text leaves the existing map in place.
     */
    public static VelleTixPushMessage coverExtraMsg(VelleTixPushMessage msg, String extraStr) {

        try {
            if(TextUtils.isEmpty(extraStr))return msg;
            JSONObject extraObject=new JSONObject(extraStr);
            msg.setExtra(coverMap(extraObject));
        }catch (JSONException e){
            LogMy.e(e);
        }
        return msg;
    }
    /**
     * One entry is built per message, with haveTopic computed by CompareUtils.isHaveTopic against
     * id. A failing entry is logged and skipped, and the others are kept.
     */
    public static JSONArray coverThirdChannel(List<VelleTixPushMessage> list,String id){
        JSONArray array = new JSONArray();
        if(CollectionUtils.isEmpty(list))return array;
        for (VelleTixPushMessage entity:list ) {
            try {
                JSONObject object = new JSONObject();
                object.put("channelOrderNo", entity.getChannelOrderNo());
                object.put("haveTopic", CompareUtils.isHaveTopic(id, entity));
                object.put("messageId", entity.getMessageId());
                object.put("memberOrderNo", entity.getMemberOrderNo());
                object.put("showType", entity.getDisplayType());
                object.put("channelType", entity.getChannelType());
                array.put(object);
            }catch (JSONException e){
                LogMy.eThird(e);
            }
        }
        return array;
    }

}
