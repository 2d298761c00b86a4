package com.midatia;

import java.util.List;

public interface SearchCallback {
  void onMessage(String message);
  void onItems(List items);
}
