package net.pelnetia.SDK.network;

import net.pelnetia.SDK.model.DownloadItem;

/**
 * Implemented by the host app: told on the main thread whether an enqueued item was downloaded.
 */
public interface DownloadListener {
    void onDownloadFinished(boolean success, DownloadItem item);
}
