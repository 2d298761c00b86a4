package com.midatia;

import android.os.Environment;

/** The SDK's folder on external storage; files are downloaded into its "download" folder. */
class StorageUtil {
  static String getRootPath() {
    return Environment.getExternalStorageDirectory().getPath() + "/midatia";
  }
}
