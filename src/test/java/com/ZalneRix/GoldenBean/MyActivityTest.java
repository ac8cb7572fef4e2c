/*
 * Robolectric tests that call MyActivity's public methods the way Unity does and read the outcome
 * from the log. Messages sent to Unity appear under the "Unity" tag, and ad shows appear under the
 * "MetaAdApi" tag. A new MyActivity is built and set up for each test, and the assertions expect
 * the log to hold only that test's entries. UnityMessages strips the "PlatformHelper " prefix, so
 * the expected lists name only the method and its argument.
 */
package com.ZalneRix.GoldenBean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galnenix.tools.ad.AdSwitcherConfig;
import com.galnenix.tools.ad.AdUtils;
import com.meta.android.mpg.cm.MetaAdApi;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The game screen's jobs, called on MyActivity as Unity calls them. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own created,
     * started and resumed activity.
     */
    private final MyActivity game = Robolectric.buildActivity(MyActivity.class).setup().get();

    /** What Unity's "PlatformHelper" has received so far. */
    public static List<String> UnityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            messages.add(item.msg.substring("PlatformHelper ".length()));
        return messages;
    }

    @Test
    public void gameScreenHoldsUnityViewAndPlacesNativeContainersAboutTheMidline() {
        LinearLayout main = game.findViewById(R.id.unityMainView);
        // Unity's player view must be the first child of unityMainView.
        assertTrue(main.getChildAt(0) instanceof UnityPlayer);
        DisplayMetrics metrics = new DisplayMetrics();
        game.getDisplay().getRealMetrics(metrics);
        // Both containers must meet exactly at the midline. For example, on a screen 1920 pixels
        // high, half is 960, so a 300-pixel bottom container needs a bottomMargin of 660.
        int half = metrics.heightPixels / 2;
        RelativeLayout.LayoutParams bottom = (RelativeLayout.LayoutParams) game.findViewById(R.id.native_container).getLayoutParams();
        RelativeLayout.LayoutParams top = (RelativeLayout.LayoutParams) game.findViewById(R.id.native_container_top).getLayoutParams();
        assertEquals(half - bottom.height, bottom.bottomMargin);
        assertEquals(half - top.height, top.topMargin);
    }

    @Test
    public void rewardVideoPlaysThroughTheAdSdkWithTheRewardUnit() {
        assertTrue(game.IsRewardReady());
        game.PlayRewardAd();
        // A full play sends the reward before the close, each with the argument 1.
        assertEquals(List.of("RewardAdEndPlay 1", "CloseRewardEvent 1"), UnityMessages());
        // The unit id passed to showVideoAd tells the reward and interstitial paths apart, and the
        // interstitial test expects a different id.
        assertEquals("showVideoAd 1001", ShadowLog.getLogsForTag("MetaAdApi").get(0).msg);
    }

    @Test
    public void rewardVideoThatFailsToShowReportsRewardAdFailed() {
        // With MetaAdApi marked uninitialised, the show fails and only RewardAdFailed reaches
        // Unity, with no close event.
        MetaAdApi.get().initialised = false;
        game.PlayRewardAd();
        assertEquals(List.of("RewardAdFailed 1"), UnityMessages());
    }

    @Test
    public void interstitialPlaysAndCloses() {
        assertTrue(game.IsInterReady());
        game.PlayInterAd();
        assertEquals(List.of("CloseInterEvent 1"), UnityMessages());
        assertEquals("showVideoAd 1002", ShadowLog.getLogsForTag("MetaAdApi").get(0).msg);
    }

    @Test
    public void loginPlatformSendsTheUserThenTheRealNameResult() {
        game.LoginPlatform();
        // The user info goes to Unity as one JSON string, before the real-name result, and the
        // test asserts that order.
        assertEquals(List.of("OnLoginSuccessByUserInfo {\"uid\":\"guest\",\"nickname\":\"Guest\",\"avator\":\"\"}",
                "OnRealNameSuccess 1"), UnityMessages());
    }

    @Test
    public void adSwitchesReachTheSwitcherConfig() {
        game.SetBannerPoolCount(2);
        game.SetNativePoolCount(3);
        game.SetNativeInterPoolCount(4);
        game.SetNativeBannerPoolCount(5);
        game.SetNativeClickClose(6);
        game.SetNativeInterIsBottom(1);
        game.SetNativeBannerAdRefreshTime(45);
        game.SetNativeBannerClose(7);
        AdSwitcherConfig config = AdUtils.getInstance().get_adSwitcherConfig();
        // All eight values are checked in one array, so a value that lands in the wrong field
        // shows up as a mismatch at its position.
        assertArrayEquals(new int[] {2, 3, 4, 5, 6, 1, 45, 7}, new int[] {config.bannerPoolCount, config.nativePoolCount,
                config.nativeInterPoolCount, config.nativeBannerPoolCount, config.nativeClickClose,
                config.nativeInterAlignBottom, config.nativeBannerAutoRefreshTime, config.nativeBannerClose});
    }

    @Test
    public void eventLoggingWritesRegisterAndLogin() {
        game.LogEvent("level", "1");
        game.LogRegister("phone");
        game.LogLogin("guest");
        // Only register and login are checked, each by the value it was given; LogEvent writes
        // nothing under these tags.
        assertEquals("phone", ShadowLog.getLogsForTag("LogRegister").get(0).msg);
        assertEquals("guest", ShadowLog.getLogsForTag("LogLogin").get(0).msg);
    }

    @Test
    public void productsAnswerUnpaidAndEmpty() {
        game.BuyProduct("gem_100", 1);
        game.GetProductInfoList(new String[] {"gem_100"}, 0);
        game.GetProductPurchaseData(0);
        // All three answers arrive at once and in call order: the purchase is reported unpaid, and
        // both lists are empty JSON arrays.
        assertEquals(List.of("BackBuyProductFinish {\"productID\":\"gem_100\",\"isSuccess\":false}",
                "BackProductInfoList []", "BackProductPurchaseData []"), UnityMessages());
    }

    @Test
    public void vibrateAndTips() throws InterruptedException {
        game.Virbrate(1);
        // Vibrate with 1 is expected to give the pattern of a 0 ms wait, then 300 ms of vibration.
        assertArrayEquals(new long[] {0, 300}, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        game.ShowTips("Level up", Toast.LENGTH_SHORT);
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
        // Unity calls from its own thread, which has no Looper.
        Thread unityThread = new Thread(() -> game.ShowTips("Saved", Toast.LENGTH_LONG));
        unityThread.start();
        unityThread.join();
        // A toast requested from another thread appears only after the main looper runs what was
        // posted to it, so the test idles the looper before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyEndsTheGame() {
        // Back must be reported as handled and must leave the game screen finishing.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(game.isFinishing());
    }

    @Test
    public void nativeBannerTakesTheGivenHeight() {
        // The requested size is written straight into the container's layout height.
        game.ShowNativeBannerAdBySize(240);
        assertEquals(240, game.findViewById(R.id.native_banner_container).getLayoutParams().height);
    }

    @Test
    public void adKindsWithoutAnAdapterAreNotReadyAndShowNothing() {
        // These kinds match AdUtils, where they only return false or do nothing, so no view is
        // added and no message is sent.
        assertFalse(game.IsNativeReady() || game.IsImageReady() || game.IsNativeBannerReady() || game.IsNativeInterReady());
        assertFalse(game.ShowNativeInterAd());
        game.ShowBannerAd();
        game.ShowNativeDouble();
        assertEquals(0, ((ViewGroup) game.findViewById(R.id.banner_container)).getChildCount()
                + ((ViewGroup) game.findViewById(R.id.native_container)).getChildCount());
        assertTrue(UnityMessages().isEmpty());
    }
}
