package com.google.vr.internal.lullaby;

import android.util.ArrayMap;
import android.util.LongSparseArray;

import java.util.ArrayDeque;
import java.util.ArrayList;

import unnamed.EntityRoot;
import unnamed.EventDispatchTask;
import unnamed.EventListener;
import unnamed.RegisterTask;
import unnamed.UnregisterRunnable;
import unnamed.UnregisterTask;

/**
 * Delivers Lullaby events to the Java listeners connected to their type. Each connection belongs
 * to an owner object (a ListenerSet, a presenter, a string key), so an owner drops all of its
 * connections with one disconnect call. Connections are either global or scoped to one entity.
 *
 * <p>Connects, disconnects and deliveries run one at a time in call order: one made while another
 * runs (a listener disconnecting itself, or a send from a second thread) waits in the queue and is
 * run, after it, by the thread already running.
 */
public class Dispatcher {
  /** The native handle this dispatcher was built on. */
  public final long nativeHandle;
  /** Global connections: event type id to (owner to listener). */
  public final LongSparseArray<ArrayMap<Object, EventListener>> handlers = new LongSparseArray<>();
  /** Entity connections: entity id to (event type id to (owner to listener)). */
  private final LongSparseArray<LongSparseArray<ArrayMap<Object, EventListener>>> entityHandlers =
      new LongSparseArray<>();
  /** The dispatchers on one native handle; an event sent through any of them reaches all. */
  private final ArrayList<Dispatcher> group;
  private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
  private boolean running;

  public Dispatcher(long nativeHandle) {
    this.nativeHandle = nativeHandle;
    this.group = new ArrayList<>();
    group.add(this);
  }

  /** A further dispatcher on the same native handle as peer. */
  public Dispatcher(Dispatcher peer) {
    this.nativeHandle = peer.nativeHandle;
    this.group = peer.group;
    synchronized (group) {
      group.add(this);
    }
  }

  private void run(Runnable task) {
    synchronized (queue) {
      queue.add(task);
      if (running) {
        return;
      }
      running = true;
    }
    RuntimeException failure = null;
    while (true) {
      Runnable next;
      synchronized (queue) {
        next = queue.poll();
        if (next == null) {
          running = false;
          if (failure != null) {
            throw failure;
          }
          return;
        }
      }
      try {
        next.run();
      } catch (RuntimeException e) {
        if (failure == null) {
          failure = e;
        }
      }
    }
  }

  private Dispatcher[] peers() {
    synchronized (group) {
      return group.toArray(new Dispatcher[group.size()]);
    }
  }

  public final void connect(Object owner, long typeId, EventListener listener) {
    run(new RegisterTask(this, typeId, owner, listener));
  }

  public final void connect(Object owner, String eventName, EventListener listener) {
    connect(owner, HashValue.hash(eventName), listener);
  }

  public final void connect(Object owner, HashValue type, EventListener listener) {
    connect(owner, type.value, listener);
  }

  /** Connects to events of the given type sent to one entity. */
  public final void connect(
      Object owner, EntityRoot entity, String eventName, EventListener listener) {
    long entityId = entity.getEntityId();
    long typeId = HashValue.hash(eventName);
    run(
        () -> {
          LongSparseArray<ArrayMap<Object, EventListener>> byType = entityHandlers.get(entityId);
          if (byType == null) {
            byType = new LongSparseArray<>();
            entityHandlers.put(entityId, byType);
          }
          ArrayMap<Object, EventListener> owners = byType.get(typeId);
          if (owners == null) {
            owners = new ArrayMap<>();
            byType.put(typeId, owners);
          }
          owners.put(owner, listener);
        });
  }

  /** Drops every connection the owner holds, global and per entity. */
  public final void disconnect(Object owner) {
    run(new UnregisterRunnable(this, owner));
    run(
        () -> {
          for (int i = entityHandlers.size() - 1; i >= 0; i--) {
            LongSparseArray<ArrayMap<Object, EventListener>> byType = entityHandlers.valueAt(i);
            for (int j = byType.size() - 1; j >= 0; j--) {
              ArrayMap<Object, EventListener> owners = byType.valueAt(j);
              owners.remove(owner);
              if (owners.isEmpty()) {
                byType.removeAt(j);
              }
            }
            if (byType.size() == 0) {
              entityHandlers.removeAt(i);
            }
          }
        });
  }

  public final void disconnect(Object owner, long typeId) {
    run(new UnregisterTask(this, typeId, owner));
  }

  public final void disconnect(Object owner, HashValue type) {
    disconnect(owner, type.value);
  }

  public final void disconnect(Object owner, EntityRoot entity, String eventName) {
    long entityId = entity.getEntityId();
    long typeId = HashValue.hash(eventName);
    run(
        () -> {
          LongSparseArray<ArrayMap<Object, EventListener>> byType = entityHandlers.get(entityId);
          ArrayMap<Object, EventListener> owners = byType == null ? null : byType.get(typeId);
          if (owners != null) {
            owners.remove(owner);
            if (owners.isEmpty()) {
              byType.remove(typeId);
            }
          }
        });
  }

  /** Sends the event to the global listeners of its type, on every dispatcher of the group. */
  public final void send(Event event) {
    for (Dispatcher dispatcher : peers()) {
      dispatcher.run(new EventDispatchTask(dispatcher, event.typeId, event));
    }
  }

  public final void send(String eventName) {
    send(new Event(eventName));
  }

  /** Sends the event to the listeners connected to its type on the given entity. */
  public final void send(long entityId, Event event) {
    for (Dispatcher dispatcher : peers()) {
      dispatcher.run(
          () -> {
            LongSparseArray<ArrayMap<Object, EventListener>> byType =
                dispatcher.entityHandlers.get(entityId);
            ArrayMap<Object, EventListener> owners =
                byType == null ? null : byType.get(event.typeId);
            if (owners != null) {
              for (int i = 0; i < owners.size(); i++) {
                owners.valueAt(i).onEvent(event);
              }
            }
          });
    }
  }
}
