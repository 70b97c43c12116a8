/*
 * A TextureView that decodes a camera's video stream and draws it through a native renderer, while
 * also handling audio playback, MP4 recording, snapshots, pan and pinch-zoom, and per-second
 * traffic statistics. The surface listener opens the native handle, and play/pause gate the isPaly
 * flag that every stream entry point checks. onVideoStream lazily opens an FFmpegVideoDecoder
 * under decoderLock, and the decoder's callback fans each decoded frame out to the renderer, a
 * pending snapshot and the recorder. onAudioStream hands PCM to AudioTrackManager and the
 * recorder. A FlowThread posts the accumulated byte and packet counts to the main thread every
 * second, then resets them.
 */
package com.oblanor.rtnetworkcamera.media.render;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.oblanor.rtnetworkcamera.media.AVCommon;
import com.oblanor.rtnetworkcamera.media.FFmpegVideoDecoder;
import com.oblanor.rtnetworkcamera.media.record.RTMP4Record;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.MediaRender;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class RTVideoView extends TextureView {

    /**
     * Returns the native handle that render and close take. 0 means no handle has been opened yet.
     */
    private native long open(Surface surface);

    private native int close(long hnd);

    /**
     * Draws one decoded frame of len bytes at width×height onto the surface opened by open.
     */
    private native int render(final long hnd, final ByteBuffer buf, int len, int width, int height);

    /**
     * Upper bound for pinch-zoom. SCALE_MIN keeps the view from shrinking below its laid-out size.
     */
    public static final float SCALE_MAX = 8.0f;
    private static final float SCALE_MIN = 1.0F;

    private long handle = 0;

    private Surface mSurface = null;

    /**
     * Set first to the surface size, then overwritten with each decoded frame's size. display uses
     * these values to compute the aspect ratio.
     */
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;

    private int mDisplayWidth = 0;
    private int mDisplayHeight = 0;

    private double oldDist;//双指距离
    private float downX = 0F;
    private float downY = 0F;
    private float lessX = 0F;
    private float lessY = 0F;

    /**
     * Master gate: stream callbacks drop input and the decoder callback skips rendering while this
     * is false.
     */
    private boolean isPaly = false;

    private RTCallback<MediaRender.RenderStatus> onRenderStatusListener = null;
    private MediaRender.RenderStatus renderStatus = MediaRender.RenderStatus.PAUSE;

    /**
     * Only 0..3 are kept (see setFlip). The value is passed to the decoder with every packet.
     */
    private int flip = 0;
    private FFmpegVideoDecoder videoDecoder = null;
    /**
     * Guards creation, use and closing of videoDecoder, so pause cannot close it while a stream
     * thread is sending data.
     */
    private final Object decoderLock = new Object();

    private AudioTrackManager audioTrackManager = null;

    //视频流数据统计----------------------------------------------------------------------
    private static final int STATIS_TIME = 1000;
    private RTCallback<Integer> onBpsListener = null;
    private RTCallback<Integer> onFpsListener = null;
    /**
     * Bytes and packet counts accumulated from both video and audio since the last FlowThread
     * report. Despite the names, these are bytes rather than bits.
     */
    private int bpsValue = 0;
    private int fpsValue = 0;
    private volatile boolean isFlowThreadRun = false;
    private volatile Thread flowThread = null;
    /**
     * Posts listener calls to the main looper, since stream data and the statistics thread run off
     * the UI thread.
     */
    private Handler threadHandler = new Handler(Looper.getMainLooper());

    //快照----------------------------------------------------------------------------------
    private File onSnapFile = null;
    private RTCallback<File> onSnapCallback = null;
    private RTCallback<RTResp<Bitmap>> onTakePicturesCallback = null;

    //录像----------------------------------------------------------------------------------
    private RTMP4Record mp4Record = null;


    public RTVideoView(Context context) {
        super(context);
        initViews();
    }

    public RTVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RTVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RTVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        setSurfaceTextureListener(new SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // The video size comes from the decoded frames, not from the surface.
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // initialize video path
                mSurface = new Surface(surface);
                // The native renderer is bound to this Surface. The handle stays valid until close
                // in onDetachedFromWindow.
                handle = open(mSurface);
                mVideoWidth = width;
                mVideoHeight = height;
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                //关闭
                isPaly = false;
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }
        });

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // ACTION_MASK strips the pointer index, so a second finger arrives as
                // ACTION_POINTER_DOWN rather than as an ACTION_DOWN variant.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RTLogUtils.d("onTouch: down");
                        if (event.getPointerCount() == 1){
                            downX = event.getX();
                            downY = event.getY();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 单指拖动
                        if (event.getPointerCount() == 1) {
                            // The offset is measured from the previous touch point. setSelfPivot adds
                            // it to the current pivot on every move event.
                            lessX = (downX - event.getX());
                            lessY = (downY - event.getY());
                            // Example: finger moves from x=300 to x=280, so lessX=20 and the pivot
                            // shifts right by 20.
                            setSelfPivot(lessX, lessY);
                            downX = event.getX();
                            downY = event.getY();
                        } else if (event.getPointerCount() == 2) {
                            // 双指只缩放
                            double newDist = spacing(event);// 获取新的2点距离
                            double distance = newDist - oldDist;// 计算缩放多少
                            oldDist = newDist;
                            // The change in finger spacing is turned into a scale delta relative
                            // to the view width. Example: spacing grows from 200 to 260 on a
                            // 1000-px view at scale 1.0, giving 1.06. A result of 0.9 is raised to
                            // SCALE_MIN.
                            float val = (float) (getScaleX() + distance / getWidth());// 设置view的缩放
                            if (val < SCALE_MIN) {
                                setScale(SCALE_MIN);
                            } else {
                                setScale((float) Math.min(val, SCALE_MAX));
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        RTLogUtils.d("onTouch: up");
                        if (event.getPointerCount() == 1) {
                            //1个触点才需要响应
                            if (Math.abs(lessX) > 1F || Math.abs(lessY) > 1F) {
                                //滑动了
                            }else {
                                //触摸了一下

                            }
                        }
                        break;
                    // 多点按下
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Records the starting spacing so the first two-finger move measures its
                        // change from here rather than from a stale value.
                        oldDist = spacing(event);
                        break;
                }

                // Consuming every event keeps the gesture stream coming to this listener after
                // ACTION_DOWN.
                return true;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the native renderer opened in onSurfaceTextureAvailable.
        this.close(this.handle);
    }

    // 移动
    private void setSelfPivot(float dx, float dy) {
        float tx = this.getPivotX() + dx;
        float ty = this.getPivotY() + dy;
        if (tx < 0 && ty < 0) {
            tx = 0;
            ty = 0;
        } else if (tx > 0 && ty < 0) {
            tx = (float) Math.min(tx, this.getWidth());
            ty = 0;
        } else if (tx < 0 && ty > 0) {
            tx = 0;
            ty = (float) Math.min(ty, this.getHeight());
        } else {
            tx = (float) Math.min(tx, this.getWidth());
            ty = (float) Math.min(ty, this.getHeight());
        }

        this.setPivotX(tx);
        this.setPivotY(ty);

    }

    /**
     * X and Y always get the same factor, so zooming never distorts the aspect ratio.
     */
    private void setScale(float scale) {
        this.setScaleX(scale);
        this.setScaleY(scale);
    }

    /**
     * 计算2个触点的欧几里得距离
     *
     * @param event
     * @return
     */
    private double spacing(MotionEvent event) {
        // Returns 0 unless exactly two pointers are down, so a three-finger touch resets the
        // spacing baseline.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);//x轴距离
            float y = event.getY(0) - event.getY(1);//y轴距离
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    /**
     * 屏幕尺寸变化时重新设置宽高
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Relayout happens only when the screen size really changed, for example on rotation, and
        // not on other configuration changes.
        if (mDisplayWidth != dm.widthPixels || mDisplayHeight != dm.heightPixels) {
            mDisplayWidth = dm.widthPixels;
            mDisplayHeight = dm.heightPixels;
            this.display();
        }
    }

    private void display() {
        // Nothing happens until both a screen size and a video size are known, which also keeps
        // the divisions below from hitting zero.
        if (mDisplayWidth != 0 && mDisplayHeight != 0 && mVideoWidth != 0 && mVideoHeight != 0) {
            RTLogUtils.e("RTVideoView display " +
                    " mDisplayWidth=" + mDisplayWidth +
                    " mDisplayHeight=" + mDisplayHeight +
                    " mVideoWidth=" + mVideoWidth +
                    " mVideoHeight=" + mVideoHeight);
            // 竖屏时宽度占满屏幕，按视频比例计算高度；否则高度占满屏幕，按视频比例计算宽度
            final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            // Example: portrait 1080×1920 with 1280×720 video gives a height of 1080*720/1280 =
            // 607 (integer division). Landscape 1920×1080 gives a width of 1080*1280/720 = 1920.
            if (mDisplayWidth < mDisplayHeight) {
                layoutParams.width = mDisplayWidth;
                layoutParams.height = mDisplayWidth * mVideoHeight / mVideoWidth;
            } else {
                layoutParams.width = mDisplayHeight * mVideoWidth / mVideoHeight;
                layoutParams.height = mDisplayHeight;
            }
            this.setLayoutParams(layoutParams);
            // Relayout also resets any pinch zoom.
            this.setScale(1);
        }
    }

    public void setRenderStatusListener(RTCallback<MediaRender.RenderStatus> onRenderStatusListener) {
        this.onRenderStatusListener = onRenderStatusListener;
    }

    /**
     * 开始播放
     */
    public void play() {
        // The status is LOADING until the first video frame arrives, when onVideoStream switches
        // it to PLAYING.
        startFlowThread();
        this.renderStatus = MediaRender.RenderStatus.LOADING;
        if (this.onRenderStatusListener != null){
            this.onRenderStatusListener.accept(this.renderStatus);
        }
        if (!isPaly) {
            isPaly = true;
        }
    }

    /**
     * 暂停窗口
     */
    public void pause() {
        this.isPaly = false;
        stopFlowThread();
        // Closing the decoder means the next frame after play reopens one, so a codec change
        // between sessions is picked up.
        closeVideoDecoder();
        this.renderStatus = MediaRender.RenderStatus.PAUSE;
        if (this.onRenderStatusListener != null){
            this.onRenderStatusListener.accept(this.renderStatus);
        }
    }

    /**
     * 设置视频翻转类型
     */
    public void setFlip(int flip) {
        this.flip = flip;
        // Values outside 0..3 fall back to 0.
        if (flip > 3 || flip < 0) this.flip = 0;
    }

    public void onVideoStream(final ByteBuffer buffer,
                              int length,
                              final long pts,
                              final int format,
                              int width,
                              int height) {
        // Frames arriving before play or after pause are dropped without being counted.
        if (buffer == null || !isPaly) return;
        this.bpsValue = this.bpsValue + length;
        this.fpsValue++;
        // The status switch happens once per session. The listener call is posted to the main
        // thread because this method runs on the stream thread.
        if (this.renderStatus != MediaRender.RenderStatus.PLAYING){
            this.renderStatus = MediaRender.RenderStatus.PLAYING;
            threadHandler.post(() -> {
                if (this.onRenderStatusListener != null)this.onRenderStatusListener.accept(this.renderStatus);
            });
        }
        // Only MJPEG and H.264 reach the decoder. Other video formats count toward the statistics
        // but are not shown.
        if (format == AVCommon.AV_CODEC_ID_MJPEG || format == AVCommon.AV_CODEC_ID_H264) {
            synchronized (decoderLock) {
                if (this.videoDecoder == null) {
                    // The decoder is opened for the format of the first frame after play and
                    // reused until pause closes it.
                    this.openVideoDecoder(format);
                }
                if (this.videoDecoder != null) {
                    this.videoDecoder.sendData(buffer, length, pts, flip);
                }
            }
        }

    }

    private void openVideoDecoder(final int format) {
        this.videoDecoder = new FFmpegVideoDecoder();
        this.videoDecoder.open(format);
        // Runs for each decoded frame: image holds the decoded pixels and srcBuffer holds the
        // encoded input. Each consumer rewinds its buffer first, so it reads from position 0
        // whatever an earlier reader did with the position.
        this.videoDecoder.setOnDataListener((srcBuffer, inputFrameInfo, image, outputFrameInfo) -> {
            mVideoWidth = outputFrameInfo.width;
            mVideoHeight = outputFrameInfo.height;
            if (isPaly) {
                image.rewind();
                // outputFrameInfo.size is the decoded byte count passed as render's len.
                render(handle, image, outputFrameInfo.size, outputFrameInfo.width, outputFrameInfo.height);
            }
            // 保存快照
            if (onSnapFile != null || onTakePicturesCallback != null) {
                image.rewind();
                onSaveSnap(image, outputFrameInfo.width, outputFrameInfo.height);
            }
            if (mp4Record != null && isRecord()) {
                srcBuffer.rewind();
                // Recording uses the encoded input, not the decoded image, so the MP4 gets the
                // camera's original bitstream.
                mp4Record.writeVideo(srcBuffer, inputFrameInfo.size, inputFrameInfo.format, inputFrameInfo.width, inputFrameInfo.height);
            }
        });
    }

    private void closeVideoDecoder() {
        synchronized (decoderLock) {
            if (this.videoDecoder != null) {
                this.videoDecoder.close();
                this.videoDecoder = null;
            }
        }
    }

    public boolean isAudio() {
        return (this.audioTrackManager != null && this.audioTrackManager.isPlay());
    }

    /**
     * 开始语音播放
     */
    public void startAudioRender(RTCallback<Boolean> onPlayStateCallback) {
        // A second call while audio is already playing keeps the existing manager and its
        // callback.
        if (isAudio()) return;
        this.audioTrackManager = new AudioTrackManager();
        this.audioTrackManager.setOnPlayStateCallback(onPlayStateCallback);
        this.audioTrackManager.startPlay();
    }

    /**
     * 停止语音播放
     */
    public void stopAudioRender() {
        if (this.audioTrackManager != null) {
            this.audioTrackManager.stopPlay();
            this.audioTrackManager = null;
        }
    }

    public void onAudioStream(final ByteBuffer buffer,
                              int length,
                              final long pts,
                              final int format,
                              int sampleRate,
                              int channel,
                              int bitWidth) {
        if (buffer == null || !isPaly) return;
        this.bpsValue = this.bpsValue + length;
        this.fpsValue++;
        // Only signed 16-bit little-endian PCM is handled. AudioTrackManager plays it at its fixed
        // 8000 Hz mono, while sampleRate, channel and bitWidth go only to the recorder.
        if (format == AVCommon.AV_CODEC_ID_PCMS16LE) {
            // Local copies keep the null check and the call on the same object if stopAudioRender
            // or stopRecord clear the field concurrently.
            AudioTrackManager audio = this.audioTrackManager;
            if (audio != null && audio.isPlay()) {
                audio.write(buffer, length);
            }
            RTMP4Record record = this.mp4Record;
            if (record != null && record.isRecord()) {
                record.writeAudio(buffer, length, format, sampleRate, channel, bitWidth);
            }
        }
    }

    /**
     * 设置bps流量监听
     */
    public void setOnBpsListener(RTCallback<Integer> onBpsListener) {
        this.onBpsListener = onBpsListener;
    }

    public void setOnFpsListener(RTCallback<Integer> onFpsListener) {
        this.onFpsListener = onFpsListener;
    }

    private void startFlowThread() {
        if (this.isFlowThreadRun) {
            return;
        }

        // The field is set before start, so the new thread's identity check in run passes from its
        // first iteration.
        FlowThread task = new FlowThread();
        this.flowThread = task;
        this.isFlowThreadRun = true;
        task.start();
    }

    private void stopFlowThread() {
        // The thread exits only after its current one-second sleep. If play() runs before then,
        // a new thread starts and the old one exits at its next check.
        this.isFlowThreadRun = false;
    }

    private class FlowThread extends Thread {

        public void run() {
            super.run();

            isFlowThreadRun = true;
            // A thread superseded by a newer startFlowThread sees flowThread != this and leaves
            // its loop.
            while (isFlowThreadRun && flowThread == this) {
                try {
                    Thread.sleep(STATIS_TIME);
                    // The report and reset both happen on the main thread. Example: 30 packets of
                    // 5000 bytes in one second reports 150000 and 30, then zeroes both.
                    threadHandler.post(() -> {
                        if (onBpsListener != null)
                            onBpsListener.accept(bpsValue);
                        if (onFpsListener != null)
                            onFpsListener.accept(fpsValue);
                        bpsValue = 0;
                        fpsValue = 0;
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Only the current thread clears the flag, so an old thread exiting late cannot stop a
            // newer one.
            if (flowThread == this) {
                isFlowThreadRun = false;
            }
        }

    }

    /**
     * 拍摄
     */
    public void onSnap(String dir, String fileName, RTCallback<File> callback) {
        // Arms a one-shot snapshot that the next decoded frame fulfils. An empty dir or fileName
        // leaves the request unarmed.
        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(fileName)) {
            this.onSnapCallback = callback;
            File dirFile = new File(dir);
            // If the directory cannot be created, the file is not set and no snapshot is taken.
            if (dirFile.exists() || dirFile.mkdirs()) {
                this.onSnapFile = new File(dirFile, fileName);
            }
        }
    }

    /**
     * Arms a one-shot request: the next decoded frame is delivered as a Bitmap on the main thread.
     */
    public void onTakePictures(RTCallback<RTResp<Bitmap>> callback) {
        this.onTakePicturesCallback = callback;
    }

    private void onSaveSnap(ByteBuffer bufffer, int width, int height) {
        if (bufffer != null && this.onSnapFile != null) {
            // copyPixelsFromBuffer needs at least width*height*4 bytes for ARGB_8888, so the
            // decoded image must be in that layout.
            Bitmap bp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bufffer.rewind();
            bufffer.position(0);
            bp.copyPixelsFromBuffer(bufffer);
            if (this.onSnapFile.exists()) {
                this.onSnapFile.delete();
            }
            try {
                FileOutputStream out = new FileOutputStream(this.onSnapFile);
                // JPEG at quality 100. Any existing file at that path was deleted first, so the
                // snapshot replaces it.
                bp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                threadHandler.post(() -> {
                    // Both fields are cleared after delivery, so each onSnap call yields at most
                    // one callback.
                    if (this.onSnapCallback != null) {
                        this.onSnapCallback.accept(this.onSnapFile);
                        this.onSnapCallback = null;
                        this.onSnapFile = null;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the request is dropped without calling the callback.
                this.onSnapFile = null;
                this.onSnapCallback = null;
            }
        }

        // This branch runs independently of the file snapshot, so both requests can be met by the
        // same frame.
        if (bufffer != null && this.onTakePicturesCallback != null) {
            Bitmap bp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bufffer.rewind();
            bufffer.position(0);
            bp.copyPixelsFromBuffer(bufffer);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (this.onTakePicturesCallback != null) {
                    this.onTakePicturesCallback.accept(RTResp.successBuild(bp));
                    this.onTakePicturesCallback = null;
                }
            });
        }
    }

    public boolean isRecord() {
        return (this.mp4Record != null && this.mp4Record.isRecord());
    }

    public void startRecord(String dir, String fileName, RTMP4Record.RecordListener listener) {
        // A running recording is left untouched. To record into a new file, call stopRecord first.
        if (isRecord()) return;
        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(fileName)) {
            File dirFile = new File(dir);
            if (dirFile.exists() || dirFile.mkdirs()) {
                File file = new File(dirFile, fileName);
                // An existing file of the same name is deleted first. If deletion fails, no
                // recorder is created.
                if (!file.exists() || file.delete()) {
                    this.mp4Record = new RTMP4Record();
                    // Video is then written from the decoder callback and audio from onAudioStream
                    // while isRecord holds.
                    this.mp4Record.open(dir, fileName, listener);
                }
            }
        }
    }

    public void stopRecord() {
        if (this.mp4Record != null) {
            this.mp4Record.close();
            this.mp4Record = null;
        }
    }

    static{
        // Loads the native library that implements open, close and render before any instance can
        // call them.
        System.loadLibrary("rtsdk");
    }
}
