package com.elnora.ydh.agents.data.bean.base;

import java.io.Serializable;

/**
 * The app's plain response bean.
 */
public class MResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
