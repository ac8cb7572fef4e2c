/*
 * Drives the SDK's LoginLayout and RegisterLayout inside a Robolectric activity. It types into the
 * child EditTexts of their input views and clicks their buttons, then checks what reaches the
 * caller's callbacks. Every callback appends one line to the shared list heard, so a single exact
 * assertEquals checks both what was handed on and in what order. ShadowToast and ShadowLog stand
 * in for what the user would see: the toast asking for the agreement, and the MetaSdk log line of
 * the forgot-password step.
 */
package com.meta.android.mpg.account.internal.feature.login.ui.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ZalneRix.GoldenBean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The SDK's login and register views placed in an activity, as a caller uses them. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewsTest {
    /**
     * JUnit makes a fresh test instance for each test method, so each test gets its own activity.
     * setup() takes it through create, start and resume.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each test starts with this list empty for the same reason, so the two tests never see each
     * other's entries.
     */
    private final List<String> heard = new ArrayList<>();

    /** Types into the n-th field of an SDK input view. */
    private static void Type(View layout, int viewId, int field, String text) {
        ((EditText) ((ViewGroup) layout.findViewById(viewId)).getChildAt(field)).setText(text);
    }

    @Test
    public void loginNeedsTheAgreementThenHandsOnPhoneOrAccount() {
        // Seeds the last account under the key read from the mpg_sdk preferences, so the account
        // field is expected to come up holding player1 and only the password is typed later.
        // commit writes synchronously, so the value is stored before LoginLayout is built.
        activity.getSharedPreferences("mpg_sdk", Context.MODE_PRIVATE).edit().putString("key_last_account", "player1").commit();
        LoginLayout login = new LoginLayout(activity);
        login.setLoginLayoutCallBack(new LoginLayout.LoginCallback() {
            public void onPhoneLogin(String phone, String code) { heard.add("phone " + phone + " " + code); }
            public void onAccountLogin(String account, String password) { heard.add("account " + account + " " + password); }
            public void onFocusChanged(View v, boolean hasFocus) {}
        });
        assertEquals(activity.getString(R.string.mpg_agreement_text), ((TextView) login.findViewById(R.id.tv_agreement)).getText().toString());
        Type(login, R.id.sms_login_view, 0, "13800000000");
        Type(login, R.id.sms_login_view, 1, "123456");
        // This tap comes with the agreement box unticked, so nothing may reach the callbacks; only
        // the toast checked next should appear.
        login.findViewById(R.id.tv_perform).performClick();
        assertEquals(activity.getString(R.string.mpg_check_agree_agreement), ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.iv_agreement_check).performClick();
        // After ticking, the same tap should hand the phone number and code to onPhoneLogin, the
        // first entry expected in heard.
        login.findViewById(R.id.tv_perform).performClick();

        login.toggleLoginMode();
        login.setOwnActivity(activity);
        login.findViewById(R.id.tv_bottom_right).performClick();
        // get(0) assumes that the forgot-password request is the first MetaSdk log line in this
        // test.
        assertEquals("forgot password screen false", ShadowLog.getLogsForTag("MetaSdk").get(0).msg);
        assertEquals(View.GONE, login.findViewById(R.id.sms_login_view).getVisibility());
        // The box is clicked again after the mode switch; the account entry expected below needs
        // it to count as ticked at the next tap.
        login.findViewById(R.id.iv_agreement_check).performClick();
        Type(login, R.id.ap_login, 1, "secret");
        login.findViewById(R.id.tv_perform).performClick();
        // The list must match exactly, so an extra callback, a duplicate or a swapped order fails
        // the test.
        assertEquals(List.of("phone 13800000000 123456", "account player1 secret"), heard);
    }

    @Test
    public void registerNeedsTheAgreementThenHandsOnAccountAndPassword() {
        RegisterLayout register = new RegisterLayout(activity);
        register.setRegisterLayoutCallBack(new RegisterLayout.RegisterCallback() {
            public void onRegister(String account, String password) { heard.add(account + " " + password); }
            public void onInputAction() { heard.add("done"); }
        });
        // The account is filled through the layout's own setter, while the password is typed into
        // child 1 of ap_register.
        register.setAccountEtText("player2");
        Type(register, R.id.ap_register, 1, "secret");
        register.findViewById(R.id.tv_perform).performClick();
        // Without the tick, the tap must reach neither onRegister nor onInputAction.
        assertTrue(heard.isEmpty());
        register.findViewById(R.id.iv_agreement_check).performClick();
        register.findViewById(R.id.tv_perform).performClick();
        assertEquals(List.of("player2 secret"), heard);
    }
}
