// Stand-in for the Easemob helpdesk model: the agent a chat is scheduled to.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentIdentityInfo implements Parcelable {

    private final String agentName;

    AgentIdentityInfo(String agentName) {
        this.agentName = agentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentName);
    }

    public static final Creator<AgentIdentityInfo> CREATOR = new Creator<AgentIdentityInfo>() {
        @Override
        public AgentIdentityInfo createFromParcel(Parcel source) {
            return new AgentIdentityInfo(source.readString());
        }

        @Override
        public AgentIdentityInfo[] newArray(int size) {
            return new AgentIdentityInfo[size];
        }
    };
}
