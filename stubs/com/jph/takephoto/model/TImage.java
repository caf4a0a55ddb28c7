// Stand-in for TakePhoto's TImage (com.jph.takephoto.model): one picked image, its file and compressed file.
package com.jph.takephoto.model;

import android.net.Uri;

import java.io.Serializable;

public class TImage implements Serializable {
    private String originalPath;
    private String compressPath;
    private FromType fromType;

    private TImage(String originalPath, FromType fromType) {
        this.originalPath = originalPath;
        this.fromType = fromType;
    }

    public static TImage of(Uri uri, FromType fromType) {
        return new TImage(uri.getPath(), fromType);
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public FromType getFromType() {
        return fromType;
    }

    public enum FromType {
        CAMERA, OTHER
    }
}
