package com.elnora.ydh.agents.data.bean.push;

import java.io.Serializable;

/**
 * The push payload as the push service delivers it; custom_content is JSON text.
 */
public class PushSo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String custom_content;

    public String getCustom_content() {
        return custom_content;
    }
}
