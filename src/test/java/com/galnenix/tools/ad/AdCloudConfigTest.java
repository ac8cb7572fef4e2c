/*
 * Tests AdCloudConfig against a local HTTP server that answers the first request with a 500 and
 * later ones with properties text. The test waits for the new value to reach the AdUtils switcher
 * config, then shows an interstitial to confirm that the cloud unit id replaced the one set at
 * init. A second test checks the log message written when the domain is empty.
 */
package com.galnenix.tools.ad;

import static org.junit.Assert.assertEquals;

import com.ZalneRix.GoldenBean.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The cloud AppConfig: fetched after consent, retried, and applied by AdUtils. */
@RunWith(RobolectricTestRunner.class)
public class AdCloudConfigTest {

    @Test
    public void cloudConfigIsRetriedAndApplied() throws Exception {
        // The game activity is built first, so the interstitial adapter exists and receives
        // RefreshAd when InterAdUnit arrives.
        MyActivity game = Robolectric.buildActivity(MyActivity.class).setup().get();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            private int requests = 0;

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The first answer fails, so the config is only applied through a retry.
                return requests++ == 0 ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setBody("nativeBannerPoolCount=9\nInterAdUnit=2002\n");
            }
        });
        server.start();
        AdCloudConfig.getInstance().InitConfig(game, server.url("/").toString());
        // The first request must arrive within five seconds, at the app's AppConfig path under the
        // domain.
        assertEquals("/GoldenBean/AppConfig", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The test polls up to 100 times at 100 ms, about ten seconds, because the retry and the
        // reload finish outside the test thread.
        for (int i = 0; i < 100 && AdUtils.getInstance().get_adSwitcherConfig().nativeBannerPoolCount != 9; i++)
            Thread.sleep(100);
        server.shutdown();
        assertEquals(9, AdUtils.getInstance().get_adSwitcherConfig().nativeBannerPoolCount);

        game.PlayInterAd();
        // The unit id from the cloud body is what reaches showVideoAd.
        assertEquals("showVideoAd 2002", ShadowLog.getLogsForTag("MetaAdApi").get(0).msg);
    }

    @Test
    public void emptyDomainRequestsNothing() {
        AdCloudConfig.getInstance().InitConfig(RuntimeEnvironment.getApplication(), "");
        // This must be the first line logged under AdCloudConfigTag.
        assertEquals("无广告云控链接", ShadowLog.getLogsForTag("AdCloudConfigTag").get(0).msg);
    }
}
