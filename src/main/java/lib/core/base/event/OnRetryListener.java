package lib.core.base.event;

import lib.core.common.app.EmptyRetryListener;

/**
 * The retry listener (EmptyRetryListener) under the name some screens use.
 */
public interface OnRetryListener extends EmptyRetryListener {
}
