/*
 * A single RxBus lives in Holder and owns a Relay that is both the posting end and an Observable.
 * Subscriptions are ended through unsubscribe or its alias, dispose.
 */
package lib.common.base.event;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: relay.accept(event) posts, relay.ofType(cls) subscribes to one kind of
 * event.
 */
public class RxBus {

    public final Relay relay = new Relay();

    public static class Holder {
        /**
         * The JVM's class initialization creates the instance the first time Holder is used.
         */
        public static final RxBus INSTANCE = new RxBus();
    }

    public static void unsubscribe(Disposable disposable) {
        // Null disposables and already-disposed ones are skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void dispose(Disposable disposable) {
        unsubscribe(disposable);
    }

    /**
     * Posts every accepted event to the observers subscribed at that moment, from any thread.
     */
    public static class Relay extends Observable<Object> implements Consumer<Object> {
        /**
         * A PublishSubject gives each observer only the events posted after it subscribed, and
         * toSerialized lets accept be called from several threads at once.
         */
        private final Subject<Object> subject = PublishSubject.create().toSerialized();

        @Override
        protected void subscribeActual(Observer<? super Object> observer) {
            subject.subscribe(observer);
        }

        @Override
        public void accept(Object event) {
            subject.onNext(event);
        }
    }
}
