/*
 * Holds a channel's invite id and source, both fixed in the constructor. The channel-key table
 * test reads them through the getters.
 */
package com.elnora.ydh.agents.data.bean;

/**
 * A channel's registration invite parameters.
 */
public class RegisterUrlVo {

    private final String inviteId;
    private final String source;

    public RegisterUrlVo(String inviteId, String source) {
        this.inviteId = inviteId;
        this.source = source;
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getSource() {
        return source;
    }
}
