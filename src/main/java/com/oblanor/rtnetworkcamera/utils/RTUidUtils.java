/*
 * Classifies camera ids and SSIDs by their text. isUID checks the length and the leading pattern,
 * and getUidPostfixToprotocol maps a valid id to a protocol number. The DeviceType helpers, the
 * password choice and the restricted-region check are all built on that number. The AP-connection
 * check combines isUID with a subnet-prefix test on the IP.
 */
package com.oblanor.rtnetworkcamera.utils;

import android.content.Context;
import android.text.TextUtils;

import com.oblanor.rtp2pcore.utils.RTLogUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RTUidUtils {

    /**
     * NULL means the id or SSID matched neither device generation.
     */
    public enum DeviceType {
        NULL, V1, V2
    }

    public static String pwd(String deviceId) {
        String pwd = "admin";
        // Ids classed as V2, meaning valid ids that contain '-', get their own fixed password;
        // every other id, including invalid ones, gets the default.
        if (deviceIdDeviceType(deviceId) == RTUidUtils.DeviceType.V2) {
            pwd = "<V2_DEVICE_PASSWORD>";
        } else {
            pwd = "admin";
        }
        return pwd;
    }

    /**
     * brief 根据ssid判断设备类型
     * @param ssid  wifi ssid
     */
    public static DeviceType ssid2DeviceType(String ssid) {
        // An empty SSID is rejected here before any parsing.
        if(TextUtils.isEmpty(ssid)){
            return DeviceType.NULL;
        }
        // The SSID is read as an id in AP mode, so the result is 0, 1, 4 or 5. A dashed SSID gives
        // 5, which is not in the V1 set, so it becomes V2 only if it starts with the fixed prefix
        // checked next.
        int uidType = getUidPostfixToprotocol(ssid, true);
        if(uidType == 4 || uidType == 3 || uidType == 1 || uidType == 2) {
            return DeviceType.V1;
        } else if(ssid.startsWith("CAMDUCK")){
            return DeviceType.V2;
        }
        return DeviceType.NULL;
    }

    public static DeviceType deviceIdDeviceType(String device) {
        int uidType = getUidPostfixToprotocol(device, true);
        // 5 comes only from a valid id containing '-', so every such id is V2.
        if(uidType == 5){
            return DeviceType.V2;
        } else if(uidType == 4 || uidType == 3 || uidType == 1 || uidType == 2) {
            return DeviceType.V1;
        }
        return DeviceType.NULL;
    }

    /**
     * brief 根据uid和是否AP模式返回通信协议
     * @param uid uid
     * @return 返回明确的uid对应的通信协议，uid非法时返回0
     */
    public static int getUidPostfixToprotocol(String uid, boolean isApWifi) {
        // Validity is checked first, so every non-zero result belongs to a valid id.
        if (!isUID(uid)) {
            return 0;
        }
        // The dash test comes before the length test, so a dashed 17-character id gives 5, not 4.
        if (uid.contains("-")) {
            return 5;  //V2设备
        } else if (uid.length() == 17) {
            // A 17-character id without a dash, such as "ABCD123456XYZWVUT", gives 4 in AP mode
            // and 3 otherwise.
            return isApWifi ? 4 : 3;
        } else {
            // Reached by 15- or 19-character ids without a dash; for example, "ABCD123456XYZWV"
            // gives 1 in AP mode and 2 otherwise.
            return isApWifi ? 1 : 2;
        }
    }

    /**
     * brief 判断返回的uid是否是p2p通信的RT设备
     * @param uid uid
     * @return true 是p2p通信的RT设备  false 不是p2p通信的RT设备
     */
    public static boolean isOBLANOR(String uid) {
        if (isUID(uid)) {
            // True for any valid 17-character id, with or without a dash.
            if (uid.length() == 17) {
                return true;
            }
        }
        return false;
    }

    /**
     * brief 判断uid是否合法
     * @param uid uid
     * @return true uid合法，false uid非法
     */
    public static boolean isUID(String uid) {
        if(TextUtils.isEmpty(uid)){
            return false;
        }
        // Only 15, 17 and 19 characters are accepted; any other length fails before the pattern
        // checks.
        if (uid.length() != 15 && uid.length() != 17 && uid.length() != 19) {
            return false;
        }
        boolean f1 = false;
        // A dashed id of 15 characters matches neither branch below, so f1 stays false.
        if(uid.contains("-")){
            if(uid.length() == 17){
                // The pattern spans exactly the first 12 characters, for example "ABCD-123456-" in
                // "ABCD-123456-XYZWV"; the remaining five characters are not checked.
                Pattern p = Pattern.compile("^[A-Z]{4}-[0-9]{6}-");
                Matcher m = p.matcher(uid.substring(0, 12));
                f1 = m.matches();
            }
            else if(uid.length() == 19){
                // Covers the first 14 characters, for example "ABC123-123456-" in
                // "ABC123-123456-XYZWV"; the last five characters are not checked.
                Pattern p = Pattern.compile("^[A-Z]{3}[0-9]{3}-[0-9]{6}-");
                Matcher m = p.matcher(uid.substring(0,14));
                f1 = m.matches();
            }

        }
        else{
            //不含'-'的uid：4位大写字母 + 6位数字开头
            Pattern p = Pattern.compile("^[A-Z]{4}[0-9]{6}");
            // Only the first 10 characters are checked; since the id has no dash, the tail may be
            // any other characters.
            Matcher m = p.matcher(uid.substring(0, 10));
            f1 = m.matches();
        }
        return f1;
    }

    /**
     * brief 判断是否是AP Wifi的ip
     * @param ip ip
     * @return true 是AP Wifi的ip
     */
    private static boolean isAPIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        // This is a plain text-prefix test against the three subnet constants, not a parse of the
        // address.
        if (ip.startsWith(ContentCommon.LOCAL_AP_IP)
                || ip.startsWith(ContentCommon.LOCAL_RT_AP_IP)
                || ip.startsWith(ContentCommon.LOCAL_RTV2_AP_IP)
        ) {
            return true;
        }
        return false;
    }

    /**
     * brief 判断当前是否连接在摄像机的AP wifi上
     * @param ssid ssid
     * @param ip   ip
     */
    public static boolean isConnectCameraApWifi(String ssid, String ip) {
        // Both are needed: the IP must lie in a camera hotspot subnet and the SSID must itself be
        // a valid id.
        if (isAPIp(ip) && isUID(ssid)) {
            return true;
        }
        return false;
    }

    /**
     * @brief 是否是限制的区域
     * @param uid uid
     * @return true 是限制区域
     */
    public static boolean isRestrictedUid(Context context, String uid){
        // An empty id counts as restricted, while every other failed check below counts as
        // unrestricted.
        if( TextUtils.isEmpty(uid) ){
            return true;
        }
        // The country comes from the device's default locale, not from the network.
        String countryCode = Locale.getDefault().getCountry();
        RTLogUtils.d("isRestrictedUid: country = "+countryCode);
        if( TextUtils.isEmpty(countryCode) ){
            return false;
        }
        if( countryCode.equals("CN") ){
            // Only protocol 3, meaning a valid 17-character id without a dash, is checked further;
            // all other ids are unrestricted.
            if(getUidPostfixToprotocol(uid, false) != 3){
                return false;
            }
            if( uid.startsWith("BCCQ") ){
                //BCCQ开头的设备检测uid段中id是否在如下范围内，在的话就是受限的。
                int id = Integer.parseInt(uid.substring(4, 10));

                // isUID has already confirmed that characters 4 to 9 are digits, so parseInt
                // succeeds; "BCCQ242500..." gives 242500, which falls in the first range.
                RTLogUtils.d("isChina: id="+id);

                // Every range is inclusive at both ends.
                if(id >= 242426 && id <= 243435){
                    return true;
                }else if(id >= 297436 && id <= 299435){
                    return true;
                }else if(id >= 306436 && id <= 308435){
                    return true;
                }else if(id >= 324163 && id <= 327182){
                    return true;
                }else if(id >= 335184 && id <= 337183){
                    return true;
                }else if(id >= 348695 && id <= 350694){
                    return true;
                }else if(id >= 356195 && id <= 358194){
                    return true;
                }else if(id >= 359195 && id <= 362194){
                    return true;
                }else if(id >= 366295 && id <= 368294){
                    return true;
                }else if(id >= 395545 && id <= 398544){
                    return true;
                }else if(id >= 400615 && id <= 413614){
                    return true;
                }else if(id >= 445415 && id <= 453414){
                    return true;
                }
            }
            //uid以 数字+X 结尾的也是受限的
            String substr = uid.substring(uid.length() - 2);
            RTLogUtils.d("isChina: str="+substr);
            // The id is restricted when it ends in a single digit followed by an uppercase X, for
            // example "...5X"; a lowercase x does not match.
            if(substr.equals("0X")){
                return true;
            }else if(substr.equals("1X")){
                return true;
            }else if(substr.equals("2X")){
                return true;
            }else if(substr.equals("3X")){
                return true;
            }else if(substr.equals("4X")){
                return true;
            }else if(substr.equals("5X")){
                return true;
            }else if(substr.equals("6X")){
                return true;
            }else if(substr.equals("7X")){
                return true;
            }else if(substr.equals("8X")){
                return true;
            }else if(substr.equals("9X")){
                return true;
            }

        }
        return false;
    }
}
