/*
 * Shows an interstitial as a MetaAdApi video ad. The stored ad unit is parsed as an integer when
 * the ad is shown. Of the SDK's callbacks, only a show failure and the no-argument close reach the
 * listener; the others just log.
 */
package com.galnenix.tools.ad.game233;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.galnenix.tools.ad.AdEventListener;
import com.galnenix.tools.ad.InterAdBase;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

public class Game233InterAd extends InterAdBase {

    @Override
    public void InitAd(Activity context, String adUnit, @Nullable AdEventListener eventListener) {
        super.InitAd(context, adUnit, eventListener);
    }

    @Override
    public boolean IsReady() {
        // Always true: there is no load step, so the SDK call in ShowAd is the first point where a
        // missing ad shows up, through onAdShowFailed.
        return true;
    }


    @Override
    public void ShowAd() {

        // _adUnit must be a decimal integer string, for example "1001" becomes 1001; any other
        // text makes Integer.parseInt throw NumberFormatException before the SDK is called.
        MetaAdApi.get().showVideoAd(Integer.parseInt(_adUnit), new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                Log.d("MetaAdApi", "onAdShow");
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                Log.d("MetaAdApi", "onAdShowFailed： " + msg);
                // Only the failure itself is forwarded; the SDK's code and message stay in the
                // log.
                _adEventListener.OnAdShowFailed();
            }

            @Override
            public void onAdClick() {
                Log.d("MetaAdApi", "onAdClick");
            }

            @Override
            public void onAdClose() {
                // The listener is closed from this no-argument overload; the Boolean overload
                // below only logs, so one close is reported per overload the SDK actually calls.
                _adEventListener.OnAdClosed();
            }

            @Override
            public void onAdClickSkip() {
                Log.d("MetaAdApi", "onAdClickSkip");
            }

            @Override
            public void onAdReward() {
                // A reward callback is only logged here, unlike the reward ad's callback, which
                // forwards it.
                Log.d("MetaAdApi", "onAdReward");
            }

            @Override
            public void onAdClose(Boolean aBoolean) {
                Log.d("MetaAdApi", "onAdClose");

            }
        });
    }
}
