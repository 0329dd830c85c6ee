/*
 * Loads the system build.prop from the root directory into Properties on each load() call and
 * answers lookups with a default. load throws IOException when the file cannot be read, and
 * getProperty returns def for a missing key.
 */
package com.alrozo.musicplayer.mp3player.freemusic.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class BuildPropReader {
    private final Properties props;

    private BuildPropReader() throws IOException {
        File buildProp = new File(Environment.getRootDirectory(), "build.prop");
        InputStream fis = new FileInputStream(buildProp);
        props = new Properties();
        props.load(fis);
        fis.close();
    }


    public static BuildPropReader load() throws IOException {
        return new BuildPropReader();
    }

    public String getProperty(String key, String def) {
        return props.getProperty(key, def);
    }


}
