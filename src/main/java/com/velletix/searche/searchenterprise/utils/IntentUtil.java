/*
 * Builds explicit intents for the app's screens and starts them. Each public method creates one
 * Intent, attaches its extras and hands it to one of two private starters. On API 21 and above,
 * viewToActivityOptionsCompat starts the screen with a shared-element scene transition tied to a
 * given view, while notViewToActivityOptionsCompat starts it with a window scene transition and no
 * shared view. Below API 21, both fall back to a plain startActivity. Several methods take a
 * nullable View only to choose between a plain start and the animated one. The version, password
 * and register screens all open ContainerActivity and name the fragment to show by its simple
 * class name.
 */
package com.velletix.searche.searchenterprise.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.activity.BusinessEnquiryActivity;
import com.velletix.searche.searchenterprise.ui.activity.ContainerActivity;
import com.velletix.searche.searchenterprise.ui.activity.DishonestPersonActivity;
import com.velletix.searche.searchenterprise.ui.activity.ExecutorActivity;
import com.velletix.searche.searchenterprise.ui.activity.JudgementActivity;
import com.velletix.searche.searchenterprise.ui.activity.LoginActivity;
import com.velletix.searche.searchenterprise.ui.activity.MyFollowActivity;
import com.velletix.searche.searchenterprise.ui.activity.PatentDecActivity;
import com.velletix.searche.searchenterprise.ui.activity.PhotoPreviewActivity;
import com.velletix.searche.searchenterprise.ui.activity.SearchActivity;
import com.velletix.searche.searchenterprise.ui.activity.SentimentDecActivity;
import com.velletix.searche.searchenterprise.ui.activity.TaxDecActivity;
import com.velletix.searche.searchenterprise.ui.activity.TrademarkDecActivity;
import com.velletix.searche.searchenterprise.ui.activity.web.WebViewRelationAtalsActivity;
import com.velletix.searche.searchenterprise.ui.activity.web.WebViewShareActivity;
import com.velletix.searche.searchenterprise.ui.fragment.ChangePasswordFragment;
import com.velletix.searche.searchenterprise.ui.fragment.ForgetPasswordFragment;
import com.velletix.searche.searchenterprise.ui.fragment.RegisterFragment;
import com.velletix.searche.searchenterprise.ui.fragment.VersionCheckFragment;
import com.velletix.xy_x5.WebViewActivity;

import java.util.ArrayList;

public class IntentUtil {
    /**
     * Extra keys used on every ContainerActivity launch: the fragment's simple class name and the
     * title text.
     */
    private static final String KEY_CLASSNAME = "classname";
    private static final String KEY_TITLE = "title";

    /**
     * On API 21+, view becomes the shared element and the string resource transitionsName is its
     * shared name. The target layout needs a view with the same transition name for the animation
     * to pair up. context must be an Activity there, because it is cast for
     * makeSceneTransitionAnimation.
     */
    private static void viewToActivityOptionsCompat(Context context, View view, Intent intent,
                                                   int transitionsName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, context.getString(transitionsName));
            context.startActivity(intent, optionsCompat.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Starts with an Activity scene transition but no shared view on API 21+. context must then be
     * an Activity, or the cast throws ClassCastException; older releases get a plain start.
     */
    private static void notViewToActivityOptionsCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 跳转企业报告页面
     *
     * @param context
     * @param state
     * @param view
     */
    public static void gotoBusinessEnquiryActivity(Context context, String uniqueCode,
                                                   String companyName, String state, View view) {
        final Intent intent = new Intent(context, BusinessEnquiryActivity.class);
        intent.putExtra("UNIQUECODE", uniqueCode);
        intent.putExtra("COMPANYNAME", companyName);
        intent.putExtra("STATE", state);
        // NEW_TASK lets the plain start below work from a non-Activity context. The animated path
        // still casts context to Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // view is read only by this null check. A null view means a plain start; any other view
        // means a window transition with no shared element.
        if (view == null){
            context.startActivity(intent);
            return;
        }
        notViewToActivityOptionsCompat(context, intent);
    }

    /**
     * 跳转被执行人页面
     *
     * @param context
     * @param serviceGid
     * @param view
     */
    public static void gotoExecutorActivity(Context context, String serviceGid, View view) {
        final Intent intent = new Intent(context, ExecutorActivity.class);
        // The gid travels under SERVICE_GID, the same key gotoDishonestPersonActivity uses for its
        // own screen.
        intent.putExtra("SERVICE_GID", serviceGid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (view == null){
            context.startActivity(intent);
            return;
        }
        notViewToActivityOptionsCompat(context, intent);
    }

    /**
     * 跳转失信人页面
     *
     * @param context
     * @param serviceGid
     * @param view
     */
    public static void gotoDishonestPersonActivity(Context context, String serviceGid, View view) {
        final Intent intent = new Intent(context, DishonestPersonActivity.class);
        intent.putExtra("SERVICE_GID", serviceGid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (view == null){
            context.startActivity(intent);
            return;
        }
        notViewToActivityOptionsCompat(context, intent);
    }

    /**
     * 跳转裁判文书页面
     *
     * @param context
     * @param caseId
     * @param view
     */
    public static void gotoJudgementActivity(Context context, String caseId, View view) {
        final Intent intent = new Intent(context, JudgementActivity.class);
        // Same null-view rule as the methods above. The case id is sent under CASE_ID.
        intent.putExtra("CASE_ID", caseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (view == null){
            context.startActivity(intent);
            return;
        }
        notViewToActivityOptionsCompat(context, intent);
    }

    /**
     * 跳转专利详情页面
     *
     * @param context
     * @param patentId
     * @param view
     */
    public static void gotoPatentDecActivity(Context context, String patentId, View view) {
        final Intent intent = new Intent(context, PatentDecActivity.class);
        // The patent id is sent under PATENT_ID; the null-view rule is unchanged.
        intent.putExtra("PATENT_ID", patentId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (view == null){
            context.startActivity(intent);
            return;
        }
        notViewToActivityOptionsCompat(context, intent);
    }

    /**
     * 跳转商标详情页面
     *
     * @param context
     * @param bindId
     * @param view
     */
    public static void gotoTrademarkDecActivity(Context context, String bindId, View view) {
        final Intent intent = new Intent(context, TrademarkDecActivity.class);
        // The trademark's bind id is sent under BIND_ID.
        intent.putExtra("BIND_ID", bindId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (view == null){
            context.startActivity(intent);
            return;
        }
        notViewToActivityOptionsCompat(context, intent);
    }

    /**
     * 跳转舆情报告页面
     *
     * @param context
     * @param view    transitionsname
     */
    public static void gotoSentimentDecActivity(Context context, View view) {
        final Intent intent = new Intent(context, SentimentDecActivity.class);
        // Plain start with no extras, no flags and no transition.
        context.startActivity(intent);
    }

    /**
     * 跳转搜索页面
     *
     * @param context
     * @param view    transitionsname
     */
    public static void gotoSearchActivity(Context context, Bundle bundle, TextView view) {
        final Intent intent = new Intent(context, SearchActivity.class);
        // Every entry of bundle is copied onto the intent as extras. The given TextView is then
        // the shared element under home_business_enquiry_transitions_name.
        intent.putExtras(bundle);
        viewToActivityOptionsCompat(context, view, intent, R.string.home_business_enquiry_transitions_name);
    }

    /**
     * 跳转版本更新页面
     *
     * @param context
     * @param isupdata
     * @param view     transitionsname
     */
    public static void gotoVsersionUpdata(Context context, boolean isupdata,
                                          ImageView view) {
        // A null context ends the call with nothing started.
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(context, ContainerActivity.class);
        // ContainerActivity receives the fragment by simple class name, so renaming
        // VersionCheckFragment changes the value sent here.
        intent.putExtra(KEY_CLASSNAME, VersionCheckFragment.class.getSimpleName());
        // The boolean is sent under KEY_ISUPDATA next to the class-name and title extras.
        intent.putExtra("KEY_ISUPDATA", isupdata);
        intent.putExtra(KEY_TITLE, "");
        viewToActivityOptionsCompat(context, view, intent, R.string.mine_transitions_name);
    }

    /**
     * 跳转忘记密码页面
     *
     * @param context
     * @param view    transitionsname
     */
    public static void gotoForgetPasswordFragment(Context context,
                                                  ImageView view) {
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(KEY_CLASSNAME, ForgetPasswordFragment.class.getSimpleName());
        // The title is resolved from resources in the caller's context now, so the language in
        // effect at launch is the one shown.
        intent.putExtra(KEY_TITLE, context.getString(R.string.forget_password));

        // The ImageView is the shared element under mine_transitions_name, like the other
        // ContainerActivity launches from the same screen.
        viewToActivityOptionsCompat(context, view, intent, R.string.mine_transitions_name);
    }

    /**
     * 跳转注册页面
     *
     * @param context
     * @param view
     */
    public static void gotoRegisterFragment(Context context,
                                            ImageView view) {
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(KEY_CLASSNAME, RegisterFragment.class.getSimpleName());
        intent.putExtra(KEY_TITLE, context.getString(R.string.register));

        viewToActivityOptionsCompat(context, view, intent, R.string.mine_transitions_name);
    }

    /**
     * 跳转修改密码页面
     *
     * @param context
     */
    public static void gotoChangePasswordFragment(Context context,
                                                  ImageView view) {
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(KEY_CLASSNAME, ChangePasswordFragment.class.getSimpleName());
        intent.putExtra(KEY_TITLE, context.getString(R.string.change_password));

        viewToActivityOptionsCompat(context, view, intent, R.string.mine_transitions_name);
    }

    /**
     * 跳转登录页面
     *
     * @param context
     */
    public static void gotoLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // No view is involved, so a window transition is used and context must be an Activity on
        // API 21+.
        notViewToActivityOptionsCompat(context, intent);
    }

    public static void gotoLoginActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 999 is the request code the caller's onActivityResult receives when the login screen
            // returns.
            activity.startActivityForResult(intent, 999,
                    ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            activity.startActivityForResult(intent, 999);
        }
    }

    /**
     * 跳转内嵌网页
     *
     * @param context
     * @param url
     */
    public static void gotoWebViewActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // WebViewActivity is in the xy_x5 package and gets the address under the lowercase key
        // url.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转内嵌分享网页
     *
     * @param context
     * @param url
     */
    public static void gotoWebViewShareActivity(Context context,String url,String title,String description,String thumbUrl) {
        Intent intent = new Intent(context, WebViewShareActivity.class);
        // The four share fields travel as separate string extras, keyed by their lowercase
        // parameter names.
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        intent.putExtra("description",description);
        intent.putExtra("thumbUrl",thumbUrl);
        context.startActivity(intent);
    }

    /**
     * 跳转内嵌分享企业图谱页面
     *
     * @param context
     * @param url
     */
    public static void gotoWebViewRelationAtalsActivity(Context context,String url) {
        Intent intent = new Intent(context, WebViewRelationAtalsActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到 我的关注界面
     *
     */
    public static void gotoMyFollowActivity(FragmentActivity context) {
        Intent intent = new Intent(context,MyFollowActivity.class);
        // Taking a FragmentActivity guarantees the Activity cast inside
        // notViewToActivityOptionsCompat succeeds.
        notViewToActivityOptionsCompat(context, intent);
    }
    /**
     * 跳转到 图片查看界面
     *
     */
    public static void gotoPhotoPreviewActivity(Context context, View imageView,ArrayList<String> dataList,int index) {
        ArrayList<String> data = new ArrayList<>();
        // Lists longer than three are cut to their first three entries. For example, five URLs
        // copy indices 0, 1 and 2, and the loop breaks at i == 3.
        if (dataList != null && dataList.size() > 3) {
            for (int i = 0; i < dataList.size(); i++) {
                if (i != 3) {
                    data.add(dataList.get(i));
                } else {
                    break;
                }
            }
        } else {
            // With three or fewer entries, or a null list, the caller's own list object is passed
            // on, not a copy.
            data = dataList;
        }
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra("DATA", data);
        // INDEX is the caller's starting position, passed through unchanged.
        intent.putExtra("INDEX", index);
        notViewToActivityOptionsCompat(context, intent);
    }

    /**
     * 跳转到纳税页面
     *
     * @param id
     */
    public static void gotoTaxDecActivity(Context context, String id) {
        Intent intent = new Intent(context, TaxDecActivity.class);
        // The tax record id is sent under ID, with a window transition that needs an Activity
        // context on API 21+.
        intent.putExtra("ID", id);
        notViewToActivityOptionsCompat(context, intent);
    }
}
