/*
 * Declares integer command codes, one public static int per name. The fields are not final, so
 * they are not compile-time constants. They cannot be switch case labels, and an assignment
 * anywhere changes the value every later reader sees. The values fall in two ranges, 24577 to
 * 24832 and 25095 to 25122. No two fields share a value, so a lookup by value finds at most one
 * name.
 */
package com.oblanor.rtnetworkcamera.protocol;

public class CgiCmdType {
    /**
     * Declaration order does not follow the values: this first field holds 24657, while the lowest
     * value, 24577, is declared far below.
     */
    public static int CGI_MAX_CONNECT_COUNT=24657;
    public static int CGI_UPGRADE_APP=24623;
    public static int CGI_UPGRADE_SYS=24624;
    public static int CGI_SET_IIC=24625;
    public static int CGI_GET_IIC=24626;
    public static int CGI_IEGET_ALARMLOG=24627;
    public static int CGI_IESET_ALARMLOGCLR=24628;
    public static int CGI_IEGET_SYSWIFI=24629;
    public static int CGI_IESET_SYSWIFI=24630;
    public static int CGI_IEGET_LIVESTREAM=24631;
    /**
     * 24622 here and 24616 just below sit among the 25095 to 25122 codes, so adding a code means
     * checking the whole class for clashes.
     */
    public static int CGI_IEGET_VIDEOSTREAM=24622;
    public static int CGI_IEUNMOUNTSD=25097;
    public static int CGI_IEFORMATSD=24616;
    /**
     * 25096 is declared before 25095, and 25103, 25104 and 25119 are not assigned in this block.
     */
    public static int CGI_IEGET_REC_CALENDAR=25096;
    public static int CGI_IEGET_RECORD_FILE_MORE=25095;
    public static int CGI_IEGET_ALARM_EX=25098;
    public static int CGI_IESET_ALARM_EX=25099;
    public static int CGI_IEGET_SD_REC_EX=25100;
    public static int CGI_IESET_SD_REC_EX=25101;
    public static int CGI_IESET_GEOG=25102;
    public static int CGI_IESET_IRCUT=25105;
    public static int CGI_IEGET_IRCUT=25106;
    public static int CGI_IEGET_CACHE_SNAP_FILE=25107;
    public static int CGI_IEGET_CHECK_USER_GET_CAPABILITY =25108;
    public static int CGI_IESET_PUSH=25109;
    /**
     * For VOICE the IEGET code is one above the IESET code (25111 against 25110), the reverse of
     * the IRCUT pair (IESET 25105, IEGET 25106), so no fixed offset links the two forms.
     */
    public static int CGI_IEGET_VOICE=25111;
    public static int CGI_IESET_VOICE = 25110;
    public static int CGI_IEGET_ELECTRIC = 25112;
    public static int CGI_IESET_DELECT_FILE = 25113;
    public static int CGI_IEGET_PLAYBACK_STATUS = 25114;
    public static int CGI_IEGET_PLAYBACK_INFO = 25115;
    public static int CGI_IEGET_VIDEO_INFO = 25116;
    public static int CGI_IEGET_PHOTO_INFO = 25117;
    public static int CGI_IEGET_PLAYBACK_END = 25118;
    public static int CGI_IESET_WORKMODE=25121;
    public static int CGI_IEGET_PUSH = 25122;
    /**
     * For WORKMODE, IEGET 25120 is one below IESET 25121 and is declared after it.
     */
    public static int CGI_IEGET_WORKMODE = 25120;
    /**
     * 24594 and 24601 are declared ahead of the 24577 to 24621 run that they belong to
     * numerically.
     */
    public static int CGI_CAM_CONTROL=24594;
    public static int CGI_DECODER_CONTROL=24601;
    public static int CGI_ALARM_NOTIFY=24640;
    public static int CGI_IEGET_STATUS=24577;
    public static int CGI_IEGET_PARAM=24578;
    public static int CGI_IEGET_CAM_PARAMS=24579;
    public static int CGI_IEGET_LOG=24580;
    public static int CGI_IEGET_MISC=24581;
    public static int CGI_IEGET_RECORD=24582;
    public static int CGI_IEGET_RECORD_FILE=24583;
    public static int CGI_IEGET_WIFI_SCAN=24584;
    public static int CGI_IEGET_FACTORY=24585;//出厂前信息
    public static int CGI_IESET_IR=24586;
    public static int CGI_IESET_UPNP=24587;
    public static int CGI_IESET_ALARM=24588;
    public static int CGI_IESET_LOG=24589;
    public static int CGI_IESET_USER=24590;
    public static int CGI_IESET_ALIAS=24591;
    public static int CGI_IESET_MAIL=24592;
    public static int CGI_IESET_WIFI=24593;
    public static int CGI_IESET_DATE=24595;
    public static int CGI_IESET_MEDIA=24596;
    public static int CGI_IESET_SNAPSHOT=24597;
    public static int CGI_IESET_DDNS=24598;
    public static int CGI_IESET_MISC=24599;
    public static int CGI_IEGET_FTPTEST=24600;
    public static int CGI_IESET_DEFAULT=24602;
    public static int CGI_IESET_MOTO=24603;
    public static int CGI_IEGET_MAILTEST=24604;
    public static int CGI_IESET_MAILTEST=24605;
    public static int CGI_IEDEL_FILE=24606;
    public static int CGI_IELOGIN=24607;
    public static int CGI_IESET_DEVICE=24608;
    public static int CGI_IESET_NETWORK=24609;
    public static int CGI_IESET_FTPTEST=24610;
    public static int CGI_IESET_DNS=24611;
    public static int CGI_IESET_OSD=24612;
    /**
     * 24614 is declared before 24613, and 24619 comes after 24621, so this run is not strictly
     * ascending.
     */
    public static int CGI_IESET_PPPOE=24614;
    public static int CGI_IESET_FACTORY=24613;
    public static int CGI_IEREBOOT=24615;
    public static int CGI_IESET_RECORDSCH=24617;
    public static int CGI_IESET_WIFISCAN=24618;
    public static int CGI_IESET_FTP=24620;
    public static int CGI_IESET_RTSP=24621;
    public static int CGI_IERESTORE=24619;
    /**
     * 24736 and 24737 are declared before the lower 24696 to 24713 run.
     */
    public static int CGI_IEGET_CHECKUSER=24736;
    public static int CGI_IESET_BILL=24737;
    public static int CGI_IEGET_IPC_OSD=24696;
    public static int CGI_IESET_IPC_OSD=24697;
    public static int CGI_IEGET_NETWORK=24698;
    public static int CGI_IEGET_USER=24699;
    public static int CGI_IEGET_WIFI=24700;
    public static int CGI_IEGET_FTP=24701;
    public static int CGI_IEGET_EMAIL=24702;
    public static int CGI_IEGET_DDNS=24703;
    public static int CGI_IEGET_DATE=24704;
    public static int CGI_IEGET_ALARM=24705;
    public static int CGI_IEGET_P2P_CAPABILITY=24706;
    public static int CGI_IEGET_PICTURE=24707;
    public static int CGI_IEGET_SNAP_UPLOAD_FTP=24708;//上传FTP图片
    public static int CGI_IEGET_DOWNLOAD_FILE=24709;
    public static int CGI_IESET_REC_MODE=24710;//外部相机是否支持录像模式
    public static int CGI_IEGET_REC_MODE=24711;//外部相机是否支持录像模式 录像与关闭
    public static int CGI_IESET_MOBILE_TIME=24712;//手机时间
    public static int CGI_IEGET_STOP_DOWNLOAD=24713;//停止下载
    /**
     * These three codes sit just below 24696 but are declared in the order 24695, 24693, 24694.
     */
    public static int CGI_IESET_BUZZER_STATUS=24695;
    public static int CGI_IEGET_HUMITURE=24693;
    public static int CGI_IEGET_SMOKEDTR=24694;
    public static int CGI_IEGET_NEW_RECORD_FILE=24742;//新的回放列表

    /**
     * 24659 and 24832 stand apart from the other runs; 24832 is the highest value below 25095.
     */
    public static int CGI_IEGET_BILL=24659;
    public static int CGI_JXL_SET_USER=24832;
}
