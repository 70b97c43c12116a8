package com.oblanor.jxlcam;

import android.media.MediaCodec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * The phone's hardware encoders (H.264, AAC) that the app's recorder feeds, for every test and the
 * start (robolectric.properties): Robolectric's MediaCodec copies each input buffer to an output
 * buffer, 512 bytes long unless told, with the input's flags. A picture or a block of sound needs
 * bigger buffers, and an encoder's output says which frames stand alone: here each one does.
 */
@Implements(MediaCodec.class)
public class PhoneEncoders extends ShadowMediaCodec {
    private boolean encoder;

    @Implementation
    @Override
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        this.encoder = encoder;
        if (encoder) {
            addEncoder(name, new CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in)));
        }
        super.__constructor__(name, nameIsType, encoder);
    }

    @Implementation
    @Override
    protected void native_queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        super.native_queueInputBuffer(index, offset, size, presentationTimeUs,
                encoder ? flags | MediaCodec.BUFFER_FLAG_KEY_FRAME : flags);
    }
}
