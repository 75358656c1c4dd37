/*
 * Drives the engine's static xhActivity methods against Robolectric shadows once AppTest has
 * launched the game. Each test sets shadow or host state, calls the static method and checks the
 * answer. The areas covered are device and platform strings, network kind, clipboard, an HTTP post
 * to a local server, emoji detection, text input and title, audio setup and teardown, and the MAC
 * read from the wlan address file.
 */
package com.jaldetix.xh;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EngineTest extends AppTest {

    /**
     * Swaps the os.arch property for one call and restores it in finally, so a failed call cannot
     * leave the JVM reporting a fake architecture.
     */
    private static int cpuTypeFor(String arch) {
        String real = System.getProperty("os.arch");
        System.setProperty("os.arch", arch);
        try {
            return xhActivity.getCPUType();
        } finally {
            System.setProperty("os.arch", real);
        }
    }

    @Test
    public void queriesAnswerFromTheDevice() {
        assertEquals(Build.BRAND + " " + Build.MODEL, xhActivity.getDeviceName());
        assertEquals("android " + Build.VERSION.RELEASE, xhActivity.getDeviceVersion());
        assertEquals(Build.MODEL, xhActivity.getModelName());
        assertEquals("android", xhActivity.getOsName());
        assertEquals(UserInfo.mac, xhActivity.getMac());
        assertEquals(UserInfo.freeMem, xhActivity.getFreeMemMega());
        // These ids and codes are fixed strings that do not depend on the device.
        assertEquals(List.of("2", "2", "lj", "nil_channel_code", "nil_channel_code"), List.of(xhActivity.getPlatformId(),
                xhActivity.getChannelId(), xhActivity.getSDKSource(), xhActivity.getChannelCode(), xhActivity.getProductCode()));
        // Before any login, these return placeholder values rather than null.
        assertEquals(List.of("-1", "-1", "0", "-1", ""), List.of(xhActivity.getAccountName(), xhActivity.getGotyeUrl(),
                xhActivity.getDuration(), xhActivity.getUserId_2(), xhActivity.getToken()));
        TelephonyManager tm = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperatorName("Operator");
        assertEquals("Operator", xhActivity.getNetworkOperator());
        // armv7l and aarch64 both map to 1, x86_64 maps to 2, and any other name, such as mips,
        // maps to 0.
        assertEquals(List.of(1, 2, 1, 0), List.of(cpuTypeFor("armv7l"), cpuTypeFor("x86_64"), cpuTypeFor("aarch64"), cpuTypeFor("mips")));
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 100, 90, 90);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 40);
        // Free space comes from the data directory's available blocks: 40 times the shadow's block
        // size. It is not the 50 free blocks, and not the root directory's figures.
        assertEquals(40L * ShadowStatFs.BLOCK_SIZE, xhActivity.getInternalStorageFreeSpace());
    }

    @Test
    public void networkKindFromConnectivityAndTelephony() {
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(1, xhActivity.isWifiConnection());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(0, xhActivity.isWifiConnection());
        shadowOf(cm).setActiveNetworkInfo(null);
        // No active network counts as not Wi-Fi, the same answer as a mobile connection.
        assertEquals(0, xhActivity.isWifiConnection());

        TelephonyManager tm = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        String[] kinds = new String[4];
        int[] types = {TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_UNKNOWN};
        for (int i = 0; i < types.length; i++) {
            shadowOf(tm).setNetworkType(types[i]);
            kinds[i] = xhActivity.getNetworkType();
        }
        // GPRS, UMTS and LTE map to 2G, 3G and 4G, while an unknown mobile type is reported as
        // Wifi.
        assertEquals(List.of("2G", "3G", "4G", "Wifi"), List.of(kinds));
    }

    @Test
    public void clipboardKeepsTheText() {
        xhActivity.setClipboardText("copied 123");
        assertEquals("copied 123", xhActivity.getClipboardText());
    }

    @Test
    public void httpPostAnswersByTheServersReply() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back into base.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The body "good" gets success true. Any other body gets success false with msg "bad "
            // plus the body, and that msg is what httpPostRequest returns.
            String reply = body.equals("good") ? "{\"success\":true}" : "{\"success\":false,\"msg\":\"bad " + body + "\"}";
            // The path /down answers status 500 with the same kind of body, and the method then
            // returns "failed".
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/down") ? 500 : 200, reply.length());
            exchange.getResponseBody().write(reply.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("true", xhActivity.httpPostRequest(base + "/post", "good"));
            assertEquals("bad wrong", xhActivity.httpPostRequest(base + "/post", "wrong"));
            assertEquals("failed", xhActivity.httpPostRequest(base + "/down", "good"));
        } finally {
            server.stop(0);
        }
        // After the server stops, the connection is refused and the result is "failed" as well.
        assertEquals("failed", xhActivity.httpPostRequest(base + "/post", "good"));
    }

    @Test
    public void emojiNeedsASurrogatePair() {
        // The smiley is written as a high and low surrogate pair. CJK characters are single chars,
        // so the second string gives 0.
        assertEquals(1, xhActivity.isEmojiCharacter("hi \uD83D\uDE00"));
        assertEquals(0, xhActivity.isEmojiCharacter("plain text, 中文"));
    }

    @Test
    public void textInputAndTitle() {
        // Clears the static edit, so showTextInput has to build a fresh DummyEdit.
        xhActivity.mTextEdit = null;
        xhActivity.showTextInput(10, 20, 100, 30);
        idle();
        DummyEdit edit = (DummyEdit) xhActivity.mTextEdit;
        AbsoluteLayout.LayoutParams frame = (AbsoluteLayout.LayoutParams) edit.getLayoutParams();
        // x, y and width pass through unchanged, while the requested height of 30 is laid out as
        // 45.
        assertEquals(List.of(10, 20, 100, 45), List.of(frame.x, frame.y, frame.width, frame.height));
        assertTrue(edit.isFocused());
        InputMethodManager imm = (InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // A Back release seen before the input method goes to DummyEdit.onKeyPreIme, which reports
        // the lost focus to the engine.
        edit.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("onNativeKeyboardFocusLost"), received);
        xhActivity.showTextInput(10, 20, 100, 30);
        idle();
        // The hide command reaches the view through the main looper, so idle runs before the view
        // and keyboard checks.
        xhActivity.sendMessage(xhActivity.COMMAND_TEXTEDIT_HIDE, 0);
        idle();
        assertEquals(View.GONE, edit.getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());

        xhActivity.setActivityTitle("Chapter 2");
        idle();
        assertEquals("Chapter 2", game.getTitle().toString());
    }

    @Test
    public void audioPlaysAndStops() {
        // The latest dialog before audioInit is expected to be showing; after audioInit it must be
        // dismissed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(0, xhActivity.audioInit(44100, true, true, 1024));
        assertFalse(loading.isShowing());
        AudioTrack track = xhActivity.mAudioTrack;
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        // Writes one buffer of each sample width while the track is playing.
        xhActivity.audioWriteShortBuffer(new short[4096]);
        xhActivity.audioWriteByteBuffer(new byte[4096]);
        xhActivity.audioQuit();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
        // audioQuit stops the track and also clears the static reference.
        assertNull(xhActivity.mAudioTrack);
    }

    @Test
    public void userInfoMacIsTheFirstLineOfTheWlanAddress() throws Exception {
        File address = new File("/sys/class/net/wlan0/address");
        // Reads the host's file if it exists and otherwise expects null, so the test holds on
        // machines with and without a wlan0 interface.
        String expected = address.exists() ? Files.readAllLines(address.toPath()).get(0).trim() : null;
        assertEquals(expected, new UserInfo().getMac());
    }
}
