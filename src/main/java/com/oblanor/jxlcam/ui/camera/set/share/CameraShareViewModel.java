/*
 * Builds a QR code for one camera and keeps it both as an in-memory bitmap and as a JPEG file in
 * app-private storage, then copies or shares that file on request. createQrcode encodes a small
 * JSON object holding the camera UID and converts the bit matrix to a black-and-white bitmap. It
 * publishes the bitmap through bitmapQr and writes it with SaveStreamData, whose onFinish callback
 * publishes the file through shareFile. setCamera must run before createQrcode, because the UID
 * comes from the camera. saveImage2Public and shareCameraQrImage take the file as a parameter and
 * do nothing when it is null.
 */
package com.oblanor.jxlcam.ui.camera.set.share;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.oblanor.jxlcam.P2PApp;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTPrivateCopyToPublic;
import com.oblanor.jxlcam.utils.RTShareFile;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.module.SaveStreamData.SaveStreamData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CameraShareViewModel extends BaseViewModel
{
    private BaseCamera camera;
    /**
     * Both LiveData fields are created lazily by their getters, so other code must go through
     * getBitmapQr and getShareFile rather than reading the fields.
     */
    private MutableLiveData<Bitmap> bitmapQr;
    private MutableLiveData<File> shareFile;

    public CameraShareViewModel(@NonNull Application application)
    {
        super(application);

    }


    protected void createQrcode()
    {
        try
        {
            //二维码内容
            String jsonDeviceID = String.format("{\"strDeviceID\":\"%s\"}", this.camera.getUid());

            //生成二维码
            BitMatrix encode = this.encode(jsonDeviceID);

            // 生成二维条形码
            Bitmap qrImage = this.bitMatrixToBitmap(encode);

            // setValue publishes at once and must be called on the main thread, which holds when
            // this runs from the fragment's onStart.
            getBitmapQr().setValue(qrImage);

            //保存到私有目录
            SaveStreamData saveStreamData = new SaveStreamData();
            // The file reaches shareFile only from onFinish, and through postValue, so this works
            // whichever thread the listener calls on; onSaveSize progress is ignored.
            saveStreamData.setOnSavePtsListener(new SaveStreamData.OnSavePtsListener()
            {
                @Override
                public void onSaveSize(long SaveSize)
                {

                }

                @Override
                public void onFinish(File file, long nPts)
                {
                    getShareFile().postValue(file);
                }
            });
            // Without shared storage there is no file to share; the code is still shown.
            if (!saveStreamData.open(new File(RTFileUtils.getShareQrImagePath(getApplication()), this.camera.getUid() + ".jpg"))) {
                // If the file cannot be opened, nothing is written and shareFile keeps its
                // previous value (null on first use), so the buttons' null checks skip their
                // action.
                return;
            }
            saveStreamData.write(qrImage);
            saveStreamData.close();
        }
        catch (WriterException e)
        {
            // An encoding failure is only printed; neither bitmapQr nor shareFile is updated.
            e.printStackTrace();
        }

    }


    public BaseCamera getCamera()
    {
        return camera;
    }

    public void setCamera(BaseCamera camera)
    {
        this.camera = camera;
    }

    public MutableLiveData<Bitmap> getBitmapQr()
    {
        if(this.bitmapQr == null)
        {
            this.bitmapQr = new MutableLiveData<>();
        }

        return this.bitmapQr;
    }

    public MutableLiveData<File> getShareFile()
    {
        if(this.shareFile == null)
        {
            this.shareFile = new MutableLiveData<>();
        }

        return shareFile;
    }


    private BitMatrix encode(String contents) throws WriterException
    {
        Map<EncodeHintType, Object> hits = new HashMap<EncodeHintType, Object>();
        // Level H is the highest QR error-correction level, which keeps the code readable when
        // part of it is obscured.
        hits.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hits.put(EncodeHintType.CHARACTER_SET, "utf-8");

        // QRCodeWriter returns at least the requested 320 by 320 and more if the content needs it,
        // which is why bitMatrixToBitmap reads the size from the matrix.
        BitMatrix bitMatrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 320, 320, hits);
        return bitMatrix;
    }

    private Bitmap bitMatrixToBitmap(BitMatrix matrix)
    {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Pixels are stored row by row at index i*w+j; a 320 by 320 matrix needs 102400 ints, and
        // column 5 of row 2 lands at 2*320+5 = 645.
        int[] rawData = new int[w * h];
        for (int i = 0; i < h; i++)
        {
            for (int j = 0; j < w; j++)
            {
                int color = Color.WHITE;
                // BitMatrix.get takes x then y, so the column j comes first.
                if (matrix.get(j, i))
                {
                    color = Color.BLACK;
                }
                rawData[i * w + j] = color;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }


    public void saveImage2Public(Context context, File shareFile)
    {
        if(context == null) return;
        if(shareFile == null) return;

        String PrivateImgFilePath = shareFile.getPath();
        // Keeps the text after the last slash, so ".../<uid>.jpg" gives "<uid>.jpg"; a path with
        // no slash is kept whole, because lastIndexOf returns -1 and the substring starts at 0.
        String shareFileName = PrivateImgFilePath.substring(PrivateImgFilePath.lastIndexOf("/") + 1);

        // Copies the private JPEG into DCIM/<package name> under the same file name; only the
        // returned flag decides which toast is shown.
        boolean isComplete = RTPrivateCopyToPublic.PrivateCopyToPublic(context, Environment.DIRECTORY_DCIM + "/" + P2PApp.getPackage(), PrivateImgFilePath, shareFileName, "image/jpeg");
        if (isComplete)
        {
            Toast.makeText(getApplication().getApplicationContext(), getApplication().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(getApplication().getApplicationContext(), getApplication().getString(R.string.download_faile), Toast.LENGTH_SHORT).show();
        }
    }

    public void shareCameraQrImage(Context context, File shareFile)
    {
        if(context == null) return;
        if(shareFile == null) return;

        // The FileProvider authority is built as the package name plus ".fileprovider" and must
        // match the provider the app declares.
        RTShareFile.share_file(context, P2PApp.getPackage() + ".fileprovider", shareFile.getPath());
    }

}
