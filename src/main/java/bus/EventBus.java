/*
 * Events reach only observers subscribed at post time; a PublishSubject replays nothing, so a late
 * observer misses earlier events.
 */
package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app-wide event bus: one Rx subject that every screen posts to and every presenter observes.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    /**
     * Serialized so posts from several threads reach observers one at a time.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // Filters by instance type, so a subclass event also reaches observers of its parent
        // class.
        return subject.ofType(type);
    }
}
