package unnamed;

import java.util.List;

/** Drags one app card over the nav bar's pinned cards, as AppCardDragController does. */
public interface AppDragListener {
  void release();

  void startDrag(List list, AppCard appCard, boolean newPinAllowed, boolean showUninstall,
      AppDragCallback callback);

  void enableUninstall();
}
