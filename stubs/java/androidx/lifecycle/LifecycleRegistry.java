// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX lifecycle-runtime, AAR only): a Lifecycle that an owner moves through its states.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells each observer every event between the state the observer has seen and the current one, through the real
 * lifecycle-common adapter (so @OnLifecycleEvent methods are called).
 */
public class LifecycleRegistry extends Lifecycle {
    static final class ObserverWithState {
        final LifecycleEventObserver observer;
        State state = State.INITIALIZED;

        ObserverWithState(LifecycleObserver observer) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
        }
    }

    final LifecycleOwner owner;
    final Map<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();
    State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        ObserverWithState entry = new ObserverWithState(observer);
        observers.put(observer, entry);
        sync(entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** handleLifecycleEvent: moves to the event's state and brings every observer along. */
    void handle(Event event) {
        state = event.getTargetState();
        List<ObserverWithState> entries = new ArrayList<>(observers.values());
        for (ObserverWithState entry : entries) {
            if (observers.containsValue(entry)) {
                sync(entry);
            }
        }
    }

    private void sync(ObserverWithState entry) {
        while (entry.state.compareTo(state) < 0) {
            Event event = Event.upFrom(entry.state);
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
        while (entry.state.compareTo(state) > 0) {
            Event event = Event.downFrom(entry.state);
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
    }
}
