/*
 * Robolectric tests against the stub server for the points mall tab of MainActivity and for
 * HomeMallDetailActivity, using the stub's accounts poor and demo alongside the signed-out state.
 * One test covers the list, the detail link, the sign-in gated header buttons and the back
 * behaviour; one covers the filters and their reload on resume. The exchange test checks the
 * refusal reasons first, then signs in with an account that can pay and compares points and stock
 * before and after one exchange.
 */
package com.pribebex.intermodal;

import static com.pribebex.intermodal.AppHarness.awaitStarted;
import static com.pribebex.intermodal.AppHarness.idleUntil;
import static com.pribebex.intermodal.AppHarness.nextStarted;
import static com.pribebex.intermodal.AppHarness.row;
import static com.pribebex.intermodal.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.ui.activity.HomeMallDetailActivity;
import com.pribebex.intermodal.ui.activity.LoginActivity;
import com.pribebex.intermodal.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 7 and 8: the points mall, the goods detail and the exchange. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @BeforeClass
    public static void stub() throws Exception {
        AppHarness.startStub();
    }

    /**
     * Switches to the mall tab and waits until the goods list exists and has at least one laid-out
     * row, so callers can read it at once.
     */
    private static RecyclerView openMall(MainActivity main) {
        main.findViewById(R.id.tab_mall).performClick();
        idleUntil(() -> main.findViewById(R.id.pointList) != null
                && ((RecyclerView) main.findViewById(R.id.pointList)).getChildCount() > 0);
        return main.findViewById(R.id.pointList);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mallListsGoodsOpensDetailLinksAndLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openMall(main);
        // The first row's texts come in view order: type header, name, then price.
        assertEquals(Arrays.asList("实物商品", "数据线", "80"), texts(list).subList(0, 3));
        // The adapter counts every item, whether or not its row is laid out.
        assertEquals(6, list.getAdapter().getItemCount());
        // No sign-in has happened yet in this test, and the points field reads 0.
        assertEquals("0", text(main, R.id.priceNumber));

        row(list, "数据线").performClick();
        Intent detail = nextStarted();
        assertEquals(HomeMallDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The goods id travels as the string extra good_id.
        assertEquals("1", detail.getStringExtra("good_id"));

        // Signed out, head_renwu opens login; after signIn, head_qiandao starts an intent whose
        // data is the sign-in URL with a code query parameter made of word characters.
        main.findViewById(R.id.head_renwu).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppHarness.signIn("demo");
        main.findViewById(R.id.head_qiandao).performClick();
        assertTrue(awaitStarted().getDataString().matches(HttpCom.MALL_signin_URL + "\\?code=\\w+"));

        // With a DownLoadService faked as running, back sends the app to the home screen with a
        // toast instead of offering to exit.
        ActivityManager.RunningServiceInfo download = new ActivityManager.RunningServiceInfo();
        download.service = new ComponentName(main, main.getPackageName() + ".service.DownLoadService");
        shadowOf(main.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(download));
        main.onBackPressed();
        assertEquals("后台下载游戏中...", ShadowToast.getTextOfLatestToast());
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        // With the service list empty, the first back shows the exit hint and the second kills the
        // process, as ShadowProcess records.
        shadowOf(main.getSystemService(ActivityManager.class)).setServices(Collections.emptyList());
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void filtersSendTheirParametersAndShowOneEmptyRow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView list = openMall(main);
        // Each filter click reloads the list, so the test waits for the expected texts rather than
        // a fixed time; an empty result is shown as the single row 暂无商品.
        main.findViewById(R.id.price5000_).performClick();
        idleUntil(() -> texts(list).equals(Arrays.asList("虚拟商品", "会员年卡", "6000", "剩余:0")));
        main.findViewById(R.id.type1).performClick();
        idleUntil(() -> texts(list).equals(Collections.singletonList("暂无商品")));
        main.findViewById(R.id.price2000).performClick();
        idleUntil(() -> texts(list).equals(Arrays.asList("实物商品", "蓝牙耳机", "1500", "剩余:20")));

        // A one-element array lets the observer count notifications; onChanged fires on
        // notifyDataSetChanged.
        int[] reloads = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // Pause and resume reload the mall; the test waits for a change notification and a
        // finished layout, then checks that the filters chosen above still apply.
        controller.pause().resume();
        idleUntil(() -> reloads[0] > 0 && !list.isLayoutRequested());
        assertEquals(Arrays.asList("实物商品", "蓝牙耳机", "1500", "剩余:20"), texts(list));
    }

    /**
     * A stock text starting with 剩余: shows the detail request has filled the page.
     */
    private static HomeMallDetailActivity detail(Intent intent) {
        HomeMallDetailActivity detail = Robolectric.buildActivity(HomeMallDetailActivity.class, intent).setup().get();
        idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_number)).getText().toString().startsWith("剩余:"));
        return detail;
    }

    /**
     * Opens a fresh detail screen for goodId, taps exchange and waits for the given toast, which
     * is how each refusal reason is told apart.
     */
    private static void exchange(String goodId, String toast) {
        detail(new Intent(RuntimeEnvironment.getApplication(), HomeMallDetailActivity.class).putExtra("good_id", goodId))
                .findViewById(R.id.btn_exchange).performClick();
        idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void exchangeTakesPointsAndStockOrToastsWhy() {
        // Signed out, the exchange is refused with a sign-in prompt; the poor account then gets
        // out of stock for goods 4 and too few points for goods 2.
        exchange("1", "请先登录");
        AppHarness.signIn("poor");
        exchange("4", "库存不足");
        exchange("2", "积分不足");

        AppHarness.signIn("demo");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView list = openMall(main);
        // Points load after the mall opens, so the test waits until they leave 0 before reading
        // them.
        idleUntil(() -> !"0".equals(text(main, R.id.priceNumber)));
        int points = Integer.parseInt(text(main, R.id.priceNumber));
        row(list, "数据线").performClick();
        HomeMallDetailActivity detail = detail(nextStarted());
        assertEquals("数据线", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("80积分", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        TextView stock = detail.findViewById(R.id.tv_number);
        // substring(3) skips the three characters of 剩余:, so 剩余:20 gives 20.
        int before = Integer.parseInt(stock.getText().toString().substring(3));
        detail.findViewById(R.id.btn_exchange).performClick();
        // Success needs both the toast and the stock on the same screen dropping by one.
        idleUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())
                && stock.getText().toString().equals("剩余:" + (before - 1)));
        controller.pause().resume();
        // Resuming the main screen reloads the points, which must have dropped by the 80-point
        // price, so 500 would become 420.
        idleUntil(() -> text(main, R.id.priceNumber).equals("" + (points - 80)));
    }
}
