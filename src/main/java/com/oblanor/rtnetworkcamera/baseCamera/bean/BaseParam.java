/*
 * Abstract base for a camera command. It keeps the command id, the reply's result code and a
 * countdown of timeout checks, and leaves building the request and parsing the reply to
 * subclasses.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

public abstract class BaseParam {

    public static final int RESULT_STATE_FAIL = -1;//命令响应失败
    public static final int RESULT_STATE_SUCCESS = 0;//命令响应成功
    public static final int RESULT_STATE_TIMEOUT = -2;//命令响应超时

    /**
     * Starts at RESULT_STATE_FAIL, so a command counts as failed until a reply sets another code.
     */
    private int result = RESULT_STATE_FAIL;
    private long msgType;
    //剩余的超时计数
    private long timeout = 5;

    /** @param msgType 该命令信息的msgType */
	public BaseParam(long msgType) {
        this.msgType = msgType;
    }

    /** @return 该命令执行的结果是否等于给定值 */
	public boolean checkResult(int result) {
        return this.result == result;
    }

    /** 设置命令执行的返回值 */
	public void setResult(int result) {
        this.result = result;
    }

    /** @return 该命令信息的msgType是否等于给定值 */
	public boolean checkMsgType(long msgType) {
        return this.msgType == msgType;
    }

    /** 设置该命令信息的msgType */
	public void setMsgType(long msgType) {
        this.msgType = msgType;
        //重新设置命令后，初始化命令返回值状态
        this.result = RESULT_STATE_FAIL;
    }

	/** @return 返回该命令是否已经超时(需要注意的是该方法是一个会计数的方法，一个超时的命令不应在一个任务里多次使用此方法) */
    public boolean isTimeout() {
        // Pre-decrements from 5. The first four calls leave 4, 3, 2 and 1 and return false; the
        // fifth call and every later call return true.
        return !(--timeout > 0L);
    }

    @Override
    public String toString() {
        return "BaseParam{" +
                "result=" + result +
                ", msgType=" + msgType +
                ", timeout=" + timeout +
                '}';
    }

	/** 获得该命令信息用于发送CMD的格式 */
	public abstract Object getCgiCmd(int sdkType,String user,String passWord);

	/** 将返回的命令结果解析到该命令信息的参数中 */
	public abstract void unpack(String responseResult);
}
