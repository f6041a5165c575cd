/*
 * Robolectric tests for several media helpers, each called through static methods. The codec tests
 * register fake AVC decoders with ShadowMediaCodecList before asking for a performance level. The
 * icon tests pass a real Icon and then, with the SDK level forced to 27, objects that only have
 * getters of the same names. The remaining tests pin hash mixing, the owner thread of a runnable
 * that is also a synchronizer, and that each UnsupportedSlots class both rejects writes and
 * registers numbered entries in Registry.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.drawable.Icon;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import core.Registry;
import encoding.ValueSink;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppMediaTest {
    /**
     * Registers one non-encoder AVC decoder at 1920x1080 with flexible YUV output. A non-null
     * point adds a performance-point-<point>-range key fixed at 30-30, and secure toggles secure
     * playback.
     */
    private static void addDecoder(String name, String point, boolean secure) {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        if (point != null) {
            format.setString("performance-point-" + point + "-range", "30-30");
        }
        format.setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback, secure);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
    }

    @Test
    public void performanceLevelIsDecidedByFirstDecoderWithPoints() {
        // Only the first decoder lacks points. The 1280x720 decoder is not secure and the
        // 1920x1080 decoder is, and the expected levels are 1 without the secure requirement and 2
        // with it.
        addDecoder("none", null, false);
        addDecoder("hd", "1280x720", false);
        addDecoder("fullhd", "1920x1080", true);
        assertEquals(1, CodecPerformance.getPerformanceLevel(false));
        assertEquals(2, CodecPerformance.getPerformanceLevel(true));
    }

    @Test
    public void performanceLevelIsZeroWithoutPoints() {
        // A decoder list with no performance points must give level 0.
        addDecoder("none", null, false);
        assertEquals(0, CodecPerformance.getPerformanceLevel(false));
    }

    @Test
    public void iconResourcesReadIconsFromApi28() {
        // Runs at Robolectric's default SDK level, so real Icon objects are passed in.
        Icon res = Icon.createWithResource("app.media", 42);
        assertEquals(42, IconResources.getResId(res));
        assertEquals("app.media", IconResources.getResPackage(res));
        assertEquals(Icon.TYPE_RESOURCE, IconResources.getType(res));
        Icon uri = Icon.createWithContentUri("content://icons/1");
        assertEquals(Icon.TYPE_URI, IconResources.getType(uri));
        assertEquals(Uri.parse("content://icons/1"), IconResources.getUri(uri));
    }

    /**
     * Not an Icon: it only has getters with matching names, so 7, old, 2 and Uri.EMPTY can come
     * back only through name-based reflection.
     */
    public static final class OldIcon {
        public int getResId() { return 7; }
        public String getResPackage() { return "old"; }
        public int getType() { return 2; }
        public Uri getUri() { return Uri.EMPTY; }
    }

    @Test
    public void iconResourcesUseReflectionBelowApi28() {
        // The real level is saved and restored in finally, so later tests are not left at 27.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            OldIcon icon = new OldIcon();
            assertEquals(7, IconResources.getResId(icon));
            assertEquals("old", IconResources.getResPackage(icon));
            assertEquals(2, IconResources.getType(icon));
            assertSame(Uri.EMPTY, IconResources.getUri(icon));
            // A plain Object has none of the getters, so the calls fall back to 0, null, -1 and
            // null. The test expects four IconCompat log entries in total after all eight calls.
            Object plain = new Object();
            assertEquals(0, IconResources.getResId(plain));
            assertNull(IconResources.getResPackage(plain));
            assertEquals(-1, IconResources.getType(plain));
            assertNull(IconResources.getUri(plain));
            assertEquals(4, ShadowLog.getLogsForTag("IconCompat").size());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void smearHashMixesHashCode() {
        // Null and 0 both map to 0. Equal strings that are distinct objects map alike, so the
        // result follows hashCode rather than identity, and 1 is pinned to a fixed value.
        assertEquals(0, HashMixer.smearHash(null));
        assertEquals(0, HashMixer.smearHash(0));
        assertEquals(HashMixer.smearHash("a"), HashMixer.smearHash(new String("a")));
        assertEquals(-1017931171, HashMixer.smearHash(1));
    }

    @Test
    public void exclusiveOwnerRunnableSetsOwnerAndNamesTask() throws Exception {
        // The task's run calls fail(), so runnable.run() below must return without that failure
        // reaching the test. toString must come from the task.
        ExclusiveOwnerRunnable runnable = new ExclusiveOwnerRunnable(new Task() {
            @Override public void run() { fail(); }
            @Override public String toString() { return "task"; }
        });
        // getExclusiveOwnerThread is protected on AbstractOwnableSynchronizer, so it is read
        // reflectively to see what setOwner stored: first the current thread, then null.
        Method owner = java.util.concurrent.locks.AbstractOwnableSynchronizer.class.getDeclaredMethod("getExclusiveOwnerThread");
        owner.setAccessible(true);
        ExclusiveOwnerRunnable.setOwner(runnable, Thread.currentThread());
        assertSame(Thread.currentThread(), owner.invoke(runnable));
        ExclusiveOwnerRunnable.setOwner(runnable, null);
        assertNull(owner.invoke(runnable));
        runnable.run();
        assertEquals("task", runnable.toString());
    }

    @Test
    public void unsupportedSlotsThrowAndRegisterTheirEntries() throws Exception {
        // Each name suffix pairs with the number of entries its class must register.
        String[] names = {"2A", "2B", "2C", "3", "3B", "3C", "7", "9"};
        int[] counts = {2, 2, 2, 3, 3, 3, 7, 9};
        for (int i = 0; i < names.length; i++) {
            // computeIfAbsent makes sure the list exists. Its size is taken before Class.forName,
            // so entries added while the class loads or during write are both counted.
            List<Object> entries = Registry.ENTRIES.computeIfAbsent(SlotType.class, k -> new java.util.ArrayList<>());
            int before = entries.size();
            Class<?> type = Class.forName("app.media.UnsupportedSlots" + names[i]);
            ValueSink sink = (ValueSink) type.getField("INSTANCE").get(null);
            try {
                // The value is passed so that the exception message can be checked for it.
                sink.write("v" + i, null);
                fail();
            } catch (UnsupportedOperationException e) {
                assertTrue(e.getMessage().contains("v" + i));
            }
            assertEquals(before + counts[i], entries.size());
            // Entries are numbered from 1 in registration order. For example, 3B with 3 entries
            // gives indices 1, 2 and 3 at positions before to before+2, all with
            // SlotFlags.DEFAULT.
            for (int n = 1; n <= counts[i]; n++) {
                RegistrationEntry entry = (RegistrationEntry) entries.get(before + n - 1);
                assertEquals(n, entry.index);
                assertSame(SlotFlags.DEFAULT, entry.flags);
            }
        }
    }
}
