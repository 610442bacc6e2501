/*
 * Lists the integer push type codes the app reacts to: 1 to 7 mirror MessageType, and 8 to 11 add
 * logout, home page, version upgrade and the registration privacy protocol.
 */
package com.elnora.ydh.agents.http;

public class PushTypeCodes {

    /**
     * Keep each value equal to the MessageType constant of the same name.
     */
    public static final int ORDER_MESSAGE = 1;
    /**
     * 通知
     */
    public static final int NOTICE = 2;
    /**
     * 系统通知
     */
    public static final int SYSTEM_NOTICE = 3;
    /**
     * 意见反馈
     */
    public static final int FEEDBACK_REPLY = 4;
    /**
     * 公司回复
     */
    public static final int CORP_FEEDBACK_REPLY = 5;
    /**
     * 零售商反馈
     */
    public static final int RETAILER_FEEDBACK_REPLY = 6;
    /**
     * 支付消息
     */
    public static final int PAYMENT_MESSAGE = 7;

    /**
     * 退出登录
     */
    public static final int LOGOUT = 8;

    /**
     * 首页
     */
    public static final int HOME_PAGE = 9;

    /**
     * 升级版本
     */
    public static final int UPGRADE_VERSION = 10;

    /**
     * 注册隐私协议
     */
    public static final int REGISTER_PRIVACY_PROTOCOL = 11;

}
