/*
 * Answers which page a push opens by comparing its jtype with thirteen distinct page codes, and
 * whether it targets an agent account. Each check puts the constant first, so a null jtype gives
 * false rather than a NullPointerException. Because the codes differ, at most one check is true
 * for any jtype.
 */
package com.elnora.ydh.agents.data.bean.push;

/**
 * A push's custom content: the account it is for and the page (jtype) that it opens. Each route
 * check tests jtype for exactly one page.
 */
public class PushCustomContentVo {

    /**
     * Matching is exact and case-sensitive: "orderlist" or "orderList " with a trailing space
     * matches no route.
     */
    public static final String ORDER_LIST = "orderList";
    public static final String ORDER_DETAIL = "orderDetail";
    public static final String BACK_ORDER_LIST = "backOrderList";
    public static final String BACK_ORDER_DETAIL = "backOrderDetail";
    public static final String CORP_FUNDS_OK = "corpFundsOk";
    public static final String CORP_FUNDS_ACCOUNT = "corpFundsAccount";
    public static final String AGENT_FUNDS_DETAIL = "agentFundsDetail";
    public static final String AGENT_FUNDS = "agentFunds";
    public static final String CORP_FEEDBACK_ANSWER = "corpFeedbackAnswer";
    public static final String FEEDBACK = "feedback";
    public static final String SYSTEM_FEEDBACK = "systemFeedback";
    public static final String NOTICE = "notice";
    public static final String SYSTEM_NOTICE = "systemNotice";

    /**
     * There are no setters, so these come from reflective JSON mapping such as ValueUtils.convert,
     * and a missing key leaves the field null.
     */
    private Integer accountType;
    private String jtype;

    /**
     * Passes the boxed value on unchanged, so a null accountType reaches AccountType.isAgent
     * rather than being unboxed here.
     */
    public boolean isAgent() {
        return AccountType.isAgent(accountType);
    }

    public boolean isToOrderList() {
        return ORDER_LIST.equals(jtype);
    }

    public boolean isToOrderDetail() {
        return ORDER_DETAIL.equals(jtype);
    }

    public boolean isToBackOrderList() {
        return BACK_ORDER_LIST.equals(jtype);
    }

    public boolean isToBackOrderDetail() {
        return BACK_ORDER_DETAIL.equals(jtype);
    }

    public boolean isCorpTofundsOk() {
        return CORP_FUNDS_OK.equals(jtype);
    }

    public boolean isCorpToFundsAccount() {
        return CORP_FUNDS_ACCOUNT.equals(jtype);
    }

    public boolean isAgentToFundsDetail() {
        return AGENT_FUNDS_DETAIL.equals(jtype);
    }

    public boolean isAgentToFunds() {
        return AGENT_FUNDS.equals(jtype);
    }

    public boolean isCorpToFeedbackAnswer() {
        return CORP_FEEDBACK_ANSWER.equals(jtype);
    }

    public boolean isToFeedback() {
        return FEEDBACK.equals(jtype);
    }

    public boolean isSystemToFeedback() {
        return SYSTEM_FEEDBACK.equals(jtype);
    }

    public boolean isToNotice() {
        return NOTICE.equals(jtype);
    }

    public boolean isSystemNotice() {
        return SYSTEM_NOTICE.equals(jtype);
    }
}
