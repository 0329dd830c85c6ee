// Songs of the host's own for the start example and the tests: writes short PCM WAV files (a tone,
// 8 kHz, 16-bit mono) with their title, artist and album in the file's tags, as a device holds music.
package host;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class WavFiles {
    private static final int RATE = 8000;

    private WavFiles() {
    }

    /**
     * Writes a WAV file of the given length in seconds, a tone of the given pitch in Hz; title,
     * artist and album go into its tags where they aren't null. Returns the file.
     */
    public static File write(File file, int seconds, int pitch, String title, String artist, String album) throws Exception {
        file.getParentFile().mkdirs();
        int bytes = seconds * RATE * 2;
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            for (int i = 0; i < bytes / 2; i++) {
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * pitch * i / RATE))));
            }
        }
        if (title != null || artist != null || album != null) {
            AudioFile audio = AudioFileIO.read(file);
            Tag tag = audio.getTagOrCreateAndSetDefault();
            if (title != null) tag.setField(FieldKey.TITLE, title);
            if (artist != null) tag.setField(FieldKey.ARTIST, artist);
            if (album != null) tag.setField(FieldKey.ALBUM, album);
            audio.commit();
        }
        return file;
    }
}
