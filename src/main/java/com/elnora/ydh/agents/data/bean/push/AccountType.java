/*
 * Defines integer codes for the two account kinds, corp as 1 and agent as 2, and tests a possibly
 * boxed code against each one through ValueUtils.isEqual.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.ValueUtils;

public class AccountType {

    public static final int CORP = 1;
    public static final int AGENT = 2;

    public static boolean isCorp(Integer accountType) {
        return ValueUtils.isEqual(accountType, AccountType.CORP);
    }

    public static boolean isAgent(Integer accountType) {
        return ValueUtils.isEqual(accountType, AccountType.AGENT);
    }

}
