/*
 * Parses one device notification in JSON and keeps the battery, IR-cut filter and recording state
 * it reports. The msg key decides which single field a notification may update, and every other
 * field stays at 0.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraNotifyInfo  {
	//电池电量值
	private int batvalue = 0;
	//滤光片状态 0：解除红外截止  1：红外截止
	private int ircutval = 0;
	//录像状态，1：录像中，0：没有录像
	private int recing = 0;


	public CameraNotifyInfo() {

	}

	public CameraNotifyInfo(String dev, String json) {
		notifyInfo(dev, json);
	}

	/**
	 * 当收到设备通知包的回调  即将返回的值赋值给对应的值
	 *
	 * @param notifyJson 主要是根据 msg 字段 进行区分 判断具体的通知消息代表的属性
	 */
	private void notifyInfo(String dev, String notifyJson) {
		// An empty device id or body, a missing msg, or an unknown msg leaves all three fields at
		// 0.
		if (TextUtils.isEmpty(dev) || TextUtils.isEmpty(notifyJson)) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(notifyJson);
			if (!obj.has("msg")) {
				return;
			}
			String msg = obj.getString("msg");

			//滤光片状态有改变
			if (msg.equals("notify_ircut")) {
				if (obj.has("ircutval")) {
					ircutval = obj.getInt("ircutval");
				}
			}
			//电量值有变化
			if (msg.equals("notify_voltage")) {
				if (obj.has("batvalue")) {
					batvalue = obj.getInt("batvalue");
				}
			}
			//录像状态有变化
			if (msg.equals("notify_record_status")) {
				if (obj.has("recing")) {
					recing = obj.getInt("recing");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public int getBatvalue() {
		return batvalue;
	}

	/**
	 * Only the value 1 counts as on; any other value, including the default 0, returns false.
	 */
	public boolean isIRcutOpen() {
		return ircutval == 1;
	}

	public boolean isTFRecing() {
		return recing == 1;
	}
}
