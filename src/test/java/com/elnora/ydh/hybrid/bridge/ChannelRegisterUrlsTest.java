/*
 * Checks the channel-key table in ChannelRegisterUrls. A known key gives its invite id and source,
 * and an unknown key gives null. Repeated calls return the same map instance, so the table is
 * built once.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elnora.ydh.agents.data.bean.RegisterUrlVo;

import org.junit.Test;

public class ChannelRegisterUrlsTest {

    @Test
    public void channelKeysGiveTheirInviteParameters() {
        RegisterUrlVo huawei = ChannelRegisterUrls.getRegisterUrls().get("UMENG_HUAWEI_CHANNEL");
        assertEquals("612100100010100001", huawei.getInviteId());
        assertEquals("huaweisc", huawei.getSource());
        assertEquals(" ", ChannelRegisterUrls.getRegisterUrls().get("UMENG_BRAND_CHANNEL").getSource());
        assertNull(ChannelRegisterUrls.getRegisterUrls().get("UMENG_UNKNOWN_CHANNEL"));
        assertSame(ChannelRegisterUrls.getRegisterUrls(), ChannelRegisterUrls.getRegisterUrls());
    }
}
