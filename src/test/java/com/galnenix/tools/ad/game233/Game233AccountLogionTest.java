/*
 * Tests Game233AccountLogion.Login against three static fields of MetaApi: user is the signed-in
 * user, realNameResult is the answer of the real-name check, and realNameActivityResult is the
 * answer of the real-name screen. Each listener callback appends a short tag to heard, so every
 * test compares the exact order of what was reported. restoreSignIn puts the guest user and an
 * adult result back after each test, because these statics outlive a single test.
 */
package com.galnenix.tools.ad.game233;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galnenix.tools.ad.AccountLoginEventListener;
import com.meta.android.mpg.account.model.RealNameResult;
import com.meta.android.mpg.account.model.UserInfo;
import com.meta.android.mpg.common.MetaApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The platform login's rules: login, the real-name check and the real-name screen's answers. */
@RunWith(RobolectricTestRunner.class)
public class Game233AccountLogionTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    /**
     * The last argument is read as the age: 18 passes the check, while 17 is reported as under
     * age.
     */
    private final RealNameResult adult = new RealNameResult(true, 200, "verified", 18);
    private final AccountLoginEventListener listener = new AccountLoginEventListener() {
        public void OnLoginSuccessByCode(String code) { heard.add("code " + code); }
        public void OnLoginSuccessByUserInfo(String uid, String name, String icon) { heard.add("user " + uid); }
        public void OnLoginSuccessByUid(String uid) { heard.add("uid " + uid); }
        public void OnLoginFailed(int code, String message) { heard.add("failed " + code + " " + message); }
        public void OnLoginState(int state) { heard.add("state " + state); }
        public void OnRealNameSuccess() { heard.add("real name"); }
        public void OnRealNameFailed(int code, String message) { heard.add("real name failed " + code); }
        public void OnRealNameUnderAge() { heard.add("under age"); }
    };

    /**
     * heard is cleared on each call so several logins in one test don't mix; the same list is
     * returned, and the assertions compare it at once.
     */
    private List<String> Login(String appKey, RealNameResult check, RealNameResult screen) {
        heard.clear();
        MetaApi.realNameResult = check;
        MetaApi.realNameActivityResult = screen;
        new Game233AccountLogion().Login("goldenbean", appKey, listener, activity);
        return heard;
    }

    @After
    public void restoreSignIn() {
        // These statics stay set across tests, so they are reset here after each one.
        MetaApi.user = new UserInfo("guest", "Guest", "");
        MetaApi.realNameResult = MetaApi.realNameActivityResult = adult;
    }

    @Test
    public void realNameRules() {
        // Both checks report the user first. An age of 17 then gives under age, and a failed check
        // with code 1 gives a login failure with a fixed message instead of the check's own
        // message.
        assertEquals(List.of("user guest", "under age"), Login("key", new RealNameResult(true, 200, "verified", 17), adult));
        assertEquals(List.of("user guest", "failed 1 请检查联网状态"), Login("key", new RealNameResult(false, 1, "offline", 0), adult));
        RealNameResult unverified = new RealNameResult(false, 0, "not verified", 0);
        // An unverified check opens the real-name screen; a success or a code of 500 from it both
        // count as passed, while 300 is reported as a login failure carrying the screen's message.
        assertEquals(List.of("user guest", "real name"), Login("key", unverified, new RealNameResult(true, 200, "ok", 20)));
        assertEquals(List.of("user guest", "real name"), Login("key", unverified, new RealNameResult(false, 500, "later", 0)));
        assertEquals(List.of("user guest", "failed 300 cancelled"), Login("key", unverified, new RealNameResult(false, 300, "cancelled", 0)));
    }

    @Test
    public void failedLoginAndEmptyAppKeyReportLoginFailed() {
        // An empty app key fails with -1 before any user is reported.
        assertEquals(List.of("failed -1 app key is empty"), Login("", adult, adult));
        // A null user means nobody is signed in, which also fails with -1.
        MetaApi.user = null;
        assertEquals(List.of("failed -1 no user signed in"), Login("key", adult, adult));
    }
}
