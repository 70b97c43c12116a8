/*
 * Keeps the progress display for the local video player. A background thread, started and stopped
 * through isRun, advances an estimated position by 250 ms every 250 ms and posts the elapsed-time
 * text and a percentage. The position is counted rather than read from the player, so setDuration
 * and setProgres must be called once the video is prepared to set the total and the starting
 * point.
 */
package com.oblanor.jxlcam.ui.localVideoPlay;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTTimeUtils;

public class LocalVideoPlayViewModel extends BaseViewModel {

    public LocalVideoPlayViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> isPortrait = new MutableLiveData<>();//竖屏
    public MutableLiveData<Boolean> isPlay = new MutableLiveData<>();//播放

    public MutableLiveData<String> urlName = new MutableLiveData<>();//视频名字
    public MutableLiveData<Integer> progress = new MutableLiveData<>();//进度
    public MutableLiveData<String> currentTime = new MutableLiveData<>();//当前时间
    public MutableLiveData<String> durationTime = new MutableLiveData<>();//总时间

    //总时长与当前进度（毫秒）
    private volatile long duration = 0;
    private volatile long current = 0;

    public void setDuration(long duration) {
        this.duration = duration;
        this.durationTime.setValue(RTTimeUtils.RTGetTimerByPts(duration / 1000));
    }

    /**
     * key is a percentage of duration: key 50 on a 60000 ms video sets current to 30000. The lock
     * is shared with the thread's increment so the two writes cannot interleave.
     */
    public synchronized void setProgres(int key){
        current = duration * key / 100;
    }

    /**
     * isRun keeps a second thread from starting while one is marked as running.
     */
    protected void startTime() {
        if (isRun) {
            return;
        }
        isRun = true;
        new TimeThread().start();
    }

    protected void stopTime() {
        isRun = false;
    }

    private volatile boolean isRun = false;

    private class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The loop exits at its next check after stopTime clears isRun.
            while (isRun) {
                // Once the counted position passes the total, the time and progress stay at the
                // full duration and 100 until the thread is stopped.
                if (current > duration) {
                    currentTime.postValue(RTTimeUtils.RTGetTimerByPts(duration / 1000));
                    progress.postValue(100);
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    //当前时间
                    currentTime.postValue(RTTimeUtils.RTGetTimerByPts(current / 1000));
                    // Skipped while duration is zero to avoid dividing by zero; for example,
                    // current 15000 of a 60000 duration posts 25.
                    if (duration != 0) {
                        //刷新进度
                        progress.postValue((int) (current * 100 / duration));
                    }
                    synchronized (LocalVideoPlayViewModel.this) {
                        current += 250;
                    }
                    //暂停250毫秒
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
