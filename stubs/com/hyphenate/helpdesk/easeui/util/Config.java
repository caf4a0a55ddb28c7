// Stand-in for the Easemob helpdesk easeui Config: the intent extra keys of the chat screen.
package com.hyphenate.helpdesk.easeui.util;

public class Config {
    public static final String EXTRA_SERVICE_IM_NUMBER = "extra_service_im_number";
    public static final String EXTRA_AGENT_INFO = "extra_agent_info";
    public static final String EXTRA_VISITOR_INFO = "extra_visitor_info";
    public static final String EXTRA_SHOW_NICK = "extra_show_nick";
    public static final String EXTRA_BUNDLE = "extra_bundle";
}
