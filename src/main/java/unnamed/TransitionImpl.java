/*
 * Adapts framework android.transition objects to an interface whose methods take plain Object
 * arguments, casting each one to Transition or TransitionSet. The methods that change targets walk
 * into each child of a TransitionSet and change only leaf transitions. They leave alone any leaf
 * that picks its targets by id, name or type. Listener-based methods attach adapter listeners
 * instead of acting at once, so their work runs when the transition fires.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

final class TransitionImpl extends TransitionImpl2 {
    public TransitionImpl() {
    }

    @Override
    public final void addTarget2(Object transitionObject, View view) {
        if (transitionObject != null) {
            ((Transition) transitionObject).addTarget(view);
        }
    }

    @Override
    public final void removeTargets(Object transitionObject, ArrayList views) {
        Transition transition = (Transition) transitionObject;
        if (transition != null) {
            boolean isSet = transition instanceof TransitionSet;
            int i = 0;
            if (isSet) {
                TransitionSet transitionSet = (TransitionSet) transition;
                int transitionCount = transitionSet.getTransitionCount();
                for (; i < transitionCount; i++) {
                    removeTargets(transitionSet.getTransitionAt(i), views);
                }
            } else if (!hasNoTargets(transition) && isListEmpty(transition.getTargets())) {
                int size = views.size();
                for (; i < size; i++) {
                    transition.addTarget((View) views.get(i));
                }
            }
            return;
        }
    }

    @Override
    public final void beginDelayedTransition(ViewGroup group, Object transitionObject) {
        // Hands over to the framework, so the transition runs on the next layout change of the
        // group.
        TransitionManager.beginDelayedTransition(group, (Transition) transitionObject);
    }

    @Override
    public final boolean canHandle(Object transitionObject) {
        // Answers true only for framework Transition instances, and false for null.
        return transitionObject instanceof Transition;
    }

    @Override
    public final Object wrapTransitionInSet(Object transitionObject) {
        if (transitionObject != null) {
            return ((Transition) transitionObject).clone();
        }
        return null;
    }

    /**
     * Returns true when the transition picks its targets by id, name or type, that is, when at
     * least one of those lists is non-empty.
     */
    private static boolean hasNoTargets(Transition transition) {
        return !isListEmpty(transition.getTargetIds()) || !isListEmpty(transition.getTargetNames()) || !isListEmpty(transition.getTargetTypes());
    }

    @Override
    public final Object mergeTransitions(Object first, Object second, Object third) {
        TransitionSet set = new TransitionSet();
        if (first != null) {
            set.addTransition((Transition) first);
        }
        if (second != null) {
            set.addTransition((Transition) second);
        }
        if (third != null) {
            set.addTransition((Transition) third);
        }
        return set;
    }

    @Override
    public final void excludeTarget(Object transitionObject, View view) {
        ((Transition) transitionObject).removeTarget(view);
    }

    @Override
    public final void replaceTransitionTargets(Object transitionObject, ArrayList views, ArrayList otherViews) {
        Transition transition = (Transition) transitionObject;
        boolean isSet = transition instanceof TransitionSet;
        int i = 0;
        if (isSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (; i < transitionCount; i++) {
                replaceTransitionTargets(transitionSet.getTransitionAt(i), views, otherViews);
            }
        } else if (!hasNoTargets(transition)) {
            List<View> targets = transition.getTargets();
            if (targets != null && targets.size() == views.size() && targets.containsAll(views)) {
                // A null replacement list adds nothing, so the matching views are just removed.
                int addCount = otherViews != null ? otherViews.size() : 0;
                // The new targets are added before the old ones are removed, so the leaf's target
                // list is never empty along the way.
                for (; i < addCount; i++) {
                    transition.addTarget((View) otherViews.get(i));
                }
                for (int removeIndex = views.size() - 1; removeIndex >= 0; removeIndex--) {
                    transition.removeTarget((View) views.get(removeIndex));
                }
            }
        }
    }

    @Override
    public final void setTargetsForView(Object transitionObject, View view, ArrayList views) {
        ((Transition) transitionObject).addListener(new ViewTargetListener(view, views));
    }

    @Override
    public final void mergeTransitionSets(Object transitionObject, Object second, ArrayList firstViews, Object third, ArrayList secondViews, Object fourth, ArrayList thirdViews) {
        ((Transition) transitionObject).addListener(new MergedTransitionListener(this, second, firstViews, third, secondViews, fourth, thirdViews));
    }

    @Override
    public final void setEpicenterRect(Object transitionObject, Rect rect) {
        if (transitionObject != null) {
            ((Transition) transitionObject).setEpicenterCallback(new RectEpicenterCallback(rect));
        }
    }

    @Override
    public final void setEpicenterView(Object transitionObject, View view) {
        if (view != null) {
            Transition transition = (Transition) transitionObject;
            Rect rect = new Rect();
            calculateViewBounds(view, rect);
            transition.setEpicenterCallback(new ViewEpicenterCallback(rect));
        }
    }

    @Override
    public final void scheduleTransitionEnd(Object transitionObject, TransitionSet2 signal, Runnable runnable) {
        ((Transition) transitionObject).addListener(new RunnableTransitionListener(runnable));
    }

    @Override
    public final void addTargets(Object transitionObject, View view, ArrayList views) {
        TransitionSet transitionSet = (TransitionSet) transitionObject;
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            addTransitioningViews(targets, (View) views.get(i));
        }
        targets.add(view);
        views.add(view);
        removeTargets(transitionSet, views);
    }

    @Override
    public final void replaceTargets(Object transitionObject, ArrayList views, ArrayList otherViews) {
        TransitionSet transitionSet = (TransitionSet) transitionObject;
        if (transitionSet != null) {
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(otherViews);
            replaceTransitionTargets(transitionSet, views, otherViews);
        }
    }

    @Override
    public final Object cloneTransition(Object transitionObject) {
        if (transitionObject != null) {
            TransitionSet set = new TransitionSet();
            set.addTransition((Transition) transitionObject);
            return set;
        }
        return null;
    }
}
