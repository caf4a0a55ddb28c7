// Stand-in for the Easemob SDK message body. toString gives the "txt:"/"image:" form.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
