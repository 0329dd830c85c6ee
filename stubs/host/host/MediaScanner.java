// Stands in for the device's media scanner: reads real audio files (tags and length, with
// jaudiotagger) into the media provider stand-in, and tells Robolectric's MediaPlayer, the host's
// player, each scanned file's length.
package host;

import android.content.ContentValues;
import android.provider.MediaStore;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MediaScanner {
    /** jaudiotagger's log, held here so that its level holds: it tells of each chunk it reads, and of buffers it can't free on this Java. */
    private static final Logger TAGS_LOG = Logger.getLogger("org.jaudiotagger");
    private final MediaProvider provider;
    /** What the player knows of each scanned file, by the data source that the file's path gives. */
    private final Map<DataSource, ShadowMediaPlayer.MediaInfo> media = new HashMap<>();

    private MediaScanner(MediaProvider provider) {
        this.provider = provider;
    }

    /**
     * Registers the media provider stand-in for the authority "media" and the player's media info
     * in this Robolectric run; call it once in each test (Robolectric resets both between tests).
     */
    public static MediaScanner install() {
        TAGS_LOG.setLevel(Level.OFF);
        MediaScanner scanner = new MediaScanner(Robolectric.setupContentProvider(MediaProvider.class, "media"));
        ShadowMediaPlayer.setMediaInfoProvider(scanner.media::get);
        return scanner;
    }

    /**
     * Scans a file, or every file under a folder, into the media provider, as the device does with
     * its storage; files that aren't audio are passed over. Returns the number of audio files.
     */
    public int scan(File file) throws Exception {
        // Every folder under the given one is walked here, while the device's media scanner passes
        // over a folder that holds a .nomedia file.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            Arrays.sort(files);
            int count = 0;
            for (File child : files) count += scan(child);
            return count;
        }
        AudioFile audio;
        try {
            audio = AudioFileIO.read(file);
        } catch (Exception notAudio) {
            return 0;
        }
        Tag tag = audio.getTag();
        String name = file.getName();
        String title = field(tag, FieldKey.TITLE, name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        String folders = file.getAbsoluteFile().getParent().toLowerCase(Locale.ROOT) + "/";
        boolean ringtone = folders.contains("/ringtones/");
        boolean notification = folders.contains("/notifications/");
        boolean alarm = folders.contains("/alarms/");
        boolean podcast = folders.contains("/podcasts/");
        int duration = (int) Math.round(audio.getAudioHeader().getPreciseTrackLength() * 1000);

        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", title);
        row.put("title_key", MediaStore.Audio.keyFor(title));
        row.put("duration", duration);
        // Only the track's own number goes in here, while the device's scanner also adds the disc
        // number times 1000 where the file's tag has one.
        row.put("track", number(field(tag, FieldKey.TRACK, "0")));
        // The file's time stands for the time it came onto the device.
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("is_music", folders.contains("/music/") || !(ringtone || notification || alarm || podcast) ? 1 : 0);
        row.put("is_ringtone", ringtone ? 1 : 0);
        row.put("is_notification", notification ? 1 : 0);
        row.put("is_alarm", alarm ? 1 : 0);
        row.put("is_podcast", podcast ? 1 : 0);
        Artwork art = tag == null ? null : tag.getFirstArtwork();
        provider.putAudio(row, field(tag, FieldKey.ARTIST, MediaStore.UNKNOWN_STRING),
                field(tag, FieldKey.ALBUM, file.getAbsoluteFile().getParentFile().getName()),
                art == null ? null : art.getBinaryData());
        media.put(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(duration, 0));
        return 1;
    }

    /** A tag's field, or the given value where the file has no such field. */
    private static String field(Tag tag, FieldKey key, String otherwise) {
        String value = "";
        try {
            if (tag != null) value = tag.getFirst(key).trim();
        } catch (RuntimeException noSuchField) {
            // This kind of tag has no such field.
        }
        return value.isEmpty() ? otherwise : value;
    }

    /** The leading number of a track field such as "3" or "3/12". */
    private static int number(String track) {
        String digits = track.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
