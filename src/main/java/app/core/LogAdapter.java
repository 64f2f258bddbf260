package app.core;

import android.util.Log;

public class LogAdapter implements h.v.a.a.a {

  /**
   * The holder argument is ignored.
   */
  public LogAdapter(DisposableHolder holder) {
  }

  @Override
  public void log(String _log) {
    // log goes out at warn level, and a() goes out at debug level with the throwable.
    Log.w("r0", _log);
  }

  @Override
  public void a(String msg, Throwable t) {
    Log.d("r0", msg, t);
  }
}
