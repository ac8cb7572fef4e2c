/*
 * Shows a rewarded video through MetaAdApi. The stored ad unit is parsed as an integer. All SDK
 * events go to a Game233RewardAdCallback that is bound to this ad.
 */
package com.galnenix.tools.ad.game233;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.galnenix.tools.ad.AdEventListener;
import com.galnenix.tools.ad.RewardAdBase;
import com.meta.android.mpg.cm.MetaAdApi;

public class Game233RewardAd extends RewardAdBase {

    @Override
    public void InitAd(Activity context, String adUnit, @Nullable AdEventListener eventListener) {
        super.InitAd(context, adUnit, eventListener);

    }

    @Override
    public boolean IsReady() {
        // Always true: no load step exists, so an unavailable ad only surfaces through
        // onAdShowFailed.
        return true;
    }


    @Override
    public void ShowAd() {
        // A new callback is created for each show. Non-numeric _adUnit text makes parseInt throw
        // before the SDK is reached.
        MetaAdApi.get().showVideoAd(Integer.parseInt(_adUnit), new Game233RewardAdCallback(this));
    }

}
