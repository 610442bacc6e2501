/*
 * Holds the integer codes 1 through 7 for push message kinds, with one predicate per code that
 * compares a boxed Integer against its constant through ValueUtils.isEqual. These numbers match
 * the first seven codes in PushTypeCodes, so renumbering here needs the same change there to keep
 * both sides agreeing.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.ValueUtils;

public class MessageType {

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
     * Each predicate takes an Integer rather than an int, so a type read from a parsed message can
     * be passed in directly; how a null compares is left to ValueUtils.isEqual.
     */
    public static boolean isMessageNotice(Integer messageType) {
        return ValueUtils.isEqual(messageType, MessageType.NOTICE);
    }

    public static boolean isMessageOrderMessage(Integer messageType) {
        return ValueUtils.isEqual(messageType, MessageType.ORDER_MESSAGE);
    }

    public static boolean isMessageSystemNotice(Integer messageType) {
        return ValueUtils.isEqual(messageType, MessageType.SYSTEM_NOTICE);
    }

    public static boolean isMessageFeedbackReply(Integer messageType) {
        return ValueUtils.isEqual(messageType, MessageType.FEEDBACK_REPLY);
    }

    public static boolean isMessageRetailerFeedback(Integer messageType) {
        return ValueUtils.isEqual(messageType, MessageType.RETAILER_FEEDBACK_REPLY);
    }

    public static boolean isMessageCorpFeedbackReply(Integer messageType) {
        return ValueUtils.isEqual(messageType, MessageType.CORP_FEEDBACK_REPLY);
    }

    public static boolean isMessagePaymentMessage(Integer messageType) {
        return ValueUtils.isEqual(messageType, MessageType.PAYMENT_MESSAGE);
    }

}
