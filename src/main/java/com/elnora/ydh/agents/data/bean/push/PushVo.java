/*
 * Wraps a push payload inherited from PushSo and answers routing questions about it. Each isX
 * method calls getCustomContentNotNull, which converts the raw custom content into a
 * PushCustomContentVo through ValueUtils.convert. It then passes the same question to that object,
 * so the routing rules live in PushCustomContentVo.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.ValueUtils;

public class PushVo extends PushSo {

    private static final long serialVersionUID = 1L;


    public boolean isAgent() {
        return getCustomContentNotNull().isAgent();
    }

    /**
     * The conversion runs again on every call and nothing is cached. Code that checks several
     * routes can call this once and query the returned object, instead of paying for one
     * conversion per check.
     */
    public PushCustomContentVo getCustomContentNotNull() {
        return ValueUtils.convert(getCustom_content(), PushCustomContentVo.class);
    }

    public boolean isToOrderList() {
        return getCustomContentNotNull().isToOrderList();
    }

    public boolean isToOrderDetail() {
        return getCustomContentNotNull().isToOrderDetail();
    }

    public boolean isToBackOrderList() {
        return getCustomContentNotNull().isToBackOrderList();
    }

    public boolean isToBackOrderDetail() {
        return getCustomContentNotNull().isToBackOrderDetail();
    }

    public boolean isCorpTofundsOk() {
        return getCustomContentNotNull().isCorpTofundsOk();
    }

    public boolean isCorpToFundsAccount() {
        return getCustomContentNotNull().isCorpToFundsAccount();
    }

    public boolean isAgentToFundsDetail() {
        return getCustomContentNotNull().isAgentToFundsDetail();
    }

    public boolean isAgentToFunds() {
        return getCustomContentNotNull().isAgentToFunds();
    }

    public boolean isCorpToFeedbackAnswer() {
        return getCustomContentNotNull().isCorpToFeedbackAnswer();
    }

    public boolean isToFeedback() {
        return getCustomContentNotNull().isToFeedback();
    }

    public boolean isSystemToFeedback() {
        return getCustomContentNotNull().isSystemToFeedback();
    }

    public boolean isToNotice() {
        return getCustomContentNotNull().isToNotice();
    }

    public boolean isSystemNotice() {
        return getCustomContentNotNull().isSystemNotice();
    }
}
