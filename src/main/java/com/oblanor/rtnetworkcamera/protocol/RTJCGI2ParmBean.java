/*
 * Decodes a camera's reply to a jcgi2 command into a result object. Unpack first parses the JSON
 * header into the shared CmdHead, then matches its cmd code against the CgiCmdType constants. It
 * builds the bean for that reply from the body text, or a fixed CameraSetResult(0) for replies
 * whose body is ignored. It records the matching CameraMsgType in msgType so the caller can read
 * it after the call. Both fields are overwritten by the next Unpack, so the result and msgType
 * must be read before decoding another reply.
 */
package com.oblanor.rtnetworkcamera.protocol;

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmExBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.AlarmLogListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraSetResult;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraStatusBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.DateBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ElectricBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.IrcutBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.NetworkBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PushBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordParamBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.SnapBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFCardParamBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiScanBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WorkModeBean;
import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * jcgi2 接口
 */
public class RTJCGI2ParmBean {

    /**
     * Reused for every reply; CmdHead.unpack clears valid before parsing, so an earlier good
     * header never makes a later bad one look valid.
     */
    protected CmdHead cmdHead = new CmdHead();
    /**
     * Starts at -1 and is set back to -1 whenever a header fails to parse, so -1 means no reply
     * was recognised.
     */
    int msgType = -1;

    /**
     * 解包
     * @return 对应命令的结果对象，未知命令返回 null
     */
    public Object Unpack(String p2pId, int protocol, String packBody, String packHead) {
        // The header alone decides the branch below; the body is only handed on to the chosen
        // bean's constructor.
        cmdHead.unpack(packHead);
        if (!cmdHead.valid) {
            msgType = -1;
            return null;
        }
        // Logs every decoded reply at error level, with cmd printed in hex, for example cmd 26 as
        // 0x1a.
        RTLogUtils.e("Unpack cmd:0x"+Long.toHexString(cmdHead.cmd)+" \n result:"+packBody);

        if (cmdHead.cmd == CgiCmdType.CGI_IEGET_STATUS) {
            msgType = CameraMsgType.MSG_TYPE_GET_STATUS;
            return new CameraStatusBean(packBody);
        } else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_NEW_RECORD_FILE){
            msgType = CameraMsgType.MSG_TYPE_GET_NEW_RECORD_FILE;
            return new RecordFileListBean(protocol, packBody);
        } else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_VIDEO_INFO || cmdHead.cmd == CgiCmdType.CGI_IEGET_PHOTO_INFO){
            // Video and photo directory replies build the same bean, so msgType is the only thing
            // that tells them apart.
            if(cmdHead.cmd == CgiCmdType.CGI_IEGET_VIDEO_INFO) {
                msgType = CameraMsgType.MSG_TYPE_GET_RECORD_DIRECTORY;
            } else {
                msgType = CameraMsgType.MSG_TYPE_GET_PHOTO_DIRECTORY;
            }
            return new TFDirectoryListBean(packBody);
        } else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_CHECK_USER_GET_CAPABILITY) {
            msgType = CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY;
            return new ApabilityBean(packBody);
        } else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_CHECKUSER) {

            // A user-check reply is reported under the same message type as the combined
            // user-check-and-capability command, so callers handle both with one case.
            msgType = CameraMsgType.MSG_TYPE_CHECK_USER_GET_CAPABILITY;

            /*如果用户验证失败*/
            if(packBody.contains("result=-1")){
                // A failed check returns an empty bean marked -1 instead of parsing the body.
                ApabilityBean bean =new ApabilityBean();
                bean.setResult(-1);
                return bean;
            }
            // The body may carry text before the JSON, so everything before the first '{' is cut
            // off; a body "x{...}" becomes "{...}".
            int jsonStart = packBody.indexOf("{");
            if(jsonStart < 0){
                // A body with no '{' at all is reported the same way as a failed check, with
                // result -1.
                ApabilityBean bean =new ApabilityBean();
                bean.setResult(-1);
                return bean;
            }
            String json = packBody.substring(jsonStart);
            return new ApabilityBean(json);

        } else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_PLAYBACK_INFO || cmdHead.cmd == CgiCmdType.CGI_IEGET_PLAYBACK_STATUS){
            // Playback info and playback status both map to the playback-start type and return
            // success without reading the body.
            msgType = CameraMsgType.MSG_TYPE_GET_PLAYBACK_START;
            return new CameraSetResult(0);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_PLAYBACK_END){
            msgType = CameraMsgType.MSG_TYPE_GET_PLAYBACK_READ_END;
            return new CameraSetResult(0);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_CAM_PARAMS){
            msgType = CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS;
            return new CameraParamsBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_RECORD){
            msgType = CameraMsgType.MSG_TYPE_GET_RECORD;
            return new TFCardParamBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEFORMATSD){
            msgType = CameraMsgType.MSG_TYPE_FORMAT_SD;
            // Format-SD returns success without reading the body, unlike the set commands below,
            // which pass packBody to CameraSetResult.
            return new CameraSetResult(0);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_SD_REC_EX){
            msgType = CameraMsgType.MSG_TYPE_SET_SD_REC_EX;
            return new CameraSetResult(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_SD_REC_EX){
            msgType = CameraMsgType.MSG_TYPE_GET_SD_REC_EX;
            return new RecordParamBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_WORKMODE){
            msgType = CameraMsgType.MSG_TYPE_GET_WORKMODE;
            return new WorkModeBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_WORKMODE){
            msgType = CameraMsgType.MSG_TYPE_SET_WORKMODE;
            return new CameraSetResult(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_ALARM_EX){
            msgType = CameraMsgType.MSG_TYPE_GET_ALARM_EX;
            return new AlarmExBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_ALARM_EX){
            msgType = CameraMsgType.MSG_TYPE_SET_ALARM_EX;
            return new CameraSetResult(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_CACHE_SNAP_FILE){
            msgType = CameraMsgType.MSG_TYPE_GET_CACHE_SNAP_FILE;
            // Cached-snapshot and alarm-log replies build the same bean from p2pId, body and
            // protocol; only msgType differs.
            return new AlarmLogListBean(p2pId, packBody, protocol);
        }
        else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_ALARMLOG){
            msgType = CameraMsgType.MSG_TYPE_GET_ALARM_LOG;
            return new AlarmLogListBean(p2pId, packBody, protocol);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_PUSH){
            msgType = CameraMsgType.MSG_TYPE_SET_PUSH;
            return new CameraSetResult(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_PUSH){
            msgType = CameraMsgType.MSG_TYPE_GET_PUSH;
            return new PushBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEREBOOT){ //重启
            msgType = CameraMsgType.MSG_TYPE_REBOOT_DEVICE;
            return new CameraSetResult(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_FACTORY){
            msgType = CameraMsgType.MSG_TYPE_FACTORY_RESET;
            return new CameraSetResult(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_DATE){
            msgType = CameraMsgType.MSG_TYPE_SET_DATETIME;
            return new CameraSetResult(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_ELECTRIC){
            msgType = CameraMsgType.MSG_TYPE_GET_ELECTRIC;
            return new ElectricBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_SNAPSHOT){
            msgType = CameraMsgType.MSG_TYPE_SNAPSHOT;
            return new SnapBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_DATE){
            msgType = CameraMsgType.MSG_TYPE_DATETIME_PARAMS;
            return new DateBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_IRCUT){
            msgType = CameraMsgType.MSG_TYPE_GET_IRCUT;
            return new IrcutBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_IRCUT){
            msgType = CameraMsgType.MSG_TYPE_SET_IRCUT;
            return new CameraSetResult(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IEGET_NETWORK){
            msgType = CameraMsgType.MSG_TYPE_GET_NETWORK;
            return new NetworkBean(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_WIFI){
            msgType = CameraMsgType.MSG_TYPE_SET_WIFI;
            return new CameraSetResult(packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_IESET_WIFISCAN){
            msgType = CameraMsgType.MSG_TYPE_WIFI_SCAN;
            // The scan bean also gets the protocol, like the record-file and alarm-log beans.
            return new WifiScanBean(protocol, packBody);
        }else if(cmdHead.cmd == CgiCmdType.CGI_CAM_CONTROL){
            msgType = CameraMsgType.MSG_TYPE_CAMERA_CONTROL;
            return new CameraSetResult(0);
        }
        else if(cmdHead.cmd == CgiCmdType.CGI_JXL_SET_USER || cmdHead.cmd == CgiCmdType.CGI_IESET_USER){
            // Two different set-user command codes are reported under one message type.
            msgType = CameraMsgType.MSG_TYPE_SET_USER;
            return new CameraSetResult(packBody);
        }

        else {
            // An unknown cmd is only logged; msgType is not touched here, so it still holds the
            // previous call's type while null is returned.
            RTLogUtils.e("unknow cmd:0x"+Long.toHexString(cmdHead.cmd)+" reslut:"+packBody);
        }

        return null;
    }

    /**
     * 命令头，由 JSON 解析
     */
    private class CmdHead{
        /**
         * Every value is read with getLong or getInt, so a header key holding non-numeric text
         * makes the parse fail.
         */
        long startcode;
        long cmd;
        int len;
        long version;
        /**
         * Set only after all four keys were read; no other field says whether the header is
         * complete.
         */
        boolean valid;

        /**
         * Reads the keys startcode, cmd, len and version from a JSON header. A parse error is
         * printed and swallowed, and valid is left false so the caller does not dispatch.
         */
        public void unpack(String head){
            // Cleared first so that a missing key leaves valid false; fields read before that key
            // keep their new values and later ones keep the old values.
            valid = false;
            try {
                JSONObject indexjo = new JSONObject(head);
                startcode = indexjo.getLong("startcode");
                cmd = indexjo.getLong("cmd");
                len = indexjo.getInt("len");
                version = indexjo.getLong("version");
                // Reached only when startcode, cmd, len and version were all present and numeric.
                valid = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        public String toString(){
            // Locale.US keeps the output the same under any default locale; %08X pads to eight hex
            // digits, so cmd 26 prints as 0000001A.
            return String.format(Locale.US, "startcode:%08X cmd:%08X len:%d version:%08X",startcode,cmd,len,version);
        }
    }
}
