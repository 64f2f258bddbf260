package app.core;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class LogAdapter implements LoggerInterface {

  /**
   * The holder argument is ignored.
   */
  public LogAdapter(DisposableHolder holder) {
  }

  @Override
  public void log(String _log) {
    // log goes out at warn level, and the two-argument log goes out at debug level with the throwable.
    Log.w("r0", _log);
  }

  @Override
  public void log(String msg, Throwable t) {
    Log.d("r0", msg, t);
  }
}
