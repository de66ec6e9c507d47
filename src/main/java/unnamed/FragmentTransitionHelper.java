/*
 * Plans and starts view transitions for a range of fragment back-stack records. First,
 * executeTransitions feeds every operation to addToTransitionState, which keeps one PendingState
 * per container id, holding the incoming fragment (pendingRequest) and the outgoing one
 * (lastRequest). Next, for each container it chains shared-element renames across the records into
 * nameOverrides, picks a transition implementation, and builds enter, exit and shared-element
 * transitions. It then starts them on the container and queues follow-up work through
 * DelayedRunner. The isOptimized flag selects between two branches: one sets up shared elements
 * and hands transition names over at once, the other defers that setup to a
 * SharedElementSetupRunnable.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class FragmentTransitionHelper {
  public static final int NONE = 0;
  /**
   * Remaps an operation index when records are popped. Reading the table, 1 and 3, 4 and 5, 6 and
   * 7, and 8 and 9 swap places, so paired cases in addToTransitionState trade roles on pop.
   */
  private static final int[] OPERATION_ORDER = {0, 3, 0, 1, 5, 4, 7, 6, 9, 8, 10};
  private static final TransitionImpl2 SUPPORT_TRANSITION;
  /**
   * SUPPORT_TRANSITION is always created. FRAMEWORK_TRANSITION stays null unless the reflective
   * load below succeeds.
   */
  private static final TransitionImpl2 FRAMEWORK_TRANSITION;

  static {
    int version = Build.VERSION.SDK_INT;

    SUPPORT_TRANSITION = new TransitionImpl();

    // The second implementation is optional and loaded reflectively.
    TransitionImpl2 transitionImpl = null;
    try {
      // Any exception from loading or constructing the class is swallowed. In that case only
      // SUPPORT_TRANSITION is available to chooseTransitionImpl.
      transitionImpl = (TransitionImpl2) Class.forName("abp").getDeclaredConstructor().newInstance();
    } catch (Exception e) {
    }
    FRAMEWORK_TRANSITION = transitionImpl;
  }

  private static void collectNamedViews(ArrayList outViews, ArrayMap2 namedViews, Collection validNames) {
    // Walks namedViews from the last index down and appends each view whose transition name is in
    // validNames. outViews therefore receives matches in reverse index order.
    for (int i = namedViews.count - 1; i >= 0; i--) {
      View view = (View) namedViews.getAt(i);
      if (validNames.contains(ViewCompat.getTransitionName(view))) {
        outViews.add(view);
      }
    }
  }

  /**
   * Records one operation's effect on the PendingState of its fragment's container, creating the
   * state lazily. Operations without a fragment, or whose fragment has container id 0, are
   * ignored. Incoming fragments become pendingRequest. An outgoing fragment becomes lastRequest
   * only if none is set yet.
   */
  private static void addToTransitionState(BackStackRecord record, FragmentState state, SparseArray transitioningFragments,
      boolean isBack,
      boolean isOptimized) {
    BaseFragment fragment = state.fragment;
    if (fragment == null) {
      return;
    }
    int containerId = fragment.containerId;
    if (containerId == 0) {
      return;
    }
    // For pops the command comes from OPERATION_ORDER, so an operation with index 3 is treated as
    // case 1 here.
    int cmd = (isBack) ? OPERATION_ORDER[state.index] : state.index;
    boolean setPostponed = false;
    boolean beginTransition = false;
    boolean startTransition = false;
    boolean endTransition = false;
    // Cases 1, 7 and 5 can mark the fragment as entering and set setPostponed. Cases 3, 6 and 4
    // can mark it as leaving and set beginTransition. Any other command only looks up the existing
    // state. Optimized mode decides from readiness and postponed flags; the other mode decides
    // from added and hidden.
    switch (cmd) {
      case 1:
      case 7:
        if (isOptimized) {
          startTransition = fragment.isReadyForTransition;
        } else {
          startTransition = !fragment.added && !fragment.hidden;
        }
        setPostponed = true;
        break;
      case 3:
      case 6:
        if (isOptimized) {
          endTransition = !fragment.added
              && fragment.view != null
              && fragment.view.getVisibility() == View.VISIBLE
              && fragment.alpha >= 0.0F;
        } else {
          endTransition = fragment.added && !fragment.hidden;
        }
        beginTransition = true;
        break;
      case 4:
        if (isOptimized) {
          endTransition = fragment.isPostponed && fragment.added && fragment.hidden;
        } else {
          endTransition = fragment.added && !fragment.hidden;
        }
        beginTransition = true;
        break;
      case 5:
        if (isOptimized) {
          startTransition = fragment.isPostponed && !fragment.hidden && fragment.added;
        } else {
          startTransition = fragment.hidden;
        }
        setPostponed = true;
        break;
      default:
        break;
    }

    // This may be null when no earlier operation touched this container.
    PendingState state1 = (PendingState) transitioningFragments.get(containerId);

    if (startTransition) {
      state1 = ensureTransitionState(state1, transitioningFragments, containerId);
      state1.pendingRequest = fragment;
      state1.isActive = isBack;
      state1.pendingTask = record;
    }

    // In non-optimized mode, an entering fragment that was recorded as outgoing stops being
    // lastRequest. If it is still at state 0 or below while the manager is above 0 and the record
    // is not optimized, it is removed and moved to state 1 right away.
    if (!isOptimized && setPostponed) {
      if (state1 != null && state1.lastRequest == fragment) {
        state1.lastRequest = null;
      }
      FragmentManagerImpl manager = record.manager;
      if (fragment.mState <= 0
          && manager.currentState > 0
          && !record.isOptimized) {
        manager.removeFragment(fragment);
        manager.moveToState(fragment, 1);
      }
    }

    if (endTransition) {
      // Only the first leaving fragment per container is kept. Pops are fed in reverse operation
      // order, so for a pop that is its last leaving operation.
      if (state1 == null || state1.lastRequest == null) {
        state1 = ensureTransitionState(state1, transitioningFragments, containerId);
        state1.lastRequest = fragment;
        state1.isReady = isBack;
        state1.lastTask = record;
      }
    }

    // In non-optimized mode a fragment that leaves clears itself as pendingRequest. A fragment
    // both added and removed within the range therefore ends up not incoming.
    if (!isOptimized && beginTransition) {
      if (state1 != null && state1.pendingRequest == fragment) {
        state1.pendingRequest = null;
      }
    }
  }

  /**
   * Returns true only if impl accepts every transition in the list; an empty list also gives true.
   */
  private static boolean canHandleAll(TransitionImpl2 impl, List transitions) {
    for (int i = 0, numTransitions = transitions.size(); i < numTransitions; ++i) {
      if (!impl.canHandle(transitions.get(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Builds the name-to-view map for the incoming fragment's view. It adds source names when
   * isActive and target names otherwise, followed by the override values, then prunes
   * nameOverrides. With no overrides, no transition, or no view, it clears nameOverrides and
   * returns null.
   */
  static ArrayMap2 getSharedElementsOut(TransitionImpl2 impl, ArrayMap2 nameOverrides, Object inTransition,
      PendingState state) {
    BaseFragment inFragment = state.pendingRequest;
    View basePendingView = inFragment.view;
    if (nameOverrides.isEmpty() || inTransition == null || basePendingView == null) {
      nameOverrides.clear();
      return null;
    }

    ArrayMap2 sharedElements = new ArrayMap2();
    impl.mapViewNames(sharedElements, basePendingView);

    BackStackRecord record = state.pendingTask;
    ArrayList names;
    if (state.isActive) {
      inFragment.getExitSharedElementCallbacks();
      names = record.sourceNames;
    } else {
      inFragment.getEnterSharedElementCallbacks();
      names = record.targetNames;
    }
    if (names != null) {
      MapUtils.addAll(sharedElements, names);
      MapUtils.addAll(sharedElements, nameOverrides.values());
    }

    // Drop overrides whose name has no matching shared element
    for (int i = nameOverrides.count - 1; i >= 0; i--) {
      // Walking from the last index down keeps removeAt from shifting entries not yet checked.
      String name = (String) nameOverrides.getAt(i);
      if (!sharedElements.containsKey(name)) {
        nameOverrides.removeAt(i);
      }
    }
    return sharedElements;
  }

  /**
   * Counterpart for the outgoing fragment (lastRequest). It maps views under its view, adds target
   * names when isReady and source names otherwise, then merges the map's keys into nameOverrides.
   * With no overrides or no outTransition, it clears nameOverrides and returns null.
   */
  private static ArrayMap2 getSharedElementsIn(TransitionImpl2 impl, ArrayMap2 nameOverrides, Object outTransition,
      PendingState state) {
    if (nameOverrides.isEmpty() || outTransition == null) {
      nameOverrides.clear();
      return null;
    }
    BaseFragment outFragment = state.lastRequest;
    ArrayMap2 sharedElements = new ArrayMap2();
    impl.mapViewNames(sharedElements, outFragment.getView());

    BackStackRecord record = state.lastTask;
    ArrayList names;
    if (state.isReady) {
      outFragment.getEnterSharedElementCallbacks();
      names = record.targetNames;
    } else {
      outFragment.getExitSharedElementCallbacks();
      names = record.sourceNames;
    }
    if (names != null) {
      MapUtils.addAll(sharedElements, names);
    }
    MapUtils.addAll(nameOverrides, sharedElements.keySet());
    return sharedElements;
  }

  /**
   * Collects the first fragment's enter and shared-element enter transitions and the second
   * fragment's exit transition, and returns null if there are none. Otherwise the support
   * implementation is preferred when it handles all of them. Since SUPPORT_TRANSITION is always
   * set, a list neither implementation accepts throws IllegalArgumentException.
   */
  private static TransitionImpl2 chooseTransitionImpl(BaseFragment inFragment, BaseFragment outFragment) {
    ArrayList transitions = new ArrayList();
    Object transition;

    if (inFragment != null && (transition = inFragment.getEnterTransition()) != null) {
      transitions.add(transition);
    }

    if (inFragment != null && (transition = inFragment.getSharedElementEnterTransition()) != null) {
      transitions.add(transition);
    }

    if (outFragment != null && (transition = outFragment.getExitTransition()) != null) {
      transitions.add(transition);
    }

    if (transitions.isEmpty()) {
      return null;
    }
    if (SUPPORT_TRANSITION != null && canHandleAll(SUPPORT_TRANSITION, transitions)) {
      return SUPPORT_TRANSITION;
    }
    if (FRAMEWORK_TRANSITION != null && canHandleAll(FRAMEWORK_TRANSITION, transitions)) {
      return FRAMEWORK_TRANSITION;
    }
    if (SUPPORT_TRANSITION != null || FRAMEWORK_TRANSITION != null) {
      throw new IllegalArgumentException("Invalid Transition types");
    }
    return null;
  }

  /**
   * Returns null for a null transition. Otherwise it collects the visible targets under the
   * fragment's view and drops those in nameOverrides. When any remain, it appends exclude and
   * passes the list to removeTargets, so a non-empty result also contains exclude.
   */
  static ArrayList gatherTransitionViews(TransitionImpl2 impl, Object transition, BaseFragment fragment, ArrayList nameOverrides, View exclude) {
    ArrayList transitioningViews = null;
    if (transition != null) {
      transitioningViews = new ArrayList();
      View root = fragment.view;
      if (root != null) {
        impl.addVisibleTargets(transitioningViews, root);
      }
      transitioningViews.removeAll(nameOverrides);
      if (!transitioningViews.isEmpty()) {
        transitioningViews.add(exclude);
        impl.removeTargets(transition, transitioningViews);
      }
    }
    return transitioningViews;
  }

  /**
   * Creates and registers a state under containerId only when none was passed in; otherwise
   * returns the given one unchanged.
   */
  private static PendingState ensureTransitionState(PendingState state, SparseArray transitioningFragments, int containerId) {
    if (state == null) {
      state = new PendingState();
      transitioningFragments.put(containerId, state);
    }
    return state;
  }

  /**
   * A null fragment gives null. When isBack is false, wrapTransitionInSet receives null instead of
   * the fragment's exit transition.
   */
  private static Object getExitTransition(TransitionImpl2 impl, BaseFragment fragment, boolean isBack) {
    if (fragment == null) {
      return null;
    }
    return impl.wrapTransitionInSet(isBack ? fragment.getExitTransition() : null);
  }

  /**
   * Same shape as getExitTransition, but it uses the fragment's enter transition when isBack is
   * true.
   */
  private static Object getEnterTransition(TransitionImpl2 impl, BaseFragment fragment, boolean isBack) {
    if (fragment == null) {
      return null;
    }
    return impl.wrapTransitionInSet(isBack ? fragment.getEnterTransition() : null);
  }

  /**
   * Uses the pendingTask record. It looks up its first source name when reverse is true and its
   * first target name otherwise, and returns null if the transition or map is missing or there are
   * no source names.
   */
  static View getFirstSharedView(ArrayMap2 accessibilityViews, PendingState state, Object transition, boolean reverse) {
    BackStackRecord record = state.pendingTask;
    if (transition == null || accessibilityViews == null
        || record.sourceNames == null
        || record.sourceNames.isEmpty()) {
      return null;
    }
    String firstOut = reverse ? (String) record.sourceNames.get(0) : (String) record.targetNames.get(0);
    return (View) accessibilityViews.get(firstOut);
  }

  /**
   * Wraps the fragment's shared-element enter transition, or null when isBack is false, and
   * returns the implementation's clone of the result.
   */
  private static Object getOverlayTransition(TransitionImpl2 impl, BaseFragment fragment, boolean isBack) {
    Object enterTransition = impl.wrapTransitionInSet(isBack
        ? fragment.getSharedElementEnterTransition()
        : null);
    return impl.cloneTransition(enterTransition);
  }

  /**
   * Sets the epicenter view of both transitions to the alias of the record's first target name
   * when reverseTransition is true, or of its first source name otherwise. Nothing happens when
   * there are no source names.
   */
  private static void setTransitionTargets(TransitionImpl2 impl, Object enterTransition, Object overlayTransition, ArrayMap2 aliases,
      boolean reverseTransition, BackStackRecord record) {
    if (record.sourceNames != null && !record.sourceNames.isEmpty()) {
      String firstViewName = reverseTransition ? (String) record.targetNames.get(0) : (String) record.sourceNames.get(0);
      View firstView = (View) aliases.get(firstViewName);
      impl.setEpicenterView(enterTransition, firstView);
      if (overlayTransition != null) {
        impl.setEpicenterView(overlayTransition, firstView);
      }
    }
  }

  /**
   * A null list is a no-op. Callers pass 4 (View.INVISIBLE) and 0 (View.VISIBLE).
   */
  static void setViewsVisibility(ArrayList views, int visibility) {
    if (views == null) {
      return;
    }
    for (int i = views.size() - 1; i >= 0; i--) {
      View view = (View) views.get(i);
      view.setVisibility(visibility);
    }
  }

  static void executeTransitions(FragmentManagerImpl manager,
      ArrayList records,
      ArrayList isRecordPop,
      int startIndex,
      int endIndex,
      boolean isOptimized,
      TransitionCallbacks callback) {
    // Nothing runs while the manager's current state is 0 or below.
    if (manager.currentState <= 0) {
      return;
    }
    SparseArray transitioningFragments = new SparseArray();
    for (int i = startIndex; i < endIndex; i++) {
      BackStackRecord record = (BackStackRecord) records.get(i);
      boolean isPop = (boolean) isRecordPop.get(i);
      // Non-pop records are fed in forward operation order with isBack false. Pop records are fed
      // only when the manager's container is ready, in reverse order with isBack true, so their
      // commands go through OPERATION_ORDER.
      if (!isPop) {
        int size1 = record.operations.size();
        for (int j = 0; j < size1; j++) {
          FragmentState state = (FragmentState) record.operations.get(j);
          addToTransitionState(record, state, transitioningFragments, false, isOptimized);
        }
      } else if (record.manager.container.isReady()) {
        for (int j = record.operations.size() - 1; j >= 0; j--) {
          FragmentState state = (FragmentState) record.operations.get(j);
          addToTransitionState(record, state, transitioningFragments, true, isOptimized);
        }
      }
    }
    // If no operation touched a container, there is nothing to animate.
    if (transitioningFragments.size() == 0) {
      return;
    }

    // This view is created from the host context and never attached. It is later added to
    // transitions and view lists as an extra target and as the exclude entry.
    View nonExistentView = new View(manager.mHost.context);
    int fragContainer;
    PendingState state;
    int size2 = transitioningFragments.size();
    for (int i = 0; i < size2; i++) {
      fragContainer = transitioningFragments.keyAt(i);
      ArrayMap2 nameOverrides = new ArrayMap2();
      // Chain the shared element name changes of every record touching this container
      for (int j = endIndex - 1; j >= startIndex; j--) {
        BackStackRecord record = (BackStackRecord) records.get(j);

        int opSize = record.operations.size();
        for (int opNum = 0; opNum < opSize; ++opNum) {
          FragmentState opValues = (FragmentState) record.operations.get(opNum);
          int container;
          if (opValues.fragment != null) {
            container = opValues.fragment.containerId;
          } else {
            container = 0;
          }
          if (container == 0 || container != fragContainer) {
            continue;
          }

          boolean isPop = (boolean) isRecordPop.get(j);
          if (record.sourceNames != null) {
            int numNames = record.sourceNames.size();
            ArrayList previousNames = record.sourceNames;
            ArrayList removeNames = record.targetNames;
            if (isPop) {
              previousNames = record.targetNames;
              removeNames = record.sourceNames;
            }
            for (int nameIndex = 0; nameIndex < numNames; ++nameIndex) {
              String nameBefore = (String) previousNames.get(nameIndex);
              String removeName = (String) removeNames.get(nameIndex);
              String name = (String) nameOverrides.remove(removeName);
              if (name != null) {
                nameOverrides.put(nameBefore, name);
              } else {
                nameOverrides.put(nameBefore, removeName);
              }
            }
          }
          break;
        }
      }

      state = (PendingState) transitioningFragments.valueAt(i);
      // Optimized branch: shared elements are resolved and names handed over directly in this
      // loop.
      if (isOptimized) {
        ViewGroup container;
        if (manager.container.isReady()) {
          container = (ViewGroup) manager.container.findView(fragContainer);
        } else {
          container = null;
        }
        if (container != null) {
          BaseFragment fragment = state.pendingRequest; // incoming
          BaseFragment exitFragment = state.lastRequest; // outgoing
          // A null implementation means neither fragment has a transition, and this container is
          // skipped.
          TransitionImpl2 impl = chooseTransitionImpl(exitFragment, fragment);

          if (impl != null) {
            boolean transitionEntering = state.isActive;
            boolean transitionExiting = state.isReady;
            Object overlayTransition;
            ArrayMap2 outSharedElements;
            ArrayMap2 inSharedElements;
            ArrayList viewsInfoList = new ArrayList();
            ArrayList viewsOutList = new ArrayList();
            Object enterTransition = getExitTransition(impl, fragment, transitionEntering);
            Object exitingTransition = getEnterTransition(impl, exitFragment, transitionExiting);
            BaseFragment fragment2 = state.pendingRequest;
            BaseFragment fragment3 = state.lastRequest;
            // The incoming fragment's view is made visible before its targets are gathered.
            if (fragment2 != null) {
              fragment2.getView().setVisibility(View.VISIBLE);
            }
            if (fragment2 != null && fragment3 != null) {
              boolean inIsPop = state.isActive;
              // An overlay transition is built only when the chain above produced at least one
              // renamed name.
              if (!nameOverrides.isEmpty()) {
                overlayTransition = getOverlayTransition(impl, fragment3, inIsPop);
              } else {
                overlayTransition = null;
              }

              inSharedElements = getSharedElementsIn(impl, nameOverrides, overlayTransition, state);
              outSharedElements = getSharedElementsOut(impl, nameOverrides, overlayTransition, state);
              // If pruning emptied nameOverrides, the overlay is dropped and both shared-element
              // maps are cleared. Otherwise the matching views are collected from each side.
              if (nameOverrides.isEmpty()) {
                overlayTransition = null;
                if (outSharedElements != null) {
                  outSharedElements.clear();
                }
                if (inSharedElements != null) {
                  inSharedElements.clear();
                }
              } else {
                collectNamedViews(viewsOutList, inSharedElements, nameOverrides.keySet());
                collectNamedViews(viewsInfoList, outSharedElements, nameOverrides.values());
              }
              if (enterTransition != null || exitingTransition != null || overlayTransition != null) {
                Rect epicenterRect;
                View overlayView;
                if (overlayTransition != null) {
                  // The unattached view joins the incoming list and the overlay targets.
                  // TransitionRunnable2 receives the first shared view and the still-empty Rect
                  // once the container is ready.
                  viewsInfoList.add(nonExistentView);
                  impl.addTargets(overlayTransition, nonExistentView, viewsOutList);
                  setTransitionTargets(impl, overlayTransition, exitingTransition, inSharedElements, state.isReady, state.lastTask);
                  epicenterRect = new Rect();
                  overlayView = getFirstSharedView(outSharedElements, state, enterTransition, inIsPop);
                  if (overlayView != null) {
                    impl.setEpicenterRect(enterTransition, epicenterRect);
                  }
                } else {
                  overlayView = null;
                  epicenterRect = null;
                }
                DelayedRunner.runWhenReady(container, new TransitionRunnable2(overlayView, epicenterRect));
              }
            } else {
              overlayTransition = null;
            }
            if (enterTransition != null || overlayTransition != null || exitingTransition != null) {
              // Each side's targets are gathered without that side's shared-element views.
              // exitTargets is set INVISIBLE here and set VISIBLE again after
              // beginDelayedTransition.
              ArrayList enterTargets = gatherTransitionViews(impl, exitingTransition, exitFragment, viewsOutList, nonExistentView);
              ArrayList exitTargets = gatherTransitionViews(impl, enterTransition, fragment, viewsInfoList, nonExistentView);
              setViewsVisibility(exitTargets, 4);
              Object enterTransitionSets = impl.mergeTransitions(exitingTransition, enterTransition, overlayTransition);
              // The end callback is registered against the outgoing fragment only when there is
              // something to wait for: gathered targets or shared views.
              if (exitFragment != null && enterTargets != null && (enterTargets.size() > 0 || viewsOutList.size() > 0)) {
                ReadyCallback readyCallback = new ReadyCallback();
                callback.addCallback(exitFragment, readyCallback);
                impl.scheduleTransitionEnd(enterTransitionSets, readyCallback, new TransitionEndCallback(callback, exitFragment, readyCallback));
              }

              if (enterTransitionSets != null) {
                // A postponed outgoing fragment that is added and hidden and has an exit
                // transition is marked transition-ready. Its view's targets are set to
                // enterTargets, and a ListCallbackTask for those targets is queued on its
                // container.
                if (exitFragment != null && exitingTransition != null && exitFragment.added && exitFragment.hidden && exitFragment.isPostponed) {
                  exitFragment.setTransitionReady(true);
                  impl.setTargetsForView(exitingTransition, exitFragment.view, enterTargets);
                  DelayedRunner.runWhenReady(exitFragment.container, new ListCallbackTask(enterTargets));
                }
                // The incoming shared views' names are saved in order and cleared before the sets
                // are merged and the transition begins.
                ArrayList inNames = new ArrayList();
                int inSize = viewsInfoList.size();
                for (int k = 0; k < inSize; ++k) {
                  View v = (View) viewsInfoList.get(k);
                  inNames.add(ViewCompat.getTransitionName(v));
                  ViewCompat.setTransitionName(v, null);
                }

                ArrayList outNames = new ArrayList();
                impl.mergeTransitionSets(enterTransitionSets, enterTransition, exitTargets, exitingTransition, enterTargets, overlayTransition, viewsInfoList);
                impl.beginDelayedTransition(container, enterTransitionSets);
                int outSize = viewsInfoList.size();
                // Hand each outgoing view's transition name over to its matching incoming view
                for (int k = 0; k < outSize; ++k) {
                  View v = (View) viewsOutList.get(k);
                  String name = ViewCompat.getTransitionName(v);
                  outNames.add(name);

                  // Each named outgoing view gives up its name to the incoming view whose saved
                  // name equals that name's override. For example, with a mapped to c, the
                  // incoming view saved as c becomes a.
                  if (name != null) {
                    ViewCompat.setTransitionName(v, null);
                    String inName = (String) nameOverrides.get(name);
                    for (int l = 0; l < outSize; ++l) {
                      if (inName.equals(inNames.get(l))) {
                        ViewCompat.setTransitionName((View) viewsInfoList.get(l), name);
                        break;
                      }
                    }
                  }
                }

                // CommitRunnable receives the count and both view lists with their saved names,
                // and runs once the container is ready.
                DelayedRunner.runWhenReady(container, new CommitRunnable(outSize, viewsInfoList, inNames, viewsOutList, outNames));

                setViewsVisibility(exitTargets, 0);
                impl.replaceTargets(overlayTransition, viewsOutList, viewsInfoList);

              }

            }
          }
        }

      } else {
        // Non-optimized branch: only the outgoing side's shared elements are mapped now; the
        // incoming side is left to SharedElementSetupRunnable.
        ViewGroup container;
        if (manager.container.isReady()) {
          container = (ViewGroup) manager.container.findView(fragContainer);
        } else {
          container = null;
        }
        if (container != null) {
          BaseFragment fragment = state.pendingRequest; // incoming
          BaseFragment exitFragment = state.lastRequest; // outgoing
          TransitionImpl2 impl = chooseTransitionImpl(exitFragment, fragment);

          if (impl != null) {
            boolean transitionEntering = state.isActive;
            boolean transitionExiting = state.isReady;
            Object enterTransition = getExitTransition(impl, fragment, transitionEntering);
            Object exitingTransition = getEnterTransition(impl, exitFragment, transitionExiting);
            Object overlayTransition = null;
            ArrayList viewsInfoList = new ArrayList();
            ArrayList viewsOutList = new ArrayList();
            ArrayList fromViews;
            BaseFragment fragment2 = state.pendingRequest;
            BaseFragment fragment3 = state.lastRequest;
            if (fragment2 != null && fragment3 != null) {
              boolean fromIsPop = state.isActive;

              if (!nameOverrides.isEmpty()) {
                overlayTransition = getOverlayTransition(impl, fragment3, fromIsPop);
              }

              ArrayMap2 inSharedElements = getSharedElementsIn(impl, nameOverrides, overlayTransition, state);
              if (nameOverrides.isEmpty()) {
                overlayTransition = null;
              } else {
                // The outgoing shared views join viewsOutList, so gatherTransitionViews excludes
                // them from the exit targets.
                viewsOutList.addAll(inSharedElements.values());
              }

              if (enterTransition != null || exitingTransition != null || overlayTransition != null) {
                Rect epicenterRect;
                if (overlayTransition != null) {
                  epicenterRect = new Rect();
                  impl.addTargets(overlayTransition, nonExistentView, viewsOutList);
                  setTransitionTargets(impl, overlayTransition, exitingTransition, inSharedElements, state.isReady, state.lastTask);
                  if (enterTransition != null) {
                    impl.setEpicenterRect(enterTransition, epicenterRect);
                  }
                } else {
                  epicenterRect = null;
                }
                DelayedRunner.runWhenReady(container, new SharedElementSetupRunnable(impl, nameOverrides, overlayTransition,
                    state, viewsInfoList, nonExistentView, fromIsPop, viewsOutList, enterTransition, epicenterRect));
              }
            }
            if (enterTransition != null || overlayTransition != null || exitingTransition != null) {
              fromViews = gatherTransitionViews(impl, exitingTransition, exitFragment, viewsOutList, nonExistentView);
              // When the exit transition targets no views, it is left out of the merge.
              Object outView = (fromViews == null || fromViews.isEmpty()) ? null : exitingTransition;
              impl.addTarget2(enterTransition, nonExistentView);
              boolean inIsPop = state.isActive;
              Object transitionSet = impl.mergeTransitions(outView, enterTransition, overlayTransition);
              if (exitFragment != null && fromViews != null &&
                  (fromViews.size() > 0 || viewsOutList.size() > 0)) {
                ReadyCallback readyListener = new ReadyCallback();
                callback.addCallback(exitFragment, readyListener);
                impl.scheduleTransitionEnd(transitionSet, readyListener, new ReadyListener(callback, exitFragment, readyListener));
              }

              if (transitionSet != null) {
                ArrayList enteringViews = new ArrayList();
                impl.mergeTransitionSets(transitionSet, enterTransition, enteringViews, outView, fromViews, overlayTransition, viewsInfoList);
                // TransitionRunnable and the first name restorer are queued before
                // beginDelayedTransition, and the second restorer after it, all on the same
                // container.
                DelayedRunner.runWhenReady(container, new TransitionRunnable(enterTransition, impl, nonExistentView, fragment, viewsInfoList, enteringViews, fromViews, outView));
                DelayedRunner.runWhenReady(container, new TransitionNameRestorer(viewsInfoList, nameOverrides));
                impl.beginDelayedTransition(container, transitionSet);
                DelayedRunner.runWhenReady(container, new TransitionNameRestorer2(viewsInfoList, nameOverrides));
              }
            }
          }
        }
      }
    }

  }
}
