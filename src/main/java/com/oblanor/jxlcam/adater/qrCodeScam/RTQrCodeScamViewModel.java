/*
 * Holds torch state for the QR scan screen and decodes a QR code from an image given by a content
 * Uri. The flash flag is filled on ON_START, which fires only if this view model is registered as
 * a lifecycle observer; callers write the torch-open flag. qrCodeDecode runs on the calling
 * thread. It reads the stream into a Bitmap, copies the pixels into a ZXing luminance source,
 * binarizes it and hands the reader's Result to the callback, or null for each handled failure.
 */
package com.oblanor.jxlcam.adater.qrCodeScam;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class RTQrCodeScamViewModel extends BaseAndroidViewModel {

    public RTQrCodeScamViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Both LiveData fields are created lazily by their getters, so read them through the getters
     * and never the fields directly.
     */
    private MutableLiveData<Boolean> isTorchOpen;
    private MutableLiveData<Boolean> isHasTorch;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Asks the package manager whether the device has a camera flash; setValue needs the main
        // thread, which lifecycle callbacks run on.
        getIsHasTorch().setValue(getApplication().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH));
    }

    public MutableLiveData<Boolean> getIsHasTorch() {
        if (isHasTorch == null) isHasTorch = new MutableLiveData<>();
        return isHasTorch;
    }

    public MutableLiveData<Boolean> getIsTorchOpen() {
        if (isTorchOpen == null) isTorchOpen = new MutableLiveData<>();
        return isTorchOpen;
    }

    /**
     * A null Uri, an IOException while opening or reading, and a stream BitmapFactory cannot turn
     * into a bitmap each deliver null to the callback and return early.
     */
    public void qrCodeDecode(Context mContext, Uri data, OnQrCodeDecode decode) {
        if (data == null) {
            LogUtils.e("uri == null");
            decode.OnQrCodeDecodeResult(null);
            return;
        }

        Bitmap bmp = null;
        // try-with-resources closes the stream whether or not decoding succeeds.
        try (InputStream in = mContext.getContentResolver().openInputStream(data)) {
            bmp = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("图片解析失败");
            decode.OnQrCodeDecodeResult(null);
            return;
        }
        if (bmp == null) {
            LogUtils.e("图片解析失败");
            decode.OnQrCodeDecodeResult(null);
            return;
        }

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // One int per pixel, row-major with a stride equal to width; a 1000x800 image needs
        // 800,000 ints, about 3.2 MB.
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // HybridBinarizer turns the luminance values into the black-and-white matrix the QR reader
        // scans.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        // Tells the reader to interpret the code's byte-mode text with this charset name.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

        QRCodeReader reader = new QRCodeReader();
        try {
            decode.OnQrCodeDecodeResult(reader.decode(binaryBitmap, hints));
        } catch (NotFoundException | FormatException | ChecksumException e) {
            e.printStackTrace();
            LogUtils.e("OnQrCodeDecodeResult 失败");
            decode.OnQrCodeDecodeResult(null);
        }
    }

    /**
     * Callback for qrCodeDecode; a null Result means the image could not be read or held no
     * decodable QR code.
     */
    public interface OnQrCodeDecode {
        void OnQrCodeDecodeResult(Result result);
    }

}
