/*
 * Holds playback state for the video screen as LiveData and estimates the playback position
 * without querying the player. A background thread, started by startTime and stopped by stopTime,
 * advances current by 250 ms every 250 ms and posts the elapsed-time text and a progress value
 * from 0 to 100.
 */
package com.oblanor.jxlcam.ui.localFiles.localVideoPlay;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.utils.RTTimeUtils;

public class LocalVideoPlayViewModel extends BaseAndroidViewModel {

    //是否竖屏
    public MutableLiveData<Boolean> isPortrait = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPlay = new MutableLiveData<>();

    //url 名称
    public MutableLiveData<String> urlName = new MutableLiveData<>();

    //进度条数值
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    //当前播放时长
    public MutableLiveData<String> currentTime = new MutableLiveData<>();
    public MutableLiveData<String> durationTime = new MutableLiveData<>();

    /**
     * Both values are in milliseconds; current is the estimated position and is also reset by
     * setProgres. volatile lets the timer thread see writes made on the main thread.
     */
    private volatile long duration = 0;
    private volatile long current = 0;
    private volatile boolean isRun = false;

    public LocalVideoPlayViewModel(@NonNull Application application) {
        super(application);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // The duration text is built from whole seconds, dropping any leftover milliseconds.
        durationTime.setValue(RTTimeUtils.RTGetTimerByPts(duration/1000));
    }

    public synchronized void setProgres(int value) {
        // Converts a percentage into milliseconds: 50 with a duration of 120000 sets current to
        // 60000. It is synchronized, like the timer's increment, so neither write is lost.
        current = value* duration/100;
    }

    protected void startTime() {
        // A thread that is already running blocks a second start.
        if (isRun) {
            return;
        }
        isRun = true;
        TimeThread timeThread = new TimeThread();
        timeThread.start();
    }
    /**
     * The thread notices the cleared flag at its next loop check, within about one 250 ms tick.
     */
    protected void stopTime() {isRun = false;}

    private class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (isRun) {
                // Once the estimate passes the end, the time and progress are pinned at the
                // duration and 100, and current stops advancing.
                if (current > duration) {
                    currentTime.postValue(RTTimeUtils.RTGetTimerByPts(duration/1000));
                    progress.postValue(100);
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    continue;
                }
                currentTime.postValue(RTTimeUtils.RTGetTimerByPts(current/1000));
                // Progress is skipped while duration is 0, which avoids dividing by zero.
                if (duration != 0) {
                    progress.postValue((int)(current*100/duration));
                }
                synchronized (LocalVideoPlayViewModel.this) {
                    current += 250;
                }
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
