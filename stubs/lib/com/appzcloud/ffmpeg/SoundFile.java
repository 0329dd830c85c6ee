// Stand-in for the audio editor library's sound file (com.appzcloud.ffmpeg), which can't be had:
// reads a PCM WAV or an MP3 into frames with one gain each (an MP3 frame's gain is the global gain
// of its side info, so nothing is decoded) and writes the frames between two markers to a new file
// of the same type.
package com.appzcloud.ffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SoundFile {

    /**
     * Told the share of the file read so far; returning false stops the read.
     */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }

    /** Samples of one WAV frame: one gain, and one waveform pixel at zoom 1. */
    private static final int WAV_SAMPLES_PER_FRAME = 1024;
    /** Layer III bit rates in kbps by index, MPEG-1 and then MPEG-2/2.5. */
    private static final int[][] MP3_BITRATES = {
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
    /** Sample rates by the header's version bits (0 MPEG-2.5, 2 MPEG-2, 3 MPEG-1). */
    private static final int[][] MP3_SAMPLE_RATES = {
            {11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}};

    private final File file;
    private String filetype;
    private int sampleRate;
    private int samplesPerFrame;
    private int avgBitrateKbps;
    private int numFrames;
    private long[] frameOffsets;
    private int[] frameLengths;
    private int[] frameGains;
    /** The WAV format fields, written again into a saved WAV. */
    private int channels;
    private int blockAlign;
    private int bitsPerSample;

    private SoundFile(File file) {
        this.file = file;
    }

    /**
     * Reads the file at path; gives null when the listener stops the read. A file that is neither
     * a PCM WAV (8 or 16 bits) nor holds MPEG Layer III frames throws.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        SoundFile soundFile = new SoundFile(new File(path));
        byte[] data = readAll(soundFile.file);
        boolean complete;
        if (data.length >= 12 && tag(data, 0).equals("RIFF") && tag(data, 8).equals("WAVE")) {
            complete = soundFile.readWav(data, listener);
        } else {
            complete = soundFile.readMp3(data, listener);
        }
        return complete ? soundFile : null;
    }

    public String getFiletype() {
        return filetype;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int getAvgBitrateKbps() {
        return avgBitrateKbps;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    /**
     * Writes numFrames frames from startFrame (cut to the frames there are) to outFile: a WAV
     * with this file's format, or the MP3 frames one after another.
     */
    public void writeFile(File outFile, int startFrame, int numFrames) throws IOException {
        int first = Math.max(0, Math.min(startFrame, this.numFrames));
        int end = Math.max(first, Math.min(startFrame + numFrames, this.numFrames));
        long dataLength = 0;
        for (int i = first; i < end; i++) {
            dataLength += frameLengths[i];
        }
        RandomAccessFile in = new RandomAccessFile(file, "r");
        OutputStream out = new FileOutputStream(outFile);
        try {
            if (filetype.equals("WAV")) {
                byte[] header = new byte[44];
                putTag(header, 0, "RIFF");
                putInt(header, 4, (int) (36 + dataLength), 4);
                putTag(header, 8, "WAVE");
                putTag(header, 12, "fmt ");
                putInt(header, 16, 16, 4);
                putInt(header, 20, 1, 2);
                putInt(header, 22, channels, 2);
                putInt(header, 24, sampleRate, 4);
                putInt(header, 28, sampleRate * blockAlign, 4);
                putInt(header, 32, blockAlign, 2);
                putInt(header, 34, bitsPerSample, 2);
                putTag(header, 36, "data");
                putInt(header, 40, (int) dataLength, 4);
                out.write(header);
            }
            byte[] buffer = new byte[4096];
            for (int i = first; i < end; i++) {
                if (buffer.length < frameLengths[i]) {
                    buffer = new byte[frameLengths[i]];
                }
                in.seek(frameOffsets[i]);
                in.readFully(buffer, 0, frameLengths[i]);
                out.write(buffer, 0, frameLengths[i]);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /** Walks the RIFF chunks to "fmt " and "data"; a frame's gain is its RMS scaled to 0..255. */
    private boolean readWav(byte[] data, ProgressListener listener) throws IOException {
        int format = 0;
        int dataStart = -1;
        int dataLength = 0;
        int pos = 12;
        while (pos + 8 <= data.length && dataStart < 0) {
            String id = tag(data, pos);
            int size = getInt(data, pos + 4, 4);
            if (id.equals("fmt ")) {
                format = getInt(data, pos + 8, 2);
                channels = getInt(data, pos + 10, 2);
                sampleRate = getInt(data, pos + 12, 4);
                blockAlign = getInt(data, pos + 20, 2);
                bitsPerSample = getInt(data, pos + 22, 2);
            } else if (id.equals("data")) {
                dataStart = pos + 8;
                dataLength = Math.min(size, data.length - dataStart);
            }
            pos += 8 + size + (size & 1);
        }
        if (format != 1 || dataStart < 0 || (bitsPerSample != 8 && bitsPerSample != 16)) {
            throw new IOException("Not a PCM WAV file of 8 or 16 bits: " + file);
        }
        filetype = "WAV";
        samplesPerFrame = WAV_SAMPLES_PER_FRAME;
        avgBitrateKbps = sampleRate * blockAlign * 8 / 1000;
        int frameBytes = samplesPerFrame * blockAlign;
        numFrames = (dataLength / blockAlign + samplesPerFrame - 1) / samplesPerFrame;
        frameOffsets = new long[numFrames];
        frameLengths = new int[numFrames];
        frameGains = new int[numFrames];
        int bytesPerSample = bitsPerSample / 8;
        for (int frame = 0; frame < numFrames; frame++) {
            int start = dataStart + frame * frameBytes;
            int length = Math.min(frameBytes, dataStart + dataLength - start);
            length -= length % blockAlign;
            double sum = 0;
            for (int i = start; i + bytesPerSample <= start + length; i += bytesPerSample) {
                int sample = bytesPerSample == 1 ? ((data[i] & 0xff) - 128) << 8
                        : (short) ((data[i] & 0xff) | (data[i + 1] << 8));
                sum += (double) sample * sample;
            }
            double rms = Math.sqrt(sum / Math.max(1, length / bytesPerSample));
            frameOffsets[frame] = start;
            frameLengths[frame] = length;
            frameGains[frame] = Math.min(255, (int) (rms / 128));
            if (listener != null && frame % 100 == 0
                    && !listener.reportProgress((double) frame / numFrames)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Skips an ID3v2 tag, then reads Layer III frames one after another, stepping a byte at a
     * time over anything that is not a frame header. The file's sample rate and frame size are
     * those of its first frame.
     */
    private boolean readMp3(byte[] data, ProgressListener listener) throws IOException {
        int pos = 0;
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7
                    | (data[9] & 0x7f)) + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        long[] offsets = new long[256];
        int[] lengths = new int[256];
        int[] gains = new int[256];
        long frameBytes = 0;
        int count = 0;
        int reported = 0;
        while (pos + 4 <= data.length) {
            int h1 = data[pos + 1] & 0xff;
            int h2 = data[pos + 2] & 0xff;
            int version = (h1 >> 3) & 3;
            int bitrateIndex = h2 >> 4;
            int rateIndex = (h2 >> 2) & 3;
            if ((data[pos] & 0xff) != 0xff || (h1 & 0xe0) != 0xe0 || version == 1
                    || ((h1 >> 1) & 3) != 1 || bitrateIndex == 0 || bitrateIndex == 15
                    || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int rate = MP3_SAMPLE_RATES[version][rateIndex];
            int bitrate = MP3_BITRATES[mpeg1 ? 0 : 1][bitrateIndex] * 1000;
            int length = (mpeg1 ? 144 : 72) * bitrate / rate + ((h2 >> 1) & 1);
            if (pos + length > data.length) {
                break;
            }
            if (count == 0) {
                sampleRate = rate;
                samplesPerFrame = mpeg1 ? 1152 : 576;
            }
            if (count == offsets.length) {
                offsets = Arrays.copyOf(offsets, count * 2);
                lengths = Arrays.copyOf(lengths, count * 2);
                gains = Arrays.copyOf(gains, count * 2);
            }
            offsets[count] = pos;
            lengths[count] = length;
            gains[count] = globalGain(data, pos, mpeg1);
            frameBytes += length;
            count++;
            pos += length;
            if (listener != null && pos * 100L / data.length > reported) {
                reported = (int) (pos * 100L / data.length);
                if (!listener.reportProgress(pos / (double) data.length)) {
                    return false;
                }
            }
        }
        if (count == 0) {
            throw new IOException("No MP3 frames in " + file);
        }
        filetype = "MP3";
        numFrames = count;
        frameOffsets = offsets;
        frameLengths = lengths;
        frameGains = gains;
        avgBitrateKbps = (int) (frameBytes * 8 * sampleRate / ((long) count * samplesPerFrame * 1000));
        return true;
    }

    /**
     * The largest global_gain (8 bits) of the frame's granules and channels, read from the side
     * info after the header (and its CRC). Each granule and channel takes 59 bits of side info in
     * MPEG-1 and 63 in MPEG-2, with global_gain 21 bits in.
     */
    private static int globalGain(byte[] data, int pos, boolean mpeg1) {
        int channels = ((data[pos + 3] & 0xff) >> 6) == 3 ? 1 : 2;
        int sideInfo = pos + ((data[pos + 1] & 1) == 0 ? 6 : 4);
        int bit = mpeg1 ? 9 + (channels == 1 ? 5 : 3) + 4 * channels : 8 + channels;
        int granules = mpeg1 ? 2 : 1;
        int blockBits = mpeg1 ? 59 : 63;
        int gain = 0;
        for (int block = 0; block < granules * channels; block++) {
            int at = bit + block * blockBits + 21;
            int value = 0;
            for (int i = 0; i < 8; i++, at++) {
                value = value << 1 | (data[sideInfo + at / 8] >> (7 - at % 8)) & 1;
            }
            gain = Math.max(gain, value);
        }
        return gain;
    }

    private static byte[] readAll(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        return data;
    }

    private static String tag(byte[] data, int pos) {
        return new String(data, pos, 4, StandardCharsets.US_ASCII);
    }

    private static void putTag(byte[] data, int pos, String tag) {
        for (int i = 0; i < 4; i++) {
            data[pos + i] = (byte) tag.charAt(i);
        }
    }

    /** Little-endian, as RIFF stores its numbers. */
    private static int getInt(byte[] data, int pos, int bytes) {
        int value = 0;
        for (int i = bytes - 1; i >= 0; i--) {
            value = value << 8 | (data[pos + i] & 0xff);
        }
        return value;
    }

    private static void putInt(byte[] data, int pos, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            data[pos + i] = (byte) (value >> (8 * i));
        }
    }
}
