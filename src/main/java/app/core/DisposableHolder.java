/*
 * Process-wide slot holding one RxJava Disposable, reached through INSTANCE.
 */
package app.core;

import io.reactivex.disposables.Disposable;

public class DisposableHolder {
  public static final DisposableHolder INSTANCE = new DisposableHolder();
  public Disposable disposable;
}
