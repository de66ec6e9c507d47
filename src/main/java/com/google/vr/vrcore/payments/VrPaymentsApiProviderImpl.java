/*
 * Unwraps the application context, activity and options passed as IObjectWrapper values. It joins
 * the first two into a SharedApplicationContext and wraps the delegate in an
 * ActivityDelegateAdapter. All of these go with the callback to VrPaymentsApiImpl.create.
 */
package com.google.vr.vrcore.payments;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.Map;

import unnamed.ActivityDelegate;
import unnamed.ActivityDelegateAdapter;
import unnamed.IObjectWrapper;
import unnamed.ObjectWrapper;
import unnamed.SharedApplicationContext;
import unnamed.VrPaymentsApiImpl;
import unnamed.VrPaymentsApiProviderStub;
import unnamed.VrPaymentsCallback;
import unnamed.VrPaymentsService;

public class VrPaymentsApiProviderImpl extends VrPaymentsApiProviderStub {
  @Override
  public final VrPaymentsService createService(IObjectWrapper applicationContextWrapper,
      IObjectWrapper activityWrapper, ActivityDelegate activityDelegate,
      VrPaymentsCallback paymentsCallback, IObjectWrapper optionsWrapper) {

    // The casts throw ClassCastException if the wrappers hold other types.
    Activity activity = (Activity) ObjectWrapper.unwrap(activityWrapper);
    Context applicationContext = (Context) ObjectWrapper.unwrap(applicationContextWrapper);
    SharedApplicationContext hostContext = new SharedApplicationContext(activity, applicationContext);

    // Unchecked cast; a null result becomes an empty immutable map, so create never receives null
    // options.
    Map<String, String> options = (Map<String, String>) ObjectWrapper.unwrap(optionsWrapper);
    if (options == null) {
      options = Collections.emptyMap();
    }

    ActivityDelegateAdapter baseClass = new ActivityDelegateAdapter(activityDelegate);
    return VrPaymentsApiImpl.create(hostContext, baseClass, paymentsCallback, options);
  }
}
