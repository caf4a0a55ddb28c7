// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app). Camera: ACTION_IMAGE_CAPTURE into the
// given file. Album: ACTION_PICK, the picked image copied into the cache folder "takephoto_pick".
// ...WithCrop: the system crop screen (com.android.camera.action.CROP) writes the given file; with no
// crop app the image is copied there uncropped. Then the file is compressed when onEnableCompress got
// a config, and takeSuccess / takeFail / takeCancel is called.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.compress.CompressImage;
import com.jph.takephoto.compress.CompressImageImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    public static final int REQUEST_CAPTURE = 0x3101;
    public static final int REQUEST_PICK = 0x3102;
    public static final int REQUEST_CROP = 0x3103;

    private Activity activity;
    private TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    private Uri tempUri;
    private CropOptions cropOptions;
    private TImage.FromType fromType;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("takephoto_outPutUri");
            tempUri = savedInstanceState.getParcelable("takephoto_tempUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_cropOptions");
            fromType = (TImage.FromType) savedInstanceState.getSerializable("takephoto_fromType");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto_compressConfig");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_outPutUri", outPutUri);
        outState.putParcelable("takephoto_tempUri", tempUri);
        outState.putSerializable("takephoto_cropOptions", cropOptions);
        outState.putSerializable("takephoto_fromType", fromType);
        outState.putSerializable("takephoto_compressConfig", compressConfig);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        cropOptions = null;
        fromType = TImage.FromType.CAMERA;
        capture(outPutUri);
    }

    @Override
    public void onPickFromGallery() {
        outPutUri = null;
        cropOptions = null;
        fromType = TImage.FromType.OTHER;
        pick();
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        fromType = TImage.FromType.CAMERA;
        // The camera writes a temporary file; the crop screen then writes outPutUri.
        File dir = new File(activity.getCacheDir(), "takephoto_capture");
        dir.mkdirs();
        tempUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
        capture(tempUri);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        fromType = TImage.FromType.OTHER;
        pick();
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, while the library shows a progress dialog during
        // compression when it is true.
        compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeFail(null, "resultCode " + resultCode);
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (cropOptions != null) {
                    crop(TakePhotoProvider.getUri(activity, new File(tempUri.getPath())));
                } else {
                    deliver(outPutUri.getPath());
                }
                break;
            case REQUEST_PICK:
                Uri picked = data != null ? data.getData() : null;
                if (picked == null) {
                    listener.takeFail(null, "no image picked");
                    return;
                }
                if (cropOptions != null) {
                    crop(picked);
                } else {
                    File dir = new File(activity.getCacheDir(), "takephoto_pick");
                    dir.mkdirs();
                    File copy = new File(dir, System.currentTimeMillis() + ".jpg");
                    if (copy(picked, copy)) {
                        deliver(copy.getAbsolutePath());
                    }
                }
                break;
            case REQUEST_CROP:
                deliver(outPutUri.getPath());
                break;
        }
    }

    private void capture(Uri fileUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, TakePhotoProvider.getUri(activity, new File(fileUri.getPath())));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    private void pick() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    private void crop(Uri source) {
        File out = new File(outPutUri.getPath());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Only the aspect ratio is taken from CropOptions; the library also uses its output size
        // and can crop with its own screen instead of the system one.
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            intent.putExtra("aspectX", cropOptions.getAspectX());
            intent.putExtra("aspectY", cropOptions.getAspectY());
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, TakePhotoProvider.getUri(activity, out));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } else if (copy(source, out)) {
            // No crop app on the device: the image is used uncropped.
            deliver(out.getAbsolutePath());
        }
    }

    private boolean copy(Uri source, File target) {
        try {
            InputStream in = activity.getContentResolver().openInputStream(source);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(TImage.of(target.getAbsolutePath(), fromType)), e.toString());
            return false;
        }
    }

    private void deliver(String path) {
        final TImage image = TImage.of(path, fromType);
        if (!new File(path).isFile() || new File(path).length() == 0) {
            listener.takeFail(TResult.of(image), "image not found: " + path);
            return;
        }
        if (compressConfig == null) {
            listener.takeSuccess(TResult.of(image));
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        CompressImageImpl.of(activity, compressConfig, images, new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {
                listener.takeSuccess(TResult.of(images.get(0)));
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String msg) {
                listener.takeFail(TResult.of(image), msg);
            }
        }).compress();
    }
}
