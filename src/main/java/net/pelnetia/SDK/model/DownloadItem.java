package net.pelnetia.SDK.model;

import java.io.File;

/**
 * One file to download: the URL it comes from and the file it is written to.
 * Two items are the same download when both the URL and the file match.
 */
public class DownloadItem {
    public String url;
    private File file;

    public DownloadItem(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isSameAs(DownloadItem other) {
        return other != null && url.equals(other.url) && file.equals(other.file);
    }
}
