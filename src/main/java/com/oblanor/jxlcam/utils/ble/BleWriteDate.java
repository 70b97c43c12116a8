/*
 * Holds one outgoing message and its listener: the data is framed behind a 20-byte header, handed
 * out in 20-byte pieces, and a flag records whether a reply arrived.
 */
package com.oblanor.jxlcam.utils.ble;

import java.nio.ByteBuffer;

public class BleWriteDate {

    private ByteBuffer buffer=null;

    private OnBleWriteListener listener=null;

    public BleWriteDate(byte[] data,OnBleWriteListener listener)
    {
        // Empty data gets no header or buffer, so getMsg returns null at once.
        byte[] msgSize = getMsgSize(data.length);

        if (msgSize!=null)
        {
            buffer=ByteBuffer.allocate(msgSize.length+data.length);
            buffer.put(msgSize);
            buffer.put(data);
            buffer.flip();
        }

        this.listener=listener;
    }

    private boolean isWriteSuccess=false;


    public boolean isWriteSuccess() {
        return isWriteSuccess;
    }

    public void setWriteSuccess(boolean writeSuccess) {
        isWriteSuccess = writeSuccess;
    }
    public OnBleWriteListener getListener() {
        return listener;
    }

    public byte[] getMsg() {
        if (buffer==null||buffer.remaining()<=0)
        {
            return null;
        }

        int size=Math.min(buffer.remaining(),20);
        // Always 20 bytes; a short last piece is padded with zeros.
        byte[] result=new byte[20];
        buffer.get(result,0,size);

        return result;
    }

    public void clear()
    {
        if (buffer!=null)
        {
            buffer.clear();
        }
    }

    private byte[] getMsgSize(int length)
    {
        if (length<=0)
        {
            return null;
        }
        byte[] result=new byte[20];
        result[0]=(byte) 0x99;
        // Length goes big-endian into bytes 1 to 4, so 300 gives 00 00 01 2C; header bytes 5 to 19
        // stay zero.
        result[1]=(byte) (((length & 0xff000000) >> 24) & 0xff);
        result[2]=(byte) (((length & 0x00ff0000) >> 16) & 0xff);
        result[3]=(byte) (((length & 0x0000ff00) >> 8) & 0xff);
        result[4]=(byte) (((length & 0x000000ff) >> 0) & 0xff);

        return result;
    }
}
