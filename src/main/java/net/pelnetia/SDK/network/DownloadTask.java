package net.pelnetia.SDK.network;

import net.pelnetia.SDK.model.DownloadItem;

/**
 * A queued download and the listener to tell when it ends.
 */
class DownloadTask {
    final DownloadItem item;
    final DownloadListener callback;

    DownloadTask(DownloadItem item, DownloadListener callback) {
        this.item = item;
        this.callback = callback;
    }
}
