/*
 * Tests that a push opens only the page its jtype names and that the account and message type
 * checks accept only their own code. Pushes are built through ValueUtils.convert from JSON whose
 * custom_content is itself JSON text. The agent test crosses every jtype with every check, 13 × 13
 * = 169 assertions, where only the diagonal may be true.
 */
package com.elnora.ydh.agents.data.bean.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnora.ydh.agents.utils.simple.ValueUtils;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class PushRoutingTest {

    /**
     * LinkedHashMap keeps insertion order, so checks and failure messages follow the listed order.
     */
    private static final Map<String, Predicate<PushVo>> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("orderList", PushVo::isToOrderList);
        ROUTES.put("orderDetail", PushVo::isToOrderDetail);
        ROUTES.put("backOrderList", PushVo::isToBackOrderList);
        ROUTES.put("backOrderDetail", PushVo::isToBackOrderDetail);
        ROUTES.put("corpFundsOk", PushVo::isCorpTofundsOk);
        ROUTES.put("corpFundsAccount", PushVo::isCorpToFundsAccount);
        ROUTES.put("agentFundsDetail", PushVo::isAgentToFundsDetail);
        ROUTES.put("agentFunds", PushVo::isAgentToFunds);
        ROUTES.put("corpFeedbackAnswer", PushVo::isCorpToFeedbackAnswer);
        ROUTES.put("feedback", PushVo::isToFeedback);
        ROUTES.put("systemFeedback", PushVo::isSystemToFeedback);
        ROUTES.put("notice", PushVo::isToNotice);
        ROUTES.put("systemNotice", PushVo::isSystemNotice);
    }

    /** A push as the push service delivers it: custom_content is JSON text inside the JSON. */
    private static PushVo push(String customContent) {
        // Inner quotes are escaped so the content stays one JSON string: {"jtype":"notice"}
        // becomes "{\"jtype\":\"notice\"}" inside the outer object.
        return ValueUtils.convert("{\"custom_content\":\"" + customContent.replace("\"", "\\\"") + "\"}", PushVo.class);
    }

    @Test
    public void agentPushOpensOnlyThePageItsJtypeNames() {
        // Account type 2 counts as an agent and 1 does not, which the AccountType assertions below
        // confirm directly.
        assertTrue(push("{\"accountType\":2,\"jtype\":\"orderDetail\"}").isAgent());
        assertFalse(push("{\"accountType\":1,\"jtype\":\"orderDetail\"}").isAgent());
        ROUTES.forEach((jtype, route) -> {
            PushVo push = push("{\"accountType\":2,\"jtype\":\"" + jtype + "\"}");
            // The message names the pair, e.g. "notice -> systemNotice", so a failure shows which
            // check matched wrongly.
            ROUTES.forEach((other, check) -> assertEquals(jtype + " -> " + other, other.equals(jtype), check.test(push)));
        });
    }

    @Test
    public void pushWithoutCustomContentMatchesNothing() {
        // An empty object leaves custom_content unset, so isAgent and every route check must give
        // false here instead of throwing.
        PushVo push = ValueUtils.convert("{}", PushVo.class);

        assertFalse(push.isAgent());
        ROUTES.forEach((jtype, route) -> assertFalse(jtype, route.test(push)));
    }

    @Test
    public void typeChecksMatchTheirCodeOnly() {
        assertTrue(AccountType.isCorp(1));
        assertFalse(AccountType.isCorp(2));
        assertFalse(AccountType.isCorp(null));
        assertTrue(AccountType.isAgent(2));
        assertFalse(AccountType.isAgent(1));
        assertFalse(AccountType.isAgent(null));

        // Each MessageType code is tried against every integer from 1 to 7, and only its own code
        // may pass.
        Map<Integer, Predicate<Integer>> messages = new LinkedHashMap<>();
        messages.put(MessageType.ORDER_MESSAGE, MessageType::isMessageOrderMessage);
        messages.put(MessageType.NOTICE, MessageType::isMessageNotice);
        messages.put(MessageType.SYSTEM_NOTICE, MessageType::isMessageSystemNotice);
        messages.put(MessageType.FEEDBACK_REPLY, MessageType::isMessageFeedbackReply);
        messages.put(MessageType.CORP_FEEDBACK_REPLY, MessageType::isMessageCorpFeedbackReply);
        messages.put(MessageType.RETAILER_FEEDBACK_REPLY, MessageType::isMessageRetailerFeedback);
        messages.put(MessageType.PAYMENT_MESSAGE, MessageType::isMessagePaymentMessage);
        messages.forEach((code, check) -> {
            for (int other = 1; other <= 7; other++) {
                // code is unboxed for this comparison, so == compares values, not Integer
                // identity.
                assertEquals(code + " vs " + other, code == other, check.test(other));
            }
            // A null code must be rejected rather than unboxed into a NullPointerException.
            assertFalse(check.test(null));
        });
    }
}
