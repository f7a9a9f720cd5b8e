// Stand-in for the download library's runtime settings: INSTANCE.debug is its debug-log flag.
package com.download.library;

public class DownloadRuntime {
    public static final DownloadRuntime INSTANCE = new DownloadRuntime();

    public boolean debug = false;
}
