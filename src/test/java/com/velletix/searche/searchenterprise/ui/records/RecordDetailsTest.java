/*
 * Robolectric tests for six record screens, each opened the way a search row opens it. An
 * IntentUtil goto method runs on a plain host activity, and the Intent it starts is used to build
 * the target screen. Every test polls until the server's data is on screen, saves a screenshot
 * through Screens and checks a few fields. The two share tests differ in whether the weChat
 * package is installed: with it the share sheet sends an ACTION_SEND to a fixed component, and
 * without it a toast appears and no dialog opens.
 */
package com.velletix.searche.searchenterprise.ui.records;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BiConsumer;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A6–A11: each record screen, opened with the Intent its search row builds, shows the record(s) of
 * the id the row passed; sharing goes through the share sheet to WeChat, or says WeChat is missing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordDetailsTest {
    /**
     * Started before and stopped after every test method, so each screen reads from its own server
     * instance.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.startForTests();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Fails with a cast error if the id is not a TextView, and with a NullPointerException if the
     * screen lacks it.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's items, not the laid-out rows, so it reflects loaded records even when
     * they are off screen.
     */
    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void dishonestPersonShowsTheRecordsOfItsServiceGid() throws Exception {
        // The id passed here is the one the screen must load; the row view is the bare View that
        // open supplies.
        Activity screen = open((host, row) -> IntentUtil.gotoDishonestPersonActivity(host, "SG00100", row));
        // Data arrives asynchronously; any nonzero count means the response has been bound.
        Poll.until(() -> rows(screen, R.id.dishonest_person_list) > 0);
        Screens.save("records/A6-DishonestPersonActivity", screen.getWindow().getDecorView());
        assertEquals(2, rows(screen, R.id.dishonest_person_list));
        assertEquals("星河科技有限公司", text(screen, R.id.dishones_person_name_values));
        assertEquals("(2018)民初200号", text(screen, R.id.dishones_person_doc_code_values));
        assertEquals("支付货款20000元及利息", text(screen, R.id.dishones_person_doc_obligation_values));
    }

    @Test
    public void executorShowsTheRecordsOfItsServiceGid() throws Exception {
        Activity screen = open((host, row) -> IntentUtil.gotoExecutorActivity(host, "EX00101", row));
        Poll.until(() -> rows(screen, R.id.executor_list) > 0);
        Screens.save("records/A7-ExecutorActivity", screen.getWindow().getDecorView());
        assertEquals(2, rows(screen, R.id.executor_list));
        assertEquals("星河贸易有限公司", text(screen, R.id.executor_name_values));
        assertEquals("(2020)上141执1697号", text(screen, R.id.executor_code_values));
        assertEquals("430000", text(screen, R.id.executor_target_values));
    }

    @Test
    public void judgementShowsTheDocumentsOfItsCase() throws Exception {
        Activity screen = open((host, row) -> IntentUtil.gotoJudgementActivity(host, "C0002", row));
        // The judgement screen is read through the dishonest-person list and field ids, which its
        // layout also uses.
        Poll.until(() -> rows(screen, R.id.dishonest_person_list) > 0);
        Screens.save("records/A8-JudgementActivity", screen.getWindow().getDecorView());
        assertEquals(2, rows(screen, R.id.dishonest_person_list));
        assertEquals("星河建材有限公司与星河信息技术有限公司劳动争议", text(screen, R.id.dishones_person_name_values));
        assertEquals("判决书", text(screen, R.id.dishones_person_province_values));
        assertEquals("被告星河信息技术有限公司于本判决生效之日起十日内支付原告款项25000元。",
                text(screen, R.id.judgment_result_values));
    }

    @Test
    @Config(qualifiers = "h700dp") // the abstract photo in the screenshot too
    public void patentShowsItsRecord() throws Exception {
        Activity screen = open((host, row) -> IntentUtil.gotoPatentDecActivity(host, "P01001", row));
        ImageView photo = screen.findViewById(R.id.patent_dec_abstract_photo_values);
        // Polls on the abstract image rather than on text, so the screenshot is taken only after
        // the picture is set.
        Poll.until(() -> photo.getDrawable() != null);
        Screens.save("records/A9-PatentDecActivity", screen.getWindow().getDecorView());
        assertEquals("一种星河数据同步方法", text(screen, R.id.patent_dec_name_values));
        assertEquals("CN201911234878.1", text(screen, R.id.patent_dec_code_values));
        assertEquals("李华，周强", text(screen, R.id.patent_dec_inventer_values));
    }

    @Test
    public void trademarkShowsItsRecord() throws Exception {
        Activity screen = open((host, row) -> IntentUtil.gotoTrademarkDecActivity(host, "TM03002", row));
        Poll.until(() -> !text(screen, R.id.trademark_dec_name).isEmpty());
        Screens.save("records/A10-TrademarkDecActivity", screen.getWindow().getDecorView());
        assertEquals("星河智联", text(screen, R.id.trademark_dec_name));
        assertEquals("30015838", text(screen, R.id.trademark_dec_reg_code_values));
        assertEquals("星河建材有限公司", text(screen, R.id.trademark_dec_applyer_values));
    }

    @Test
    public void owedTaxShowsItsRecord() throws Exception {
        // The tax goto method takes no row view, so the lambda ignores it.
        Activity screen = open((host, row) -> IntentUtil.gotoTaxDecActivity(host, "T05003"));
        Poll.until(() -> !text(screen, R.id.taxpayer_name_values).isEmpty());
        Screens.save("records/A11-TaxDecActivity", screen.getWindow().getDecorView());
        assertEquals("星河物流有限公司", text(screen, R.id.taxpayer_name_values));
        assertEquals("印花税", text(screen, R.id.owing_tax_type_values));
        assertEquals("12517.00", text(screen, R.id.owing_amount_values));
    }

    @Test
    public void shareSheetWeChatSendsTheRecordsLink() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Activity screen = open((host, row) -> IntentUtil.gotoDishonestPersonActivity(host, "SG00100", row));
        // The package is added after the screen opens but before the share icon is tapped, and the
        // tap still finds it.
        shadowOf(screen.getPackageManager()).installPackage(weChat);
        Poll.until(() -> rows(screen, R.id.dishonest_person_list) > 0);

        screen.findViewById(R.id.toolbar_right_image).performClick();
        // The sheet is shown asynchronously, so the test waits for a dialog before clicking the
        // weChat entry on it.
        Poll.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.save("records/A6-share-sheet", sheet.getWindow().getDecorView());
        sheet.findViewById(R.id.share_wechat).performClick();

        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share goes straight to that explicit component, not through a chooser.
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), share.getComponent());
        // Expected text: a line naming the record's party, a line of details from the record, then
        // the share link, whose base is read from the velletix.server system property and whose
        // query carries the same SG00100.
        assertEquals("星河科技有限公司的失信被执行人信息\n"
                        + "身份证号/组织机构代码：9133000000****0000，案号：(2019)浙100执1000号，立案时间：2019-01-01\n"
                        + System.getProperty("velletix.server") + "/share/DISHONEST?service_gid=SG00100",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithoutWeChatSaysItIsNotInstalled() throws Exception {
        // No package is installed here, so tapping share gives only the not-installed toast.
        Activity screen = open((host, row) -> IntentUtil.gotoTaxDecActivity(host, "T05003"));
        Poll.until(() -> !text(screen, R.id.taxpayer_name_values).isEmpty());

        screen.findViewById(R.id.toolbar_right_image).performClick();
        Poll.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.share_app_not_install), ShadowToast.getTextOfLatestToast());
        // No share sheet is opened in this case.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Runs the row's IntentUtil.gotoX(host, id, rowView) from a host activity and starts the screen it asks for. */
    private static Activity open(BiConsumer<Activity, View> gotoScreen) throws ClassNotFoundException {
        // A plain Activity hosts the goto call; setup first takes it through create, start and
        // resume.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        gotoScreen.accept(host, new View(host));
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The target class is taken from the Intent's component by reflection, so open works for
        // any record screen; asSubclass rejects a component that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
