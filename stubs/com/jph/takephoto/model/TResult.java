// Stand-in for TakePhoto's TResult (com.jph.takephoto.model): the result handed to TakeResultListener.
package com.jph.takephoto.model;

public class TResult {
    private TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
