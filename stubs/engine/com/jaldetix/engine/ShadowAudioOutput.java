// Audio device stand-in: Robolectric's AudioTrack takes byte buffers but has no device behind
// 16-bit writes; here each short[] write is taken whole, as a playing device's buffer does.
package com.jaldetix.engine;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowAudioOutput extends ShadowAudioTrack {

    @Implementation
    protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format,
                                     boolean isBlocking) {
        return sizeInShorts;
    }
}
