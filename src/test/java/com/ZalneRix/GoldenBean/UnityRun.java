/*
 * Replays a list of calls against a fully started MyActivity and prints each return value and the
 * Unity messages each call caused. The start path follows whatever the screens do: consent is
 * agreed only if its screen stayed open, a permission grant is fed in only if agreeing started
 * nothing, and the ID screen is filled only if it came next. Call finds each method by name and
 * argument count through reflection.
 */
package com.ZalneRix.GoldenBean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * Does the Unity engine's part: starts the app as Android does (MyApplication, the launcher
 * PermissionActivity, consent and the ID screen if they show, then MyActivity) and calls the
 * MyActivity methods given in -Dcalls, e.g. -Dcalls="PlayRewardAd;BuyProduct gem_100 1",
 * printing what each returns and every UnitySendMessage. Not a test: the plain test run leaves it
 * out; run it with -Dtest=UnityRun.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityRun {

    @Test
    public void run() throws Exception {
        PermissionActivity consent = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // A finishing consent screen means consent was already stored and the next activity is
        // already queued.
        if (!consent.isFinishing()) {
            consent.findViewById(R.id.privacy_agree).performClick();
            // peek leaves the intent queued for the getNextStartedActivity below; a grant with
            // code 1001 is delivered only when agreeing queued nothing.
            if (shadowOf(consent).peekNextStartedActivity() == null)
                consent.onRequestPermissionsResult(1001, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        }
        Intent next = shadowOf(consent).getNextStartedActivity();
        if (IdentificationActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity identification = Robolectric.buildActivity(IdentificationActivity.class, next).setup().get();
            ((EditText) identification.findViewById(R.id.id_card_name)).setText("Player");
            ((EditText) identification.findViewById(R.id.id_card_number)).setText("110101200001011234");
            identification.findViewById(R.id.id_card_confirm).performClick();
            next = shadowOf(identification).getNextStartedActivity();
        }
        MyActivity game = Robolectric.buildActivity(MyActivity.class, next).setup().get();
        // seen counts the messages logged during start, so each call prints only the messages it
        // added.
        int seen = ShadowLog.getLogsForTag("Unity").size();
        for (String call : System.getProperty("calls", "").split(";")) {
            // An empty or blank entry becomes a single empty word and is skipped. "BuyProduct
            // gem_100 1" becomes the words BuyProduct, gem_100 and 1.
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty())
                continue;
            Object result = Call(game, words);
            System.out.println("> " + call.trim() + (result == null ? "" : " returns " + result));
            // Work that the call posted to the main looper runs before its messages are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity").subList(seen, ShadowLog.getLogsForTag("Unity").size()))
                System.out.println("  UnitySendMessage " + item.msg);
            seen = ShadowLog.getLogsForTag("Unity").size();
        }
    }

    private static Object Call(MyActivity game, String[] words) throws Exception {
        // The first public method, inherited ones included, whose name and parameter count match
        // is used. Because getMethods returns methods in no fixed order, the pick among overloads
        // with equal counts is not fixed.
        for (Method method : MyActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(words[0]) || types.length != words.length - 1)
                continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                // Only int and boolean parameters are converted; every other parameter gets the
                // raw word. A non-numeric word for an int throws, and any word except "true" in
                // any case becomes false.
                args[i] = types[i] == int.class ? (Object) Integer.parseInt(word)
                        : types[i] == boolean.class ? (Object) Boolean.parseBoolean(word) : word;
            }
            // invoke returns null for a void method, which the caller prints as nothing.
            return method.invoke(game, args);
        }
        throw new IllegalArgumentException("MyActivity has no public " + words[0] + " taking " + (words.length - 1) + " arguments");
    }
}
