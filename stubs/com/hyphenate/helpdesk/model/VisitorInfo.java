// Stand-in for the Easemob helpdesk model: the visitor's details shown to the agent.
package com.hyphenate.helpdesk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only name, nickName and phone exist here; the Easemob kefu VisitorInfo also has setters such as
 * email, qq, companyName and description.
 */
public class VisitorInfo implements Parcelable {

    private String name;
    private String nickName;
    private String phone;

    VisitorInfo() {
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(phone);
    }

    public static final Creator<VisitorInfo> CREATOR = new Creator<VisitorInfo>() {
        @Override
        public VisitorInfo createFromParcel(Parcel source) {
            return new VisitorInfo().name(source.readString()).nickName(source.readString()).phone(source.readString());
        }

        @Override
        public VisitorInfo[] newArray(int size) {
            return new VisitorInfo[size];
        }
    };
}
