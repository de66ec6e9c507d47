/*
 * Builds the dependency-injection component list for Firebase Instance ID: a FirebaseInstanceId
 * component with four required dependencies, an InstanceIdInternal component that depends on it,
 * and a library-version component. The two static creator methods build the instances from a
 * ComponentContainer.
 */
package com.google.firebase.iid;

import java.util.Arrays;
import java.util.List;

import unnamed.Component;
import unnamed.ComponentBuilder;
import unnamed.ComponentContainer;
import unnamed.Dependency;
import unnamed.FirebaseInstanceIdFactory;
import unnamed.InstanceIdInternal;
import unnamed.InstanceIdInternalFactory;
import unnamed.InstanceIdInternalImpl;
import unnamed.LibraryVersion;
import unnamed.LibraryVersionComponent;
import unnamed.LibraryVersionFactory;
import unnamed.Preconditions;
import unnamed.Provider;
import unnamed.Publisher;
import unnamed.Registry;
import unnamed.Subscriber;

/** Registers the Firebase Instance ID components. */
public final class Registrar {
    public List getComponents() {
        ComponentBuilder builder = Component.builder(FirebaseInstanceId.class);
        builder.add(Dependency.required(Publisher.class));
        builder.add(Dependency.required(Provider.class));
        builder.add(Dependency.required(Subscriber.class));
        builder.add(Dependency.required(Registry.class));
        builder.factory(FirebaseInstanceIdFactory.INSTANCE);

        // checkState rejects a builder whose instantiationType is already 1, so the value is set
        // at most once before build.
        Preconditions.checkState(builder.instantiationType != 1, "Instantiation type has already been set.");
        builder.instantiationType = 1;
        Component component = builder.build();

        ComponentBuilder internalBuilder = Component.builder(InstanceIdInternal.class);
        // Declaring FirebaseInstanceId as required ties this component to the one built above.
        internalBuilder.add(Dependency.required(FirebaseInstanceId.class));
        internalBuilder.factory(InstanceIdInternalFactory.INSTANCE);
        Component safeToInject = internalBuilder.build();

        new LibraryVersion("fire-iid", "20.0.3");
        ComponentBuilder versionBuilder = Component.builder(LibraryVersionComponent.class);
        versionBuilder.type = 1;
        versionBuilder.factory(new LibraryVersionFactory());

        // The returned list holds the main component, then the internal component, then the
        // version component.
        return Arrays.asList(new Component[] {component, safeToInject, versionBuilder.build()});
    }

    /**
     * Fetches four values from the container, matching in count the four dependencies declared in
     * getComponents, then returns a FirebaseInstanceId from its no-argument constructor.
     */
    static final FirebaseInstanceId createFirebaseInstanceId(ComponentContainer container) {
        Object lock = FirebaseInstanceId.lock;
        Publisher publisher = (Publisher) container.get();
        Provider provider = (Provider) container.get();
        Subscriber subscriber = (Subscriber) container.get();
        Registry registry = (Registry) container.get();
        return new FirebaseInstanceId();
    }

    /**
     * Fetches a FirebaseInstanceId from the container, then returns an InstanceIdInternalImpl from
     * its no-argument constructor.
     */
    static final InstanceIdInternal createInstanceIdInternal(ComponentContainer container) {
        FirebaseInstanceId instanceId = (FirebaseInstanceId) container.get();
        return new InstanceIdInternalImpl();
    }
}
