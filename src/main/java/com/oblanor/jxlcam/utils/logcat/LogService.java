/*
 * Background service that records the device log to a file in the app's log folder. On creation it
 * starts a worker thread that lists processes with ps and kills logcat processes running under the
 * app's user. The thread then picks a new file path, prunes old files, clears the log buffer, logs
 * device and permission details, and launches logcat writing to that file. The launched logcat
 * process is kept in a field so onDestroy can stop it. Failures inside the thread are caught and
 * printed rather than thrown out of it.
 */
package com.oblanor.jxlcam.utils.logcat;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.oblanor.rtbasemodule.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LogService extends Service {

    /**
     * Set by initLogDir, and left null if the log folder is null; createLogCollector passes it as
     * the -f argument.
     */
    private String logFilePath = null;
    private Process process;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The collection runs off the main thread because it starts processes and waits on them.
        LogCollectorThread thread = new LogCollectorThread();
        thread.start();
    }

    // Returns the oldest file that still exists, so repeated calls on the same array move on after a delete
    private File getOldLogFile(File[] files) {
        if (files.length <= 1) return files[0];

        long min_tmp = Long.MAX_VALUE;
        int min_index = 0;

        for (int i = 0; i < files.length; i++) {
            // exists() is checked because lastModified() returns 0 for a deleted file, which would
            // otherwise always look oldest.
            if ((min_tmp > files[i].lastModified()) && (files[i].exists())) {
                min_tmp = files[i].lastModified();
                min_index = i;
            }
        }

        return files[min_index];
    }

    private void  deleteSDcardExpiredLog(){
        File file_dir = RTFileUtils.getAppLogPath(this);

        if (!file_dir.isDirectory())
            return;

        File[] files = file_dir.listFiles();

        // The folder is pruned down to LOG_CNT_MAX-1 files. For example, 7 files gives 3 loop
        // passes, and each pass removes the oldest file still present.
        if ((files == null) || (files.length < LOG_CNT_MAX-1))
            return;

        for(int i = 0;i<(files.length-(LOG_CNT_MAX-1));i++) {
            File old_file = getOldLogFile(files);
            LogUtils.d("delete 日志文件: " + old_file.getAbsolutePath());
            old_file.delete();
        }
    }

    public void createLogCollector() {
        List<String> command = new ArrayList<>();
        command.add("logcat");
        command.add("-f");
        command.add(logFilePath);

        command.add("-v");
        command.add("time");

        command.add("*:D");

        try {
            Runtime runtime = Runtime.getRuntime();
            // The process is not waited on, so it keeps writing until it is destroyed.
            process = runtime.exec(command.toArray(new String[command.size()]));
            LogUtils.d("process: " + process);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the user column of the process whose name equals the package name, or null when none
     * matches.
     */
    private String getAppUser(String packageName, List<ProcessInfo> procs) {

        for (ProcessInfo proc : procs) {
            if (proc.name.equals(packageName)) {
                return proc.user;
            }
        }

        return null;
    }

    private void killLogcatProc(List<ProcessInfo> procs) {

        if (this.process != null) {
            this.process.destroy();
        }

        String appUser = getAppUser(getPackageName(), procs);

        for (ProcessInfo proc : procs) {
            // Only processes named logcat (case-insensitive) owned by the app's user are killed.
            // When no user was found, equals(null) is false and none are killed.
            if (proc.name.toLowerCase(Locale.getDefault()).equals("logcat") && proc.user.equals(appUser)) {
                int pid = Integer.parseInt(proc.pid);
                android.os.Process.killProcess(pid);
            }
        }
    }

    // Parses "ps" output lines (header skipped) into user, pid, ppid and name columns
    private List<ProcessInfo> getProcessInfoList(List<String> psList) {
        List<ProcessInfo> procList = new ArrayList<>();

        for (int i = 1; i < psList.size(); i++) {
            String ps = psList.get(i);

            // Splitting on single spaces and then dropping empty pieces treats any run of spaces
            // as one separator.
            String[] strs = ps.split(" ");

            List<String> procInfo = new ArrayList<>();
            for (String str : strs) {
                if (!"".equals(str)) {
                    procInfo.add(str);
                }
            }

            // Only rows with exactly 9 columns are kept, with the name taken from the last one.
            // For example, a row whose name contains a space gives 10 columns and is dropped.
            if (procInfo.size() == 9) {
                ProcessInfo proc = new ProcessInfo();
                proc.user = procInfo.get(0);
                proc.pid = procInfo.get(1);
                proc.ppid = procInfo.get(2);
                proc.name = procInfo.get(8);
                procList.add(proc);
            }
        }

        return procList;
    }

    /**
     * Pruning leaves LOG_CNT_MAX-1 files before logcat creates its new one.
     */
    private static final int LOG_CNT_MAX = 5;
    private List<String> getAllProcess() {
        Process process = null;
        List<String> result = new ArrayList<>();

        try {
            process = Runtime.getRuntime().exec("ps");
            // Output is drained on its own thread while waitFor blocks, and join makes sure every
            // line is in result before it is returned. On any failure, the lines read so far are
            // returned.
            StreamConsumer outputConsumer = new StreamConsumer(process.getInputStream(), result);
            outputConsumer.start();
            process.waitFor();
            outputConsumer.join();
        } catch (Exception e) {
        } finally {
            try {
                process.destroy();
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Four columns of one ps row, all kept as text.
     */
    private class ProcessInfo {
        public String user;
        public String pid;
        public String ppid;
        public String name;

        @Override
        public String toString() {
            return "user=" + user + " pid=" + pid + " ppid=" + ppid + " name=" + name;
        }
    }

    private class StreamConsumer extends Thread {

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
                String line = null;

                while((line = br.readLine()) != null) {
                    if (list != null) {
                        list.add(line);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters: old logcat processes are killed before the buffer is cleared and a new one is
     * started. initLogDir must run before createLogCollector, which reads logFilePath.
     */
    private class LogCollectorThread extends Thread {
        @Override
        public void run() {
            List<String> procs;

            try {
                procs = getAllProcess();
                List<ProcessInfo> procList = getProcessInfoList(procs);
                killLogcatProc(procList);
                initLogDir();
                deleteSDcardExpiredLog();
                clearLogCache();
                initPhoneInfo();
                createLogCollector();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initLogDir(){
        File file_dir = RTFileUtils.getAppLogPath(this);

        if(file_dir == null)
            return;

        File log_file = new File(file_dir,RTTimeUtils.getPTZByFileName(System.currentTimeMillis())+".log");
        logFilePath = log_file.getAbsolutePath();
    }

    private void clearLogCache() {
        List<String> command = new ArrayList<>();
        command.add("logcat");
        // logcat -c empties the log buffer, and waiting for it makes the clear finish before the
        // new logcat starts.
        command.add("-c");

        Process process = null;

        try {
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(command.toArray(new String[command.size()]));
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initPhoneInfo() {
        LogUtils.d("手机厂商: " + SystemInfoUtil.getDeviceBrand());
        LogUtils.d("手机型号: " + SystemInfoUtil.getSystemModel());
        LogUtils.d("手机当前系统语言: " + SystemInfoUtil.getSystemLanguage());
        LogUtils.d("Android系统版本号: " + SystemInfoUtil.getSystemVersion());
        LogUtils.d("当前APP的版本号: " + SystemInfoUtil.getVersion(this.getApplicationContext()));
        PackageManager packageManager = this.getApplicationContext().getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] ruquestedPermissions = packageInfo.requestedPermissions;

            if (ruquestedPermissions != null) {
                for (String ruquestedPermission : ruquestedPermissions) {
                    boolean flag;
                    // 0 is PackageManager.PERMISSION_GRANTED, so flag is true for granted
                    // permissions.
                    if (packageManager.checkPermission(ruquestedPermission, this.getPackageName()) == 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }

                    LogUtils.d("当前权限: " + ruquestedPermission + "/" + flag);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public LogService() {
    }

    @Override
    public void onDestroy() {
        // Stops the logcat child started by createLogCollector, if one was started.
        if (process != null) {
            process.destroy();
        }
        super.onDestroy();
    }

}
