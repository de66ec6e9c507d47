package com.google.vr.vrcore.payments;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.Map;

import unnamed.ActivityDelegate;
import unnamed.ActivityDelegateAdapter;
import unnamed.IObjectWrapper2;
import unnamed.ObjectWrapper2;
import unnamed.SharedApplicationContext;
import unnamed.VrPaymentsApiImpl;
import unnamed.VrPaymentsApiProviderStub;
import unnamed.VrPaymentsCallback;
import unnamed.VrPaymentsService;

/**
 * Unwraps the wrapped context, activity and options, then builds the payments API from them.
 */
public class VrPaymentsApiProviderImpl extends VrPaymentsApiProviderStub {
  @Override
  public final VrPaymentsService create(IObjectWrapper2 applicationContextWrapper,
      IObjectWrapper2 activityWrapper, ActivityDelegate activityDelegate,
      VrPaymentsCallback paymentsCallback, IObjectWrapper2 optionsWrapper) {

    Activity activity = (Activity) ObjectWrapper2.unwrap(activityWrapper);
    Context applicationContext = (Context) ObjectWrapper2.unwrap(applicationContextWrapper);
    SharedApplicationContext hostContext = new SharedApplicationContext(activity, applicationContext);

    // Null options become an empty map, so VrPaymentsApiImpl.create never receives null options.
    Map<String, String> options = (Map<String, String>) ObjectWrapper2.unwrap(optionsWrapper);
    if (options == null) {
      options = Collections.emptyMap();
    }

    ActivityDelegateAdapter baseClass = new ActivityDelegateAdapter(activityDelegate);
    return VrPaymentsApiImpl.create(hostContext, baseClass, paymentsCallback, options);
  }
}
