// The device's audio effects where Robolectric's lack what a phone has: Robolectric's equalizer has
// five bands but no presets, its virtualizer says strength isn't supported, and a level or strength
// read before one is set fails. These shadows give the equalizer the ten presets of Android's own
// effect bundle (choosing one sets the five band levels, in millibels), the virtualizer its
// strength, and flat bands and zero strengths at the start. A test names them in @Config(shadows).
package host;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

public final class AudioEffects {
    private static final String[] PRESETS = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal",
            "Hip Hop", "Jazz", "Pop", "Rock"};
    private static final short[][] LEVELS = {{300, 0, 0, 0, 300}, {500, 300, -200, 400, 400},
            {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0}, {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0},
            {500, 300, 0, 100, 300}, {400, 200, -200, 200, 500}, {-100, 200, 500, 100, -200},
            {500, 300, -100, 300, 500}};
    // Parameter numbers of android.media.audiofx.Equalizer, BassBoost and Virtualizer.
    private static final int BAND_LEVEL = 2, CURRENT_PRESET = 6, NUM_PRESETS = 7, PRESET_NAME = 8;
    private static final int STRENGTH_SUPPORTED = 0, STRENGTH = 1;

    private AudioEffects() {
    }

    private static ByteBuffer order(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder());
    }

    private static Optional<ByteBuffer> shortValue(int value) {
        return Optional.of(order(ByteBuffer.allocate(2)).putShort(0, (short) value));
    }

    /** The equalizer with the device's presets. */
    @Implements(Equalizer.class)
    public static class Presets extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            int what = order(parameter).getInt(0);
            if (what == NUM_PRESETS) {
                return shortValue(PRESETS.length);
            }
            if (what == BAND_LEVEL) {
                return shortValue(0);
            }
            if (what == PRESET_NAME) {
                byte[] name = PRESETS[order(parameter).getInt(4)].getBytes(StandardCharsets.ISO_8859_1);
                // The name ends in a zero byte, where Equalizer stops reading the preset name.
                return Optional.of(ByteBuffer.wrap(java.util.Arrays.copyOf(name, name.length + 1)));
            }
            return super.getDefaultParameter(parameter);
        }

        /** Choosing a preset sets the bands to its levels, as the device's effect does. */
        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            int status = super.native_setParameter(psize, param, vsize, value);
            if (status == 0 && order(ByteBuffer.wrap(param)).getInt(0) == CURRENT_PRESET) {
                short preset = order(ByteBuffer.wrap(value)).getShort(0);
                // Only five bands are rewritten, matching Robolectric's equalizer, whereas a
                // device's effect sets as many bands as it has.
                for (int band = 0; band < 5; band++) {
                    byte[] p = order(ByteBuffer.allocate(8)).putInt(0, BAND_LEVEL).putInt(4, band).array();
                    byte[] v = order(ByteBuffer.allocate(2)).putShort(0, LEVELS[preset][band]).array();
                    super.native_setParameter(8, p, 2, v);
                }
            }
            return status;
        }
    }

    /** The virtualizer, whose strength the device supports. */
    @Implements(Virtualizer.class)
    public static class Strength extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            if (order(parameter).getInt(0) == STRENGTH_SUPPORTED) {
                return Optional.of(order(ByteBuffer.allocate(4)).putInt(0, 1));
            }
            return order(parameter).getInt(0) == STRENGTH ? shortValue(0) : super.getDefaultParameter(parameter);
        }
    }

    /** The bass boost, at strength 0 until one is set. */
    @Implements(BassBoost.class)
    public static class Boost extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            return order(parameter).getInt(0) == STRENGTH ? shortValue(0) : super.getDefaultParameter(parameter);
        }
    }
}
