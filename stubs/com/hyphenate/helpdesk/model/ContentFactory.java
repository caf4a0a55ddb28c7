// Stand-in for the Easemob helpdesk ContentFactory: creates agent and visitor info.
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    public static AgentIdentityInfo createAgentIdentityInfo(String agentName) {
        return new AgentIdentityInfo(agentName);
    }

    /** Fills in the given info, or a new one when null. */
    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info != null ? info : new VisitorInfo();
    }
}
