package com.midatia;

import java.util.List;

public interface ListCallback {
  void onEntries(List list);
  void onError(String message);
}
