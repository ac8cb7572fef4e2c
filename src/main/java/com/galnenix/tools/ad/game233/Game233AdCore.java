/*
 * Prepares the ad SDK. The base initialization runs first. A true flag is then stored in private
 * preferences, and MetaAdApi is initialized with the game value. Neither initialization outcome is
 * reported anywhere.
 */
package com.galnenix.tools.ad.game233;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.galnenix.tools.ad.AdCoreBase;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

public class Game233AdCore extends AdCoreBase {
    @Override
    public void Init(Application context, String channel, String game, String adunitParameters, String appNum) {
        super.Init(context, channel, game, adunitParameters, appNum);

        // The preference file and the key share one name. apply() writes to disk asynchronously,
        // but the new value is readable in memory at once, before MetaAdApi's init below.
        SharedPreferences preferences = context.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("userAgreementResult", true);
        editor.apply();

        // Both callbacks are empty, so a failed ad-SDK init goes unnoticed and later show calls
        // still run.
        MetaAdApi.get().init(context, game, new InitCallback() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int errorCode, String errorMsg) {
            }
        });
    }

}
