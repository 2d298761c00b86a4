package com.midatia;

/** Keys of a DownloadRequest's values and the name of the SDK's config cookie. */
class ParamKeys {
  static final String finishTimeKey = "finish_time";
  static final String stateKey = "state";
  static final String queryKey = "qid";
}
