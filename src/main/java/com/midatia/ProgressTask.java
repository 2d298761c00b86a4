package com.midatia;

import java.util.TimerTask;

class ProgressTask extends TimerTask {

  final DxettzNativeActivity activity;
  int ticks = 0;
  boolean finishing = false;
  int duration = 3;//进度条默认增长所需要的时间
  int progress = 0;//进度条进度
  int step = 0;//进度条加载完成的进度每次增加的

  ProgressTask(DxettzNativeActivity activity) {
    this.activity = activity;
  }

  /** 快速走完进度条 */
  void startFinishing() {
    finishing = true;
    if (progress < 98) {
      step = (100 - progress) / 5;
      if (step == 0) step = 1;
    }
  }

  /** 重新开始计时 */
  void restart(int newDuration) {
    ticks = 0;
    duration = newDuration;
    finishing = false;
    progress = 0;
  }

  @Override
  public void run() {
    if (!finishing) {
      ++ticks;
      if (ticks == 600) {
        startFinishing();
      } else {
        // 计算当前的进度
        if (progress < 98 && ticks < duration * 20 - 1) {

          float coef = 1f / (duration * 2 * duration * 2);
          float slope = 10f / duration;
          progress = (int) (coef * (-ticks * ticks) + slope * ticks);
          activity.progressHandler.obtainMessage(0, progress).sendToTarget();
        }
      }
    } else {
      progress += step;
      if (progress >= 98) {
        progress = 100;
        activity.progressHandler.obtainMessage(1).sendToTarget();
        this.cancel();
      }
      activity.progressHandler.obtainMessage(0, progress).sendToTarget();
    }
  }
}
