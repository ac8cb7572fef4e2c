/*
 * Robolectric tests of the start path. The application has already initialised the ad SDK,
 * PermissionActivity either forwards at once or shows the consent text, and IdentificationActivity
 * waits for two filled fields. Consent is kept in the "userAgreementResult" preferences, and tests
 * that need the consent screen clear them first. Started returns the class name of the next
 * activity that a given activity started.
 */
package com.ZalneRix.GoldenBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.galnenix.tools.ad.AdUtils;
import com.meta.android.mpg.cm.MetaAdApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Properties;

/** App start, the consent screen and the ID-card screen, as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * This is the same preferences file and key that the consent screen writes on agree.
     */
    private final SharedPreferences consent = RuntimeEnvironment.getApplication().getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);

    private static String Started(android.app.Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next started activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStartInitialisesTheAdSdkAndReturningUserGoesStraightOn() {
        // The SDK must already be initialised before any activity is built.
        assertTrue(MetaAdApi.get().initialised);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // When consent is already stored, the screen finishes itself and goes straight to
        // MyActivity.
        assertTrue(screen.isFinishing());
        assertEquals(MyActivity.class.getName(), Started(screen));
    }

    @Test
    public void consentScreenLinksAndAgree() {
        consent.edit().clear().commit();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        TextView text = screen.findViewById(R.id.auto_link_privacy);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The text holds exactly two links; the first opens PermissionActivity.user_link with
        // ACTION_VIEW.
        assertEquals(2, links.length);
        links[0].onClick(text);
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(PermissionActivity.user_link, link.getDataString());

        screen.findViewById(R.id.privacy_agree).performClick();
        // Agreeing stores the flag before permissions are asked.
        assertTrue(consent.getBoolean("userAgreementResult", false));
        // READ_PHONE_STATE must be the second entry of the permission request.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[1]);
        // The permission result is delivered by hand with one grant, after which the game screen
        // must start.
        screen.onRequestPermissionsResult(1001, new String[0], new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(MyActivity.class.getName(), Started(screen));
    }

    @Test
    public void disagreeEndsTheProcessWithoutSaving() {
        consent.edit().clear().commit();
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.findViewById(R.id.privacy_disagree).performClick();
        // Disagreeing kills the current process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // contains() checks that the key was never written, which a false value would not show.
        assertFalse(consent.contains("userAgreementResult"));
    }

    @Test
    public void idCardScreenWhenAskedRefusesEmptyThenGoesOn() {
        // Setting ShowIdCardView through the cloud reload makes IsShowIdCardView true while no
        // idCardResult is stored, so PermissionActivity routes to the ID screen.
        Properties cloud = new Properties();
        cloud.setProperty("ShowIdCardView", "true");
        AdUtils.getInstance().ReloadConfigByCloudConfig(cloud);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IdentificationActivity.class.getName(), next.getComponent().getClassName());

        // The ID screen is built from the intent that PermissionActivity sent.
        IdentificationActivity id = Robolectric.buildActivity(IdentificationActivity.class, next).setup().get();
        ((EditText) id.findViewById(R.id.id_card_name)).setText("Player");
        // With only the name filled, confirm shows the empty tip and starts nothing.
        id.findViewById(R.id.id_card_confirm).performClick();
        assertEquals(id.getString(R.string.id_card_empty_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(id).getNextStartedActivity());

        ((EditText) id.findViewById(R.id.id_card_number)).setText("110101200001011234");
        id.findViewById(R.id.id_card_confirm).performClick();
        // With both fields filled, the game starts, the ID screen finishes, and the stored flag
        // turns IsShowIdCardView off.
        assertEquals(MyActivity.class.getName(), Started(id));
        assertTrue(id.isFinishing());
        assertFalse(AdUtils.getInstance().IsShowIdCardView());
    }
}
