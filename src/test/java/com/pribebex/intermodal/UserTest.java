/*
 * Tests login and real-name verification through the screens, backed by the stub server started
 * once per class. The login test signs in from the mall tab and checks that the saved token then
 * brings the mall's points. The verification tests cover the masked view for a verified user,
 * input filters, local refusals that raise no dialog, and the server's reply when nobody is signed
 * in. The text and type helpers read and write fields by view id.
 */
package com.pribebex.intermodal;

import static com.pribebex.intermodal.AppHarness.idleUntil;
import static com.pribebex.intermodal.AppHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pribebex.intermodal.bean.UserInfoBean;
import com.pribebex.intermodal.db.SQLiteDbHelper;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.model.quicklogin.CHLLoginManager;
import com.pribebex.intermodal.ui.activity.AuthenticationActivity;
import com.pribebex.intermodal.ui.activity.LoginActivity;
import com.pribebex.intermodal.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 and 9: the login and the real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @BeforeClass
    public static void stub() throws Exception {
        AppHarness.startStub();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginSavesTheUserAndTellsTheMall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mall).performClick();
        // The mall tab is ready once its pointList view exists; only then does the login have a
        // mall to tell.
        idleUntil(() -> main.findViewById(R.id.pointList) != null);
        CHLLoginManager.getInstance().launcherLogin(main);
        // launcherLogin starts the login screen; that exact intent is then built into the
        // activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // With both fields empty, the click only toasts and sends nothing.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_account, "demo");
        type(login, R.id.edt_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes only after a successful reply, and the user's token is then
        // stored through SQLiteDbHelper.
        idleUntil(login::isFinishing);
        assertNotNull(SQLiteDbHelper.getUser().getToken());
        // The mall's points come only for the token that the request now carries.
        idleUntil(() -> !"0".equals(text(main, R.id.priceNumber)));
    }

    @Test
    public void wrongPasswordToastsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_account, "demo");
        type(login, R.id.edt_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login stores no user.
        assertNull(SQLiteDbHelper.getUser());
    }

    private static AuthenticationActivity authentication(UserInfoBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class);
        // Without a bean the screen opens on its entry form; with one it shows the result view.
        return Robolectric.buildActivity(AuthenticationActivity.class, bean == null ? intent : intent.putExtra("bean", bean)).setup().get();
    }

    @Test
    public void verifiedUserSeesMaskedResultAndSubmitVerifies() {
        AuthenticationActivity verified = authentication(new Gson().fromJson(
                "{\"real_name\":\"张三丰\",\"idcard\":\"110101199001011234\"}", UserInfoBean.class));
        // The name keeps its first character and stars the rest, so "张三丰" becomes "张**".
        assertEquals("姓名：张**", text(verified, R.id.tv_2_name));
        // The 18-digit id keeps its first four and last four digits and shows 10 stars between
        // them.
        assertEquals("身份证号：1101**********1234", text(verified, R.id.tv_2_idcard));

        // Signs in first, so the submission below is sent with a token.
        AppHarness.signIn("demo");
        AuthenticationActivity auth = authentication(null);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.layout_1).getVisibility());
        auth.findViewById(R.id.btn_tv_yinsi).performClick();
        assertEquals(HttpCom.YINSI_URL, nextStarted().getDataString());
        View next = auth.findViewById(R.id.btn_1_next);
        type(auth, R.id.edt_1_name, "李四");
        // The next button stays disabled until both the name and the id are filled.
        assertFalse(next.isEnabled());
        type(auth, R.id.edt_1_idcard, "110101199203074512");
        assertTrue(next.isEnabled());
        // Ticks the agreement box; without it, next only toasts.
        auth.findViewById(R.id.img_btn_realname_check).performClick();
        // A condition that is already true serves only as one idle step, so queued work runs
        // before the next click.
        idleUntil(() -> true);
        next.performClick();
        idleUntil(() -> auth.findViewById(R.id.layout_2).getVisibility() == View.VISIBLE);
        // A two-character name keeps one: "李四" becomes "李*".
        assertEquals("姓名：李*", text(auth, R.id.tv_2_name));
        assertEquals("身份证号：1101**********4512", text(auth, R.id.tv_2_idcard));
    }

    @Test
    public void refusalsSendNothingAndSignedOutGetsTheServersMessage() {
        AuthenticationActivity auth = authentication(null);
        View next = auth.findViewById(R.id.btn_1_next);
        type(auth, R.id.edt_1_name, "张 ");
        // The name field drops the trailing space.
        assertEquals("张", text(auth, R.id.edt_1_name));
        type(auth, R.id.edt_1_idcard, "1101011990010112");
        // The first click comes before the agreement box is ticked, so it gives the agreement
        // toast.
        next.performClick();
        idleUntil(() -> true);
        assertEquals("请查阅并确认《用户协议》《隐私政策》", ShadowToast.getTextOfLatestToast());
        auth.findViewById(R.id.img_btn_realname_check).performClick();
        idleUntil(() -> true);
        // One character is below the 2-to-25 length range.
        next.performClick();
        idleUntil(() -> true);
        assertEquals("姓名长度需要在2-25个字符之间", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.edt_1_name, "张三");
        next.performClick();
        idleUntil(() -> true);
        // A 16-digit id passes the name check but fails the id check.
        assertEquals("证件号码错误", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, so none of the refusals went past local checks.
        assertNull(ShadowDialog.getLatestDialog());

        type(auth, R.id.edt_1_idcard, "1101011990010112345");
        // The id field keeps only the first 18 of the 19 typed characters.
        assertEquals("110101199001011234", text(auth, R.id.edt_1_idcard));
        next.performClick();
        // This test never signs in, so the stub answers with its log-in message, and the form
        // stays on step one.
        idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.layout_1).getVisibility());
    }
}
