// Stand-in for the Easemob helpdesk easeui IntentBuilder: builds the intent that opens a chat screen.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {

    private final Context context;
    private Class<?> targetClass;
    private String serviceIMNumber;
    private AgentIdentityInfo agentInfo;
    private VisitorInfo visitorInfo;
    private boolean showUserNick;
    private Bundle bundle;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setScheduleAgent(AgentIdentityInfo agentInfo) {
        this.agentInfo = agentInfo;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(Config.EXTRA_SERVICE_IM_NUMBER, serviceIMNumber);
        intent.putExtra(Config.EXTRA_AGENT_INFO, agentInfo);
        intent.putExtra(Config.EXTRA_VISITOR_INFO, visitorInfo);
        intent.putExtra(Config.EXTRA_SHOW_NICK, showUserNick);
        intent.putExtra(Config.EXTRA_BUNDLE, bundle);
        return intent;
    }
}
