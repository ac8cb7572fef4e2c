/*
 * Collects a name and an ID number and, once both are non-blank, stores a flag in the
 * "idCardResult" preferences and opens MyActivity. onCreate wires the confirm button to
 * OnConfirmClick, which is the only path that writes the flag or leaves this screen.
 */
package com.ZalneRix.GoldenBean;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

/**
 * Shown instead of the game when AdUtils.IsShowIdCardView() is true. Confirm with both fields
 * filled records the identification and opens the game.
 */
public class IdentificationActivity extends Activity {

	private EditText nameEdit = null;
	private EditText numberEdit = null;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.identification_layout);
		nameEdit = findViewById(R.id.id_card_name);
		numberEdit = findViewById(R.id.id_card_number);
		Button confirmButton = findViewById(R.id.id_card_confirm);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OnConfirmClick();
			}
		});
	}

	/**
	 * Both fields are trimmed first, so input of only spaces counts as empty and just shows the
	 * tip, leaving the screen open with nothing saved. Neither typed value is kept; only the
	 * boolean is written.
	 */
	private void OnConfirmClick() {
		String name = nameEdit.getText().toString().trim();
		String number = numberEdit.getText().toString().trim();
		if (name.isEmpty() || number.isEmpty()) {
			Toast.makeText(this, R.string.id_card_empty_tip, Toast.LENGTH_SHORT).show();
			return;
		}
		// AdUtils reads this file and key to decide whether this screen is shown again.
		SharedPreferences shp = getSharedPreferences("idCardResult", MODE_PRIVATE);
		SharedPreferences.Editor editor = shp.edit();
		editor.putBoolean("idCardResult", true);
		editor.apply();
		// Calling finish() after starting the game takes this screen off the back stack, so going
		// back from the game does not return here.
		startActivity(new Intent(IdentificationActivity.this, MyActivity.class));
		finish();
	}
}
