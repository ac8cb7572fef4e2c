/*
 * Turns the SDK's video-ad events for a Game233RewardAd into calls on that ad's listener. Show
 * failure, the no-argument close and the reward are forwarded. The other events only log.
 */
package com.galnenix.tools.ad.game233;

import android.util.Log;

import com.meta.android.mpg.cm.api.IAdCallback;

class Game233RewardAdCallback implements IAdCallback.IVideoIAdCallback {
    /**
     * The ad itself is kept rather than its listener, so _adEventListener is read when each event
     * fires, not when the callback is created.
     */
    final  Game233RewardAd rewardAd;
    Game233RewardAdCallback(final Game233RewardAd rewardAd){
         this.rewardAd = rewardAd;
    }

    @Override
    public void onAdShow() {
        Log.d("MetaAdApi", "onAdShow");
    }

    @Override
    public void onAdShowFailed(int code, String msg) {
        Log.d("MetaAdApi", "onAdShowFailed： " + msg);
        // Forwards the failure without the SDK's code; the message reaches only the log.
        rewardAd._adEventListener.OnAdShowFailed();
    }

    @Override
    public void onAdClick() {
        Log.d("MetaAdApi", "onAdClick");
    }

    @Override
    public void onAdClose() {
        rewardAd._adEventListener.OnAdClosed();
    }

    @Override
    public void onAdClickSkip() {
        Log.d("MetaAdApi", "onAdClickSkip");
    }

    @Override
    public void onAdReward() {
        Log.d("MetaAdApi", "onAdReward");
        // This is the only path that reports OnAdRewarded; the log line comes first, then the
        // listener.
        rewardAd._adEventListener.OnAdRewarded();
    }

    @Override
    public void onAdClose(Boolean aBoolean) {
        Log.d("MetaAdApi", "onAdClose");

    }
}
