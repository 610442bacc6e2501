/*
 * Builds the server URLs the app requests. Most endpoints are a format string with %s slots, plus
 * a getter that fills the slots by position with String.format. A few are prefixes or fragments
 * that callers complete themselves. The template list and order print getters read the access
 * token from the current session through getAccessToken, while the rest take every value as a
 * parameter. Values go in exactly as given, with no URL encoding, so callers must pass query-safe
 * text.
 */
package com.elnora.ydh.agents.http;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.utils.session.AppSessionHelper;

import java.util.Date;

public class UrlBuilder {

    private static final String apiBaseUrl = "https://api.tradehub.example";

    private static final String corpBaseUrl = "https://corp.tradehub.example";

    private static final String ssoBaseUrl = "https://sso.tradehub.example";

    /**
     * accessToken 获取用户信息
     */
    public static final String userInfoUrlFormat = "https://api.tradehub.example/jiaxin/user?access_token=%s";

    /**
     * A null token becomes the text "null" in the URL, because String.format renders null that way
     * for %s.
     */
    public static String getUserInfoUrl(String accessToken) {
        return String.format(userInfoUrlFormat, accessToken);
    }

    /**
     * 用户退出
     */
    public static final String logoutUrlFormat = "https://api.tradehub.example/user/user_logout.json?access_token=%s&identifyId=%s";

    public static String getLogoutUrl(String accessToken, String identifyId) {
        return String.format(logoutUrlFormat, accessToken, identifyId);
    }

    /**
     * 创建唯一标识
     */
    private static final String createIdentifyUrlFormat = "https://api.tradehub.example/push/create_identify.json?access_token=%s&identifyId=%s&channelId=%s&createTime=%s&expiresIn=%s&isTest=%s&type=%s&deviceType=%s&appType=%s";

    /**
     * Nine String arguments fill nine slots strictly by position, so swapping two parameters
     * misplaces them in the query without any error.
     */
    public static String getCreateIdentifyUrl(String accessToken, String identifyId, String channelId, String createTime, String expiresIn, String isTest, String type, String deviceType, String appType) {
        return String.format(createIdentifyUrlFormat, accessToken, identifyId, channelId, createTime, expiresIn, isTest, type, deviceType, appType);
    }

    /**
     * 获取模板列表
     */
    public static final String templateListUrlFormat = "https://file.tradehub.example/app/template/list?access_token=%s&category=%s&client=%s";

    public static String getTemplateListUrl(String category, String client) {
        return String.format(templateListUrlFormat, getAccessToken(), category, client);
    }

    /**
     * 订单打印
     */
    public static final String appPrintUrlFormat = "https://file.tradehub.example/app/corp/order/appPrint?access_token=%s&templateId=%s&orderNum=%s" +
            "&category=1&client=1&isPrintView=true&order=asc&orderBy=1";

    /**
     * With templateId 42 and orderNum "A1", the result contains templateId=42&orderNum=A1,
     * followed by the fixed category, client, view and sort parameters.
     */
    public static String getAppPrintUrl(Long templateId, String orderNum) {
        return String.format(appPrintUrlFormat, getAccessToken(), templateId, orderNum);
    }


    /**
     * Looks up the session on the application instance at each call, so URLs built after a
     * re-login carry the new token rather than an earlier copy.
     */
    public static String getAccessToken() {
        return AppSessionHelper.getSession(AppApplication.getInstance()).getAccessToken();
    }

    /**
     * 获取注册隐私协议内容
     */
    public static final String registerPrivacyProtocolUrlFormat = "https://api.tradehub.example/public/customer/getRegisterPrivacyProtocol?dbid=%s";

    public static String getRegisterPrivacyProtocolUrl(String dbid) {
        return String.format(registerPrivacyProtocolUrlFormat, dbid);
    }

    private static final String termOfServiceBaseUrl = "https://oss.tradehub.example/termOfService/";

    /**
     * Plain concatenation after the trailing slash: the key "abc" yields the base followed
     * directly by abc.
     */
    public static String getTermOfServiceUrl(String urlKey) {
        return termOfServiceBaseUrl + urlKey;
    }

    private static final String corpRegisterUrlFormat = corpBaseUrl + "/alert/customer/customer?platform=Android&action=registerByDefDevice&id=39&dbid=%s&groupDbid=%s&themeColor=%s#!p=registerForm";
    private static final String corpRegisterWithGroupUrlFormat = corpBaseUrl + "/alert/customer/customer?platform=Android&action=registerByDefDevice&id=39&dbid=%s&groupDbid=%s&groupAccount=%s&subDbid=%s&groupType=%s&themeColor=%s#!p=registerForm";

    /**
     * dbid fills both the dbid and groupDbid slots, so a plain registration sends the two equal.
     */
    public static String getCorpRegisterUrl(String dbid, String themeColor) {
        return String.format(corpRegisterUrlFormat, dbid, dbid, themeColor);
    }

    /**
     * groupType is fixed to AGENT_GROUP_TYPE. Using that field before its declaration is fine,
     * because a static final String literal is a compile-time constant.
     */
    public static String getCorpRegisterWithGroupUrl(String dbid, String groupAccount, String subDbid, String themeColor) {
        return String.format(corpRegisterWithGroupUrlFormat, dbid, dbid, groupAccount, subDbid, AGENT_GROUP_TYPE, themeColor);
    }

    public static final String AGENT_GROUP_TYPE = "2";
    public static final String SYSTEM_GROUP_TYPE = "3";

    /**
     * Callers append the theme color directly after the equals sign.
     */
    public static final String forgetPasswordUrlPrefix = ssoBaseUrl + "/forgetpwd/index?themeColor=";

    private static final String verifyCodeUrlPrefix = ssoBaseUrl + "/verifyCode?t";

    /**
     * The prefix ends in "?t", so the millisecond clock is appended directly, as in
     * verifyCode?t123456, and each call yields a different URL.
     */
    public static String getVerifyCodeUrl() {
        return verifyCodeUrlPrefix + new Date().getTime();
    }

    public static final String tokenUrl = ssoBaseUrl + "/v2/app/token";

    private static final String loginPageSettingUrlFormat = corpBaseUrl + "/public/queryAppLoginPageSetting?dbid=%s";

    public static String getLoginPageSettingUrl(String dbid) {
        return String.format(loginPageSettingUrlFormat, dbid);
    }

    /**
     * limitClient=1 is fixed, and the five arguments fill jwt, groupDbid, groupType, groupAccount
     * and dbid in that order.
     */
    private static final String accountListUrlFormat = ssoBaseUrl + "/app/accountList?jwt=%s&groupDbid=%s&groupType=%s&groupAccount=%s&limitClient=1&dbid=%s";

    public static String getAccountListUrl(String jwt, String groupDbid, String groupType, String groupAccount, String dbid) {
        return String.format(accountListUrlFormat, jwt, groupDbid, groupType, groupAccount, dbid);
    }


    /**
     * 通知消息转发
     */
    public static final String noticeTransferFragment = "#/noticeTransfer?source=pushMsg&jtype=%s&jid=%s";
    /**
     * 首页消息转发
     */
    public static final String homePageFragment = "#!page=Home&source=pushMsg&jtype=%s&jid=%s";
    /**
     * 升级版本
     */
    public static final String upgradeVersionUrlFormat = "https://api.tradehub.example/public/upgrade-version?platform=Android&versionCode=%s&applicationType=%s&instanceId=%s";
    /**
     * 应用名称
     */
    public static final String APP_NAME = "ydh-agent";

    private static final String fileBaseUrl = "https://file.tradehub.example";

    private static final String agentBaseUrl = "https://agent.tradehub.example";

    /**
     * The index pages are derived from the agent and corp hosts, so changing a base constant moves
     * its page as well.
     */
    public static final String agentIndexUrl = agentBaseUrl + "/app/index.html";

    public static final String corpIndexUrl = corpBaseUrl + "/app/index.html";

}
