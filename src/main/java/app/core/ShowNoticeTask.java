/*
 * When run, sends the "show_notice" event through EventBus, and PushMessageConsumer posts it to
 * the main thread.
 */
package app.core;

import lib.core.base.event.rx.bus.EventBus;

public class ShowNoticeTask implements Runnable {

  public ShowNoticeTask(PushMessageConsumer consumer) {
  }

  @Override
  public void run() {
    EventBus.accept("show_notice");
  }
}
