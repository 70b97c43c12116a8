/*
 * Runs a background logcat capture for the app. onCreate starts LogCollectorThread, which waits up
 * to 60 seconds for both storage permissions. In a fixed order it then kills logcat processes
 * running under the app's own user, builds the log folder and a timestamped file path, prunes old
 * files, clears the logcat buffer, logs device details, and starts logcat writing into the new
 * file. The process field links the steps: createLogCollector sets it, and killLogcatProc and
 * onDestroy destroy it.
 */
package com.dormenix.rtbasemodel.utils.logcat;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.dormenix.rtbasemodel.utils.RTFileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogService extends Service {
    private static final String TAG = "LogService";
    /**
     * Set to true by checkSDCardPermission once the permission is granted and never set back to
     * false.
     */
    boolean android_permission_WRITE_EXTERNAL_STORAGE = false;
    boolean android_permission_READ_EXTERNAL_STORAGE = false;

    private String logDirPath;
    private String logFilePath;
    /**
     * Because each run adds one new file after pruning, the folder holds at most this many log
     * files once the collector starts.
     */
    private static final int LOG_CNT_MAX = 5;
    private Process process;

    @Override
    public void onCreate() {
        super.onCreate();
        //创建子线程处理log
        new LogCollectorThread().start();
    }

    /**
     * 检查sdcard是否有读写权限
     */
    private void checkSDCardPermission() {
        PackageManager pm = getApplicationContext().getPackageManager();
        PackageInfo packageInfo;
        try {
            // Only permissions listed as requested in the manifest are checked, so a storage
            // permission the app never requests leaves its flag false and the collector never
            // starts.
            packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] CheckPermisssions = packageInfo.requestedPermissions;
            if (CheckPermisssions != null) {
                for (String permission : CheckPermisssions) {
                    boolean b = pm.checkPermission(permission, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && b) {
                        android_permission_WRITE_EXTERNAL_STORAGE = true;
                    }
                    if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) && b) {
                        android_permission_READ_EXTERNAL_STORAGE = true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the existing file with the smallest lastModified time; with one file it returns that
     * file directly. The exists check skips files that earlier passes over the same array have
     * already deleted, which lets deleteSDcardExpiredLog call this repeatedly on an unchanged
     * array. That caller only passes arrays of four or more files.
     */
    private File getOldLogFile(File[] allFiles) {
        if (allFiles.length <= 1) {
            return allFiles[0];
        } else {
            int oldIndex = 0;
            long minTime = Long.MAX_VALUE;
            for (int i = 0; i < allFiles.length; i++) {
                if (minTime > allFiles[i].lastModified() && allFiles[i].exists()) {
                    minTime = allFiles[i].lastModified();
                    oldIndex = i;
                }
            }
            return allFiles[oldIndex];
        }
    }

    /**
     * 删除最旧的logcat 日志
     */
    private void deleteSDcardExpiredLog() {
        //删除最旧的logcat 日志
        File file = new File(logDirPath);
        if (file.isDirectory()) {
            File[] allFiles = file.listFiles();
            for (int i = 0; i < allFiles.length; i++) {
                Log.d(TAG, "file: " + allFiles[i].toString());
            }
            Log.d(TAG, "deleteSDcardExpiredLog: allFiles.length:" + allFiles.length);
            // The threshold is LOG_CNT_MAX - 1 = 4 because a new file is about to be added. For
            // example, 6 existing files give delFileCount = 6 - 5 + 1 = 2, which leaves 4, and the
            // new file makes 5. Exactly 4 files give a count of 0, so nothing is removed.
            if (allFiles.length >= LOG_CNT_MAX - 1) { //logcat文件个数达到LOG_CNT_MAX-1个时候删除其中最旧的几个日志文件
                int delFileCount = allFiles.length - LOG_CNT_MAX + 1;
                for (int i = 0; i < delFileCount; i++) {
                    File oldFile = getOldLogFile(allFiles);
                    Log.d(TAG, "delete file: " + oldFile.toString());
                    oldFile.delete();
                }
            }
        }
    }

    //使用 logcat 命令java代码 抓取log 日志
    public void createLogCollector() {
        // Builds "logcat -f <logFilePath> -v time *:D", which writes to the file chosen by
        // initLogDir, stamps each entry with its time, and keeps Debug and higher for every tag.
        // The process is not waited on; it keeps writing until it is destroyed in killLogcatProc
        // or onDestroy.
        List<String> commandLine = new ArrayList<>();
        commandLine.add("logcat");
        commandLine.add("-f");
        commandLine.add(logFilePath);
        commandLine.add("-v");
        commandLine.add("time");
        commandLine.add("*:D");

        try {
            process = Runtime.getRuntime().exec((commandLine.toArray(new String[commandLine.size()])));
            Log.d(TAG, "process: " + process);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ps 输出中一行进程的信息
     */

    class ProcessInfo {
        /**
         * Filled by getProcessInfoList from columns 0, 1, 2 and 8 of a ps row.
         */
        public String user;
        public String pid;
        public String ppid;
        public String name;

        @Override
        public String toString() {
            return ("user=" + user + " pid=" + pid
                    + " ppid=" + ppid + " name=" + name);
        }
    }


    /**
     * 通过指定包名 获取该进程的用户
     */
    private String getAppUser(String pkgName, List<ProcessInfo> info) {
        // Returns the user of the first process whose name equals the package name, or null if
        // none matches. With null, the equals check in killLogcatProc never matches, so no logcat
        // process is killed.
        String applicationUser = null;
        for (ProcessInfo mproclistinfo : info) {
            if (mproclistinfo.name.equals(pkgName)) {
                applicationUser = mproclistinfo.user;
                break;
            }

        }
        return applicationUser;
    }

    /**
     * 遍历进程集合，杀死与本应用同用户的logcat进程
     */
    private void killLogcatProc(List<ProcessInfo> info) {
        // The logcat started by this service instance is destroyed first. The ps scan then catches
        // any other logcat process running as the app's user.
        if (process != null) {
            process.destroy();
        }
        String applicationUser = getAppUser(this.getPackageName(), info);
        for (ProcessInfo procinfo : info) {
            // The name is lowercased before the compare, so "LogCat" matches as well; only
            // processes owned by the app's own user are killed.
            if (procinfo.name.toLowerCase(Locale.getDefault()).equals("logcat")) {
                if (procinfo.user.equals(applicationUser)) {
                    android.os.Process.killProcess(Integer.parseInt(procinfo.pid));
                }
            }
        }
    }


    private List<ProcessInfo> getProcessInfoList(List<String> list) {
        List<ProcessInfo> result = new ArrayList<>();
        // Starts at 1 to skip ps's header row. Splitting on single spaces leaves empty strings
        // between padded columns, and these are dropped. Only rows with exactly 9 remaining
        // columns are kept, so a row with a space in its name, or ps output with another column
        // count, yields no entry.
        for (int i = 1; i < list.size(); i++) {
            String[] columns = list.get(i).split(" ");
            List<String> colList = new ArrayList<>();
            for (String col : columns) {
                if (!"".equals(col)) {
                    colList.add(col);
                }
            }
            if (colList.size() == 9) {
                ProcessInfo PSInfo = new ProcessInfo();
                PSInfo.user = colList.get(0);
                PSInfo.pid = colList.get(1);
                PSInfo.ppid = colList.get(2);
                PSInfo.name = colList.get(8);
                result.add(PSInfo);
            }
        }

        return result;
    }

    /**
     * Output is read on a separate StreamConsumer thread while waitFor blocks, so ps cannot stall
     * on a full output pipe. The join after waitFor makes sure every line is in the list before it
     * is returned. Failures are swallowed: if exec throws, ps stays null, the exception from
     * destroy is ignored too, and an empty list comes back.
     */
    private List<String> getAllProcess() {
        Process ps = null;
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            ps = Runtime.getRuntime().exec("ps");
            StreamConsumer consumer = new StreamConsumer(ps.getInputStream(), stringArrayList);
            consumer.start();
            ps.waitFor();
            consumer.join();
        } catch (Exception e) {

        } finally {
            try {
                ps.destroy();
            } catch (Exception e) {

            }
        }
        return stringArrayList;
    }

    /**
     * Appends each line from the stream to the shared list until the stream ends; the caller only
     * reads the list after join.
     */
    class StreamConsumer extends Thread {

        InputStream is;
        List<String> list;

        StreamConsumer(InputStream is, List<String> list) {
            this.is = is;
            this.list = list;
        }

        @Override
        public void run() {
            try {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line;
                while ((line = br.readLine()) != null) {
                    if (list != null) {
                        list.add(line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    class LogCollectorThread extends Thread {
        public LogCollectorThread() {
            super("LogCollectorThread");
        }

        @Override
        public void run() {
            // 最多等待60秒获取sdcard读写权限
            try {
                // Makes up to 60 checks one second apart and exits early once both flags are set.
                // The check after the loop decides whether any of the later steps run.
                for (int i = 0; i < 60; i++) {
                    checkSDCardPermission();
                    if (android_permission_WRITE_EXTERNAL_STORAGE && android_permission_READ_EXTERNAL_STORAGE) {
                        break;
                    }
                    Thread.sleep(1000);
                }
                if (android_permission_WRITE_EXTERNAL_STORAGE && android_permission_READ_EXTERNAL_STORAGE) {
                    // The order matters. killLogcatProc uses the process field before it is
                    // replaced, and initLogDir sets logDirPath and logFilePath, which
                    // deleteSDcardExpiredLog and createLogCollector read. clearLogCache empties
                    // the buffer before the device details are logged, so those lines are among
                    // the first entries logcat writes to the new file.
                    List<String> process = getAllProcess();
                    List<ProcessInfo> processInfoList = getProcessInfoList(process);
                    killLogcatProc(processInfoList);
                    initLogDir();
                    deleteSDcardExpiredLog();
                    clearLogCache();
                    initPhoneInfo();
                    createLogCollector();
                }
            } catch (Exception e) {
                // An exception from any step ends the thread and skips the steps after it.
                e.printStackTrace();
            }
        }
    }

    //清除logcat 缓存数据
    private void clearLogCache() {
        // "logcat -c" empties the log buffers; waitFor holds this thread until that finishes,
        // before the new capture starts.
        List<String> commandLine = new ArrayList<>();
        commandLine.add("logcat");
        commandLine.add("-c");

        Process proc = null;
        try {
            proc = Runtime.getRuntime().exec((commandLine.toArray(new String[commandLine.size()])));
            proc.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                proc.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    //初始化日志文件路径
    private void initLogDir() {
        // The folder is the app log path from RTFileUtils plus "<app name>_log". mkdirs creates it
        // along with any missing parents, and its result is not checked.
        logDirPath = RTFileUtils.getAppLogPath(this) + File.separator + File.separator + SystemInfoUtil.getAppName1(getApplicationContext()) + "_log";
        File file = new File(logDirPath);
        if (!file.isDirectory())
            file.mkdirs();

        String dateFormat = "yyyy-MM-dd-HH_mm_ss";
        // Locale.US keeps the digits ASCII whatever the device language. The pattern has
        // underscores rather than colons between hour, minute and second.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        Date date = new Date();
        String logFileName = sdf.format(date) + ".log";

        logFilePath = logDirPath + File.separator + logFileName;
        Log.d(TAG, "logFilePath: " + logFilePath);
    }

    /**
     * 打印相关的手机信息与权限状态
     */
    private void initPhoneInfo() {
        Log.d(TAG, "手机厂商: " + SystemInfoUtil.getDeviceBrand());
        Log.d(TAG, "手机型号: " + SystemInfoUtil.getSystemModel());
        Log.d(TAG, "手机当前系统语言: " + SystemInfoUtil.getSystemLanguage());
        Log.d(TAG, "Android系统版本号: " + SystemInfoUtil.getSystemVersion());
        Log.d(TAG, "当前APP的版本号: " + SystemInfoUtil.getVersion(getApplicationContext()));

        // Logs every requested permission with its grant state, using the same check as
        // checkSDCardPermission.
        PackageManager pm = getApplicationContext().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] CheckPermisssions = packageInfo.requestedPermissions;
            if (CheckPermisssions != null) {
                for (String permission : CheckPermisssions) {
                    boolean b = pm.checkPermission(permission, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                    Log.d(TAG, "当前权限: " + permission + "/" + b);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the logcat started by createLogCollector, which would otherwise keep writing after
        // the service ends.
        if (process != null) {
            process.destroy();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; binding returns null.
        return null;
    }
}
