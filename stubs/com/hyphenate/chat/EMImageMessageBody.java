// Stand-in for the Easemob SDK image message body: the image stays a local file in this process.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {

    private final File file;

    public EMImageMessageBody(File file) {
        this.file = file;
    }

    public String getLocalUrl() {
        return file.getAbsolutePath();
    }

    @Override
    public String toString() {
        return "image:" + file.getName();
    }
}
