/*
 * Gates app start on privacy consent. onCreate reads a stored agreement flag from
 * SharedPreferences. When the flag is set, it notifies AdUtils and forwards straight to
 * IdentificationActivity or MyActivity, whichever IsShowIdCardView selects. Otherwise it shows the
 * agreement sentence with two clickable titles that open their pages in a browser. Agreeing stores
 * the flag, then either forwards at once (if storage is already granted) or requests storage and
 * phone-state permissions and lets onRequestPermissionsResult do the same forward. Disagreeing
 * ends the process.
 */
package com.ZalneRix.GoldenBean;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.android.support.v7.app.sky.AppCompat;
import com.bz.simplesdk.adviewdomestic.AdViewDomestic;
import com.galnenix.tools.ad.AdUtils;

public class PermissionActivity extends Activity {

	/**
	 * Public and static, so other classes can replace these addresses; each click parses whatever
	 * value the field holds at that moment.
	 */
	public static String privacy_link = "https://studio.example/game/cn/PrivacyPolicy.html";
	public static String user_link = "https://studio.example/game/cn/TermsofService.html";
	private String _companyName = "Example Studio Ltd.";

	/**
	 * The result handler below never checks this code.
	 */
	private final int READ_PHONE_STATE_CODE = 1001;
	private TextView textView = null;
	/**
	 * Must contain both bracketed titles exactly as SetAutoLink searches for them, because their
	 * positions become the clickable ranges.
	 */
	private String agreementText = "您点击“同意”,表示您已阅读并同意《用户协议》及《隐私政策》。";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		AppCompat.onTrimMemory(this);
		AdViewDomestic.run(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_layout);
		textView = findViewById(R.id.auto_link_privacy);
		Button agreeButton = findViewById(R.id.privacy_agree);
		agreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnAgreeClick();
			}
		});
		Button disagreeButton = findViewById(R.id.privacy_disagree);
		disagreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnDisagreeClick();
			}
		});
		// The file and key must match the ones written in OnAgreeClick, or consent is asked again on
		// every launch.
		SharedPreferences shp = getSharedPreferences("userAgreementResult", MODE_PRIVATE);
		boolean isAgree = shp.getBoolean("userAgreementResult", false);
		// A stored agreement skips the consent screen entirely. OnPrivacyAgree gets false here,
		// where a fresh click in OnAgreeClick passes true.
		if (isAgree) {
			AdUtils.getInstance().OnPrivacyAgree(this, false);
			if (AdUtils.getInstance().IsShowIdCardView()) {
				startActivity(new Intent(PermissionActivity.this, IdentificationActivity.class));
				finish();
				// Returning skips SetAutoLink, since the activity is finishing and its text is
				// never shown.
				return;
			}
			else {
				startActivity(new Intent(PermissionActivity.this, MyActivity.class));
				finish();
				return;
			}
		}
		SetAutoLink();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Runs the same forward whatever the request code or grant results, so a refused
		// permission still leads to the next screen.
		if (AdUtils.getInstance().IsShowIdCardView()) {
			startActivity(new Intent(PermissionActivity.this, IdentificationActivity.class));
			finish();
			return;
		}
		else {
			startActivity(new Intent(PermissionActivity.this, MyActivity.class));
			finish();
			return;
		}
	}

	private void SetAutoLink() {
		// The fixed length of 6 relies on each bracketed title being six characters including its
		// brackets. If a title were absent, indexOf would give -1 and setSpan would throw.
		SpannableStringBuilder builder = new SpannableStringBuilder(agreementText);
		int userIndex = agreementText.indexOf("《用户协议》");
		ClickableSpan userSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Uri uri = Uri.parse(user_link);
				Intent intent = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// Only the colour is overridden; the parent call keeps the link underline.
				ds.setColor(Color.BLUE);
			}
		};
		builder.setSpan(userSpan, userIndex, userIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		int privacyIndex = agreementText.indexOf("《隐私政策》");
		ClickableSpan privacySpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Uri uri = Uri.parse(privacy_link);
				Intent intent = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);
			}
		};
		builder.setSpan(privacySpan, privacyIndex, privacyIndex + 6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// A transparent highlight stops a tapped span from flashing a selection colour.
		textView.setHighlightColor(Color.TRANSPARENT);
		textView.setText(builder);
		// Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void OnAgreeClick() {
		// Consent is stored before any permission prompt, so the next launch skips the consent
		// screen even if the permissions are then refused.
		AdUtils.getInstance().OnPrivacyAgree(this, true);
		SharedPreferences shp = getSharedPreferences("userAgreementResult", MODE_PRIVATE);
		SharedPreferences.Editor editor = shp.edit();
		editor.putBoolean("userAgreementResult", true);
		editor.apply();
		// Only storage is checked: if it is already granted, phone state is not requested even
		// when it is missing.
		int checkPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (checkPermission != PackageManager.PERMISSION_GRANTED) {
			String[] permission = new String[] {
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_PHONE_STATE
			};
			ActivityCompat.requestPermissions(this, permission, READ_PHONE_STATE_CODE);
		} else {
			if (AdUtils.getInstance().IsShowIdCardView()) {
				startActivity(new Intent(PermissionActivity.this, IdentificationActivity.class));
				finish();
				return;
			}
			else {
				startActivity(new Intent(PermissionActivity.this, MyActivity.class));
				finish();
				return;
			}
		}
	}

	private void OnDisagreeClick() {
		// Ends the whole app process rather than only finishing this activity.
		Process.killProcess(Process.myPid());
	}
}
