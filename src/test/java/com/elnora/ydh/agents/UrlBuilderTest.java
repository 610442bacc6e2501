/*
 * Robolectric tests of UrlBuilder's output. The first test pins exact URLs, showing which argument
 * fills which query parameter. The second writes tokens straight into the session preferences and
 * checks that URLs built after each write carry that token.
 */
package com.elnora.ydh.agents;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.http.UrlBuilder;
import com.elnora.ydh.agents.utils.session.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest {

    @Test
    public void formatsFillPlaceholdersInOrder() {
        // The nine arguments appear in call order as access_token, identifyId, channelId,
        // createTime, expiresIn, isTest, type, deviceType and appType.
        assertEquals("https://api.tradehub.example/push/create_identify.json?access_token=t&identifyId=i&channelId=c"
                        + "&createTime=1&expiresIn=2&isTest=0&type=p&deviceType=d&appType=a",
                UrlBuilder.getCreateIdentifyUrl("t", "i", "c", "1", "2", "0", "p", "d", "a"));
        // Only four arguments are passed. The first, 100, fills both dbid and groupDbid, and
        // platform, action and id come from the builder itself.
        assertEquals("https://corp.tradehub.example/alert/customer/customer?platform=Android&action=registerByDefDevice&id=39"
                        + "&dbid=100&groupDbid=100&groupAccount=g&subDbid=7&groupType=2&themeColor=red#!p=registerForm",
                UrlBuilder.getCorpRegisterWithGroupUrl("100", "g", "7", "red"));
    }

    @Test
    public void urlsCarryTheLatestLoginsToken() {
        login("first");
        assertEquals("https://file.tradehub.example/app/template/list?access_token=first&category=1&client=1",
                UrlBuilder.getTemplateListUrl("1", "1"));

        // The long id prints as templateId=5, the order number passes through as given, and
        // category, client and the sort parameters are fixed.
        assertEquals("https://file.tradehub.example/app/corp/order/appPrint?access_token=first&templateId=5&orderNum=DH-1"
                        + "&category=1&client=1&isPrintView=true&order=asc&orderBy=1",
                UrlBuilder.getAppPrintUrl(5L, "DH-1"));

        // Writing the same key replaces the token, so the next URL must not keep the first one.
        login("second");
        assertEquals("https://file.tradehub.example/app/template/list?access_token=second&category=2&client=1",
                UrlBuilder.getTemplateListUrl("2", "1"));
    }

    /**
     * commit writes synchronously, so the token is stored before the next URL is built.
     */
    private static void login(String accessToken) {
        AppApplication.getInstance().getSharedPreferences(AppSession.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppSession.KEY_ACCESS_TOKEN, accessToken).commit();
    }
}
