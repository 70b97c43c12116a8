/*
 * Turns one device reply into a result object. Unpack parses the JSON command header into a
 * CmdHead, picks a branch by its cmd code and records a message type in msgType. It returns a bean
 * parsed from the body, an Integer result, the raw body string, or null. The alarm-ex and IR-cut
 * codes only set msgType and return null, and unrecognized codes are logged and return null.
 * cmdHead is replaced on every call and msgType on every recognized code, so they describe the
 * most recent reply.
 */
package com.oblanor.rtnetworkcamera.protocol;

import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmLogListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSetResult;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraStatusBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.DateBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.NetworkBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.SDRecordParamBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.SDRecordParamExBean;
import com.oblanor.rtnetworkcamera.utils.RTLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RTJV2CGI2ParmBean {

    CmdHead cmdHead;
    private String TAG = "CGI2ParmBean";
    /**
     * Starts at -1 before any Unpack. Afterwards it holds a CameraMsgType value,
     * DateBean.MSG_TYPE_GET cast to int, or the command code itself for alarm-ex and IR-cut
     * replies, so its values come from more than one numbering.
     */
    int msgType = -1;

    /**
     * Command codes matched against the header's cmd field; Unpack compares them with a long, so
     * each int is widened first. Unpack branches on only some of them, and any other code reaches
     * the unknown-command log.
     */
    public static int CGI_ALARM_NOTIFY = 0x6040;                // 报警推送
    public static int CGI_CAM_CONTROL = 0x6012;                 // 控制方向
    public static int CGI_DECODER_CONTROL = 0x6019;             // 云台控制
    public static int CGI_GET_IIC = 0x6032;                     // 获取IIC数据
    public static int CGI_IEDEL_FILE = 0x601E;                  // 删除文件
    public static int CGI_IEFORMATSD = 0x6028;                  // 格式化SD卡
    public static int CGI_IEGET_ALARM = 0x6081;                 // 报警信息
    public static int CGI_IEGET_ALARMLOG = 0x6033;              // 报警日志
    public static int CGI_IEGET_ALARM_EX = 0x620A;              // 获取报警
    public static int CGI_IEGET_BILL = 0x6053;
    public static int CGI_IEGET_CACHE_SNAP_FILE = 0x6213;       // 获取补录文件
    public static int CGI_IEGET_CAM_PARAMS = 0x6003;            // GET摄像头参数
    public static int CGI_IEGET_CHECKUSER = 0x60A0;             // 旧的验证用户
    public static int CGI_IEGET_CHECK_USER_GET_CAPABILITY = 0x6214; // 验证用户并获取设备能力
    public static int CGI_IEGET_DATE = 0x6080;                  // 获取时间
    public static int CGI_IEGET_DDNS = 0x607F;                  // 获取DDNS
    public static int CGI_IEGET_DOWNLOAD_FILE = 0x6085;         // 下载文件
    public static int CGI_IEGET_ELECTRIC = 0x6218;              // 获取电量
    public static int CGI_IEGET_EMAIL = 0x607E;                 // 获取邮箱信息
    public static int CGI_IEGET_FACTORY = 0x6009;
    public static int CGI_IEGET_FTP = 0x607D;                   // GET FTP信息
    public static int CGI_IEGET_FTPTEST = 0x6018;
    public static int CGI_IEGET_HUMITURE = 0x6075;
    public static int CGI_IEGET_IPC_OSD = 0x6078;
    public static int CGI_IEGET_IRCUT = 0x6212;                 // 获取红外设置
    public static int CGI_IEGET_LIVESTREAM = 0x6037;            // 直播流接口
    public static int CGI_IEGET_LOG = 0x6004;                   // GET日志
    public static int CGI_IEGET_MAILTEST = 0x601C;              // 测试邮件
    public static int CGI_IEGET_MISC = 0x6005;                  // GET其它参数
    public static int CGI_IEGET_NETWORK = 0x607A;               // GET网络参数
    public static int CGI_IEGET_NEW_RECORD_FILE = 0x60A6;       // 获取新录像文件
    public static int CGI_IEGET_P2P_CAPABILITY = 0x6082;        // 获取P2P能力
    public static int CGI_IEGET_PARAM = 0x6002;                 // GET系统配置参数
    public static int CGI_IEGET_PHOTO_INFO = 0x621D;
    public static int CGI_IEGET_PICTURE = 0x6083;               // 获取图片
    public static int CGI_IEGET_PLAYBACK_END = 0x621E;
    public static int CGI_IEGET_PLAYBACK_INFO = 0x621B;
    public static int CGI_IEGET_PLAYBACK_STATUS = 0x621A;       // GET playback Status
    public static int CGI_IEGET_RECORD = 0x6006;                // GET录像配置
    public static int CGI_IEGET_RECORD_FILE = 0x6007;           // 获取录像文件
    public static int CGI_IEGET_RECORD_FILE_MORE = 0x6207;
    public static int CGI_IEGET_REC_CALENDAR = 0x6208;          // 录像日历
    public static int CGI_IEGET_REC_MODE = 0x6087;              // 获取录像模式
    public static int CGI_IEGET_SD_REC_EX = 0x620C;             // 获取录像
    public static int CGI_IEGET_SMOKEDTR = 0x6076;
    public static int CGI_IEGET_SNAP_UPLOAD_FTP = 0x6084;       // 定时上传
    public static int CGI_IEGET_STATUS = 0x6001;                // GET所有信息
    public static int CGI_IEGET_STOP_DOWNLOAD = 0x6089;
    public static int CGI_IEGET_SYSWIFI = 0x6035;               // 获取系统wifi
    public static int CGI_IEGET_USER = 0x607B;
    public static int CGI_IEGET_VIDEOSTREAM = 0x602E;
    public static int CGI_IEGET_VIDEO_INFO = 0x621C;
    public static int CGI_IEGET_VOICE = 0x6217;
    public static int CGI_IEGET_WIFI = 0x607C;
    public static int CGI_IEGET_WIFI_SCAN = 0x6008;             // GET wifi列表
    public static int CGI_IELOGIN = 0x601F;                     // 登陆命令
    public static int CGI_IEREBOOT = 0x6027;                    // 重启设备
    public static int CGI_IERESTORE = 0x602B;
    public static int CGI_IESET_ALARM = 0x600C;                 // 设置报警
    public static int CGI_IESET_ALARMLOGCLR = 0x6034;
    public static int CGI_IESET_ALARM_EX = 0x620B;              // 设置报警
    public static int CGI_IESET_ALIAS = 0x600F;                 // 设置别名信息
    public static int CGI_IESET_BILL = 0x60A1;                  // 提交买方信息
    public static int CGI_IESET_BUZZER_STATUS = 0x6077;         // 蜂鸣器报警
    public static int CGI_IESET_DATE = 0x6013;                  // 设置时间
    public static int CGI_IESET_DDNS = 0x6016;
    public static int CGI_IESET_DEFAULT = 0x601A;
    public static int CGI_IESET_DELECT_FILE = 0x6219;           // 删除文件
    public static int CGI_IESET_DEVICE = 0x6020;                // 设置device
    public static int CGI_IESET_DNS = 0x6023;
    public static int CGI_IESET_FACTORY = 0x6025;               // 恢复出厂设置
    public static int CGI_IESET_FTP = 0x602C;
    public static int CGI_IESET_FTPTEST = 0x6022;
    public static int CGI_IESET_GEOG = 0x620E;
    public static int CGI_IESET_IPC_OSD = 0x6079;
    public static int CGI_IESET_IR = 0x600A;
    public static int CGI_IESET_IRCUT = 0x6211;                 // 设置红外
    public static int CGI_IESET_LOG = 0x600D;
    public static int CGI_IESET_MAIL = 0x6010;
    public static int CGI_IESET_MAILTEST = 0x601D;
    public static int CGI_IESET_MEDIA = 0x6014;                 // 设置媒体
    public static int CGI_IESET_MISC = 0x6017;
    public static int CGI_IESET_MOBILE_TIME = 0x6088;
    public static int CGI_IESET_MOTO = 0x601B;
    public static int CGI_IESET_NETWORK = 0x6021;               // 设置网络
    public static int CGI_IESET_OSD = 0x6024;                   // OSD设置
    public static int CGI_IESET_PPPOE = 0x6026;                 // 设置PPPOE
    public static int CGI_IESET_PUSH = 0x6215;                  // 推送
    public static int CGI_IESET_RECORDSCH = 0x6029;
    public static int CGI_IESET_REC_MODE = 0x6086;              // 设置录像模式
    public static int CGI_IESET_RTSP = 0x602D;                  // 设置RTSP
    public static int CGI_IESET_SD_REC_EX = 0x620D;             // 设置录像
    public static int CGI_IESET_SNAPSHOT = 0x6015;
    public static int CGI_IESET_SYSWIFI = 0x6036;               // 设置系统wifi
    public static int CGI_IESET_UPNP = 0x600B;
    public static int CGI_IESET_USER = 0x600E;                  // 设置User
    public static int CGI_IESET_VOICE = 0x6216;
    public static int CGI_IESET_WIFI = 0x6011;                  // 设置WIFI
    public static int CGI_IESET_WIFISCAN = 0x602A;              // 扫描wifi
    public static int CGI_IEUNMOUNTSD = 0x6209;
    public static int CGI_JXL_SET_USER = 0x6100;                // 设置User
    public static int CGI_MAX_CONNECT_COUNT = 0x6051;           // 获取最大连接数量
    public static int CGI_SET_IIC = 0x6031;                     // 设置IIC数据
    public static int CGI_UPGRADE_APP = 0x602F;                 // 升级应用
    public static int CGI_UPGRADE_SYS = 0x6030;


    /**
     * cgi is the reply body and cmdhead the header JSON; dev is read only for its uid and protocol
     * in the alarm-log branches.
     */
    public Object Unpack(BaseCamera dev, String cgi, String cmdhead) {

        // A malformed header leaves cmd at 0, which matches no code, so the reply falls through to
        // the unknown-command log and null. A header missing a later key such as len still keeps
        // the cmd already parsed.
        cmdHead = new CmdHead(cmdhead);

        // Every reply's command code is logged in hex at error level, e.g. 6001.
        RTLogUtils.e("Unpack cmd:0x" + Long.toHexString(cmdHead.cmd));

        // The codes tested below are all distinct, so the branch order does not change which one
        // runs.
        if (cmdHead.cmd == CGI_IEGET_STATUS) {
            msgType = CameraMsgType.MSG_TYPE_GET_STATUS;
            return new CameraStatusBean(cgi);
        } else if (cmdHead.cmd == CGI_IEGET_NEW_RECORD_FILE) {
            msgType = CameraMsgType.MSG_TYPE_GET_RECORD_FILE;
            return new RecordFileListBean(cgi);
        } else if (cmdHead.cmd == CGI_IEGET_CHECK_USER_GET_CAPABILITY) {
            msgType = CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY;
            return new ApabilityBean(cgi);
        } else if (cmdHead.cmd == CGI_IEGET_CHECKUSER) {
            // The older check-user command reports the same message type as the capability check,
            // so both reach the caller as an ApabilityBean.
            msgType = CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY;
            // Any occurrence of result=-1 in the text counts as failure before the JSON is parsed.
            if (cgi.contains("result=-1")) {
                ApabilityBean apabilityBean = new ApabilityBean();
                apabilityBean.setResult(-1);

                return apabilityBean;
            }

            // The reply has text before the JSON object, so parsing starts at the first '{'. A
            // reply without one is a failed check.
            int jsonStart = cgi.indexOf("{");
            if (jsonStart < 0) {
                ApabilityBean apabilityBean = new ApabilityBean();
                apabilityBean.setResult(-1);
                return apabilityBean;
            }
            // E.g. result=0;{"a":1} has its '{' at index 9, so the bean receives {"a":1}.
            String tempCgi = cgi.substring(jsonStart);
            return new ApabilityBean(tempCgi);
        } else if (cmdHead.cmd == CGI_IEGET_PLAYBACK_END) {
            msgType = CameraMsgType.MSG_TYPE_GET_PLAYBACK_END;
            // The body is returned as an unparsed String.
            return cgi;
        } else if (cmdHead.cmd == CGI_IEGET_CAM_PARAMS) {
            msgType = CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS;
            return new CameraParamsBean(cgi);
        } else if (cmdHead.cmd == CGI_IEGET_RECORD) {
            msgType = CameraMsgType.MSG_TYPE_GET_RECORD;
            return new SDRecordParamBean(cgi);
        } else if (cmdHead.cmd == CGI_IEFORMATSD) {
            msgType = CameraMsgType.MSG_TYPE_FORMAT_SD;
            // Format-SD and the extended record setting both return a CameraSetResult parsed from
            // the body.
            return new CameraSetResult(cgi);
        } else if (cmdHead.cmd == CGI_IESET_SD_REC_EX) {
            msgType = CameraMsgType.MSG_TYPE_SET_SD_REC_EX;
            return new CameraSetResult(cgi);
        } else if (cmdHead.cmd == CGI_IEGET_SD_REC_EX) {
            msgType = CameraMsgType.MSG_TYPE_GET_SD_REC_EX;
            return new SDRecordParamExBean(cgi);
        } else if (cmdHead.cmd == CGI_IEGET_ALARM_EX) {
            // No object is built here; control reaches the final return null with msgType set to
            // the command code.
            msgType = CGI_IEGET_ALARM_EX;
        } else if (cmdHead.cmd == CGI_IESET_ALARM_EX) {
            msgType = CGI_IESET_ALARM_EX;
        } else if (cmdHead.cmd == CGI_IEGET_CACHE_SNAP_FILE) {
            msgType = CameraMsgType.MSG_TYPE_GET_CACHE_SNAP_FILE;
            // Cached snapshot files and alarm logs share AlarmLogListBean, built with the device
            // uid and protocol, but report different message types.
            return new AlarmLogListBean(dev.getUid(), cgi, dev.getProtocol());
        } else if (cmdHead.cmd == CGI_IEGET_ALARMLOG) {
            msgType = CameraMsgType.MSG_TYPE_GET_ALARM_LOG;
            return new AlarmLogListBean(dev.getUid(), cgi, dev.getProtocol());
        } else if (cmdHead.cmd == CGI_IEREBOOT) {
            msgType = CameraMsgType.MSG_TYPE_REBOOT_DEVICE;
            CGIUnPack cgiParam = new CGIUnPack(cgi);
            // Returns the device's result as a boxed Integer, e.g. result=-2; gives -2, and 0 when
            // no result key exists; a non-numeric value makes getInt throw out of Unpack.
            if (cgiParam.hasKey("result")) {
                return cgiParam.getInt("result");
            } else {
                return 0;
            }
        } else if (cmdHead.cmd == CGI_IESET_FACTORY){
            msgType = CameraMsgType.MSG_TYPE_FACTORY_RESET;
            CGIUnPack cgiParam = new CGIUnPack(cgi);
            if (cgiParam.hasKey("result")) {
                return cgiParam.getInt("result");
            } else {
                return 0;
            }
        } else if (cmdHead.cmd == CGI_IEGET_DATE){
            msgType = (int) DateBean.MSG_TYPE_GET;
            // DateBean receives the command code as well as the body.
            return new DateBean(cmdHead.cmd, cgi);
        } else if (cmdHead.cmd == CGI_IEGET_ELECTRIC){
            msgType = CameraMsgType.MSG_TYPE_GET_ELECTRIC;
            JSONObject jsonObject;
            // Stays 0 when the body is not JSON or lacks batvalue, so a parse failure returns 0
            // instead of throwing; e.g. {"batvalue":85} returns 85.
            int electric = 0;
            try {
                jsonObject = new JSONObject(cgi);
                if (jsonObject.has("batvalue")) {
                    electric = jsonObject.getInt("batvalue");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return electric;

        } else if (cmdHead.cmd == CGI_JXL_SET_USER ||
                cmdHead.cmd == CGI_IESET_USER) {

            // Both user-setting codes share the same result handling as reboot and factory reset.
            msgType = CameraMsgType.MSG_TYPE_SET_USER;
            CGIUnPack cgiParam = new CGIUnPack(cgi);
            if (cgiParam.hasKey("result")) {
                return cgiParam.getInt("result");
            } else {
                return 0;
            }
        } else if (cmdHead.cmd == CGI_IEGET_IRCUT) {
            // Like the alarm-ex branches, the IR-cut codes only record msgType and return null.
            msgType = CGI_IEGET_IRCUT;
        }else if (cmdHead.cmd == CGI_IESET_IRCUT) {
            msgType = CGI_IESET_IRCUT;
        }else if (cmdHead.cmd == CGI_IEGET_NETWORK) {
            msgType = CameraMsgType.MSG_TYPE_GET_NETWORK;
            return new NetworkBean(cgi);
        } else
            RTLogUtils.e("unknow cmd:0x" + Long.toHexString(cmdHead.cmd) + " reslut:" + cgi);


        // Reached by the alarm-ex and IR-cut branches and by unknown codes; the unknown branch
        // leaves msgType at the value from the previous call.
        return null;
    }


    /**
     * Parses the header JSON in field order. The first missing or malformed key stops parsing, so
     * earlier fields are set and the rest stay 0. E.g. {"startcode":1,"cmd":24577} gives cmd
     * 0x6001 (CGI_IEGET_STATUS), with len and version left at 0.
     */
    class CmdHead {
        long startcode;
        long cmd;
        int len;
        long version;

        public CmdHead(String cmddata) {
            try {
                JSONObject jsonObject = new JSONObject(cmddata);
                startcode = jsonObject.getLong("startcode");
                cmd = jsonObject.getLong("cmd");
                len = jsonObject.getInt("len");
                version = jsonObject.getLong("version");


            } catch (JSONException e) {
                // The exception is printed and swallowed, so a bad header never stops Unpack.
                e.printStackTrace();
            }
        }

        @Override
        public String toString() {
            // Prints startcode, cmd and version as eight-digit uppercase hex, e.g. cmd 24577 as
            // 00006001.
            return (String.format("startcode:%08X cmd:%08X len:%d version:%08X",
                    startcode, cmd, len, version));


        }
    }

}
