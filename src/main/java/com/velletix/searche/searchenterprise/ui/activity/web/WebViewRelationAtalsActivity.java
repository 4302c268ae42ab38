/*
 * A full-screen web page activity that lets the loaded page call back into the app through
 * jsCallNativeFunc, which reads a JSON message and acts on its type. It can close the screen, open
 * a detail screen for a node, or save a base64 image. Saving runs on a worker thread: savePicture
 * writes the decoded bytes to a timestamped PNG under external storage, and updateAlbum inserts
 * that file into the media store and sends a message. The handler turns that message into a media
 * scan broadcast and a success toast. A failed save is reported through the same handler.
 */
package com.velletix.searche.searchenterprise.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.basic.baselibs.utils.LogUtils;
import com.basic.baselibs.utils.ToastUtils;
import com.google.gson.Gson;
import com.velletix.searche.searchenterprise.data.bean.JsCallNativeBean;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class WebViewRelationAtalsActivity extends com.velletix.xy_x5.WebViewActivity implements View.OnClickListener{

    /**
     * A weak reference, so the handler below reaches the activity only while it still exists. A
     * null or cleared reference makes the handler skip both the broadcast and the toast.
     */
    private WeakReference<Context> contextWeakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextWeakReference = new WeakReference<Context>(this);
        //去除自己定义的正题
        mToolbar.setVisibility(View.GONE);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //解决浏览器直接硬件加速 导致水印 不显示的问题
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    /**
     * The page's script calls this with a JSON string, which Gson maps to JsCallNativeBean. The
     * type field picks the action, and any type not listed below does nothing.
     */
    @JavascriptInterface
    public void jsCallNativeFunc(String callMsg){
        LogUtils.d("------>" + callMsg);
        JsCallNativeBean bean = new Gson().fromJson(callMsg, JsCallNativeBean.class);
        String type = bean.getType();
        switch (type) {
            //退出
            case "QUIT": {
                finish();
            }
            break;
            //详情
            case "DETAIL": {
                // The detail screen needs the node data. Its code and name are passed on with an
                // empty string and null as the last two arguments. Without data, only a toast is
                // shown.
                if (bean != null && bean.getData() != null) {
                    IntentUtil.gotoBusinessEnquiryActivity(this,
                            bean.getData().getNodeCode(),
                            bean.getData().getNodeName(),
                            "",
                            null);
                } else {
                    ToastUtils.showShort("暂无详情");
                }
            }
            break;
            case "SAVE_IMAGE":{
                // handelImage returns at once; the file is written later on a background thread.
                handelImage(bean);
            }
                break;
            default:
                break;
        }
    }

    /**
     * A missing payload gets a failure toast straight away. Otherwise decoding and writing run on
     * a new thread, so the file and media store work stays off the caller's thread. A false result
     * from savePicture is turned into a toast posted through the handler.
     */
    private void handelImage(final JsCallNativeBean bean) {
        if (bean == null || bean.getData() == null) {
            ToastUtils.showShort("导出失败");
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!savePicture(WebViewRelationAtalsActivity.this, bean.getData().getBase64Img())) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("导出失败");
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Keeps only the text after the first comma, then decodes it and writes it to
     * SearchEnterprise/<current millis>.png under external storage. For
     * "data:image/png;base64,AAAA" the decoded text is "AAAA"; with no comma, indexOf gives -1 and
     * the whole string is used. Returns true only when the write and the album update finish
     * without an IOException.
     */
    public boolean savePicture(Context context, String base64)
    {
        String base64Data = base64.substring(base64.indexOf(",") + 1, base64.length());
        String dirName = "SearchEnterprise";
        File appDir = new File(Environment.getExternalStorageDirectory(), dirName);
        // Only this one directory level is created. If it cannot be made, opening the stream below
        // fails and the method returns false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp gives each save its own name unless two saves run in the same
        // millisecond.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0)
            {//调整异常数据
                bytes[i] += 256;
            }
        }
        OutputStream out = null;
        try
        {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            out.close();
            // Runs only after the stream has been flushed and closed, so the media store reads a
            // complete file.
            updateAlbum(context, file, fileName);
            return true;
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 将图片插入到系统图库并刷新图库
     * @param context
     * @param file
     *  @throws FileNotFoundException
     */
    private void updateAlbum(Context context, File file, String fileName) throws
            FileNotFoundException {
        // Adds the saved file to the system image store under fileName, then queues a message
        // carrying the file's Uri. Because this runs on the worker thread, the broadcast and toast
        // are left to the handler.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getPath(),
                fileName, "");
        Message message = new Message();
        message.obj=Uri.fromFile(file);
        message.what=1;
        handler.sendMessage(message);
    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, which updateAlbum sends, is handled. The Uri in obj names the file
            // to scan.
            if(msg.what==1){
                if (contextWeakReference == null || contextWeakReference.get() == null) return;
                contextWeakReference.get().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, (Uri)msg.obj));
                ToastUtils.showShort("保存成功");
            }
        }
    };
}
