// Stand-in for TakePhoto's CompressImageImpl (com.jph.takephoto.compress): shrinks each image to the
// CompressConfig limits (longest side <= maxPixel, JPEG bytes <= maxSize) into the cache folder
// "takephoto_compress" and sets its compress path. Runs on the calling thread.
package com.jph.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jph.takephoto.model.TImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CompressImageImpl implements CompressImage {
    private Context context;
    private CompressConfig config;
    private ArrayList<TImage> images;
    private CompressListener listener;

    private CompressImageImpl(Context context, CompressConfig config, ArrayList<TImage> images, CompressListener listener) {
        this.context = context;
        this.config = config;
        this.images = images;
        this.listener = listener;
    }

    public static CompressImage of(Context context, CompressConfig config, ArrayList<TImage> images, CompressListener listener) {
        return new CompressImageImpl(context, config, images, listener);
    }

    @Override
    public void compress() {
        if (images == null || images.isEmpty()) {
            listener.onCompressFailed(images, "images is null");
            return;
        }
        CompressConfig conf = config != null ? config : new CompressConfig.Builder().create();
        for (TImage image : images) {
            try {
                image.setCompressPath(compressFile(image.getOriginalPath(), conf));
            } catch (IOException e) {
                listener.onCompressFailed(images, e.getMessage());
                return;
            }
        }
        listener.onCompressSuccess(images);
    }

    private String compressFile(String path, CompressConfig conf) throws IOException {
        if (path == null || !new File(path).exists()) {
            throw new IOException("file not found: " + path);
        }
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0) {
            throw new IOException("not an image: " + path);
        }
        // Already within both limits: the original is the compressed file.
        if (file.length() <= conf.getMaxSize() && longest <= conf.getMaxPixel()) {
            return path;
        }
        int sample = 1;
        while (longest / (sample * 2) >= conf.getMaxPixel()) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("decode failed: " + path);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > conf.getMaxPixel()) {
            float scale = 1f * conf.getMaxPixel() / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > conf.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File dir = new File(context.getCacheDir(), "takephoto_compress");
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        FileOutputStream fos = new FileOutputStream(target);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return target.getAbsolutePath();
    }
}
