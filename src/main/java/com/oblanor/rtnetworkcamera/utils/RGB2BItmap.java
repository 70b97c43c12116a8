/*
 * Turns a buffer of 4-byte pixels into an ARGB_8888 bitmap, and in addData2Bitmap also stamps the
 * current time as white text on a black box near the top-left corner.
 */
package com.oblanor.rtnetworkcamera.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.oblanor.rtp2pcore.utils.RTTimeUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class RGB2BItmap {

    /*rgb 转 bitmap*/
    public static Bitmap rgb2Bitmap(ByteBuffer rgb, int withd, int height) {
        Bitmap bitmap = Bitmap.createBitmap(withd, height, Bitmap.Config.ARGB_8888);
        ((Buffer) rgb).rewind();
        ((Buffer) rgb).position(0);
        // The buffer is rewound so copying starts at the first pixel; it must hold at least width
        // × height × 4 bytes, e.g. 640 × 480 needs 1,228,800.
        bitmap.copyPixelsFromBuffer(rgb);
        return bitmap;
    }

    public static Bitmap addData2Bitmap(ByteBuffer rgb, int withd, int height) {
        Bitmap bitmap = Bitmap.createBitmap(withd, height, Bitmap.Config.ARGB_8888);
        ((Buffer) rgb).rewind();
        ((Buffer) rgb).position(0);
        bitmap.copyPixelsFromBuffer(rgb);
        String s = RTTimeUtils.getPTZByTime(System.currentTimeMillis());

        Bitmap CanvasBitmap = bitmap;
        Canvas canvas = new Canvas(CanvasBitmap);
        Paint paint = new Paint();
        //文字的位置
        int x = 8;
        int y = 16;
        //设置文字颜色
        paint.setColor(Color.BLACK);
        //获取字体度量, 按文字范围绘制背景
        Paint.FontMetrics fm = new Paint.FontMetrics();
        paint.getFontMetrics(fm);
        // The box spans the text's measured width and its font ascent to descent around the
        // baseline at y = 16.
        canvas.drawRect(x, y + fm.top, x + paint.measureText(s) + 0, y + fm.bottom + 0, paint);

        paint.setColor(Color.WHITE);

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12.0F);
        canvas.drawText(s, x, y, paint);

        return CanvasBitmap;
    }

}
