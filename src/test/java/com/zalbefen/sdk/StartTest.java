/*
 * Checks the launch. SplashActivity registers itself, the factory holds the Zenvoza login and pay
 * components, and the aggregator is initialised with the app id and key from the settings. The
 * orientation it receives matches the screen: 1 in portrait, 0 in landscape.
 */
package com.zalbefen.sdk;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalbefen.sdk.core.ComponentFactory;
import com.zalbefen.sdk.core.SDKCore;
import com.zalbefen.sdk.myapplication.SplashActivity;
import com.zalbefen.sdk.zenvoza.ZenvozaPay;
import com.zalbefen.sdk.zenvoza.ZenvozaUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startCreatesTheChannelComponentsAndInitsTheAggregatorInPortrait() throws Exception {
        SplashActivity activity = TestSupport.start().get();

        assertSame(activity, SplashActivity.Instance());
        assertTrue(ComponentFactory.getInstance().getComponent(SDKCore.TYPE_LOGIN) instanceof ZenvozaUser);
        assertTrue(ComponentFactory.getInstance().getComponent(SDKCore.TYPE_PAY) instanceof ZenvozaPay);
        // Robolectric's default configuration is portrait, hence orientation=1.
        assertTrue(TestSupport.logs("ZenvoZaSDK").contains("init appId=100001 appKey=croods-zenvoza orientation=1"));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeStartGivesTheAggregatorOrientationZero() throws Exception {
        TestSupport.start();

        assertTrue(TestSupport.logs("ZenvoZaSDK").contains("init appId=100001 appKey=croods-zenvoza orientation=0"));
    }
}
