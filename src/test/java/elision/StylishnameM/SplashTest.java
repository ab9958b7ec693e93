package elision.StylishnameM;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;
import elision.StylishnameM.Activity.GetStartActivity;
import elision.StylishnameM.Activity.SplashActivity;
import elision.StylishnameM.Admob.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        Host.noAds();
        api = ApiServer.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void configurationFillsAdConfigThenGetStartOpens() throws Exception {
        AdConfig.configUrl = api.configUrl();
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = Host.nextStarted(10000);

        assertEquals(GetStartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("admob", AdConfig.adNetwork);
        assertEquals("on", AdConfig.adEnabled);
        assertEquals("30", AdConfig.cooldownSeconds);
        assertEquals("ca-app-pub-test/full", AdConfig.admobInterstitialId);
        assertEquals("/test/adx-reward", AdConfig.adxRewardedInterstitialId);
        assertEquals("fb-test-native", AdConfig.facebookNativeId);
        assertEquals("qureka", AdConfig.bannerTheme);
        assertEquals("https://promo.example/", AdConfig.promoUrl);
        assertEquals("ca-app-pub-test/open", AdConfig.openAd);
    }

    @Test
    public void unreadableOrUnreachableConfigurationStillOpensGetStart() throws Exception {
        // The image list is JSON without the configuration's keys.
        AdConfig.configUrl = api.listUrl();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(GetStartActivity.class.getName(), Host.nextStarted(10000).getComponent().getClassName());

        AdConfig.configUrl = api.configUrl();
        api.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = Host.nextStarted(10000);

        assertEquals(GetStartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AdConfig.adNetwork);
    }
}
