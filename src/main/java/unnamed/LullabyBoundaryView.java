/*
 * Drives the boundary setup UI through Lullaby entities and events. The constructor builds the
 * entity tree; show hides the root and sends a pause event, while setPassthrough shows the root
 * and sends a resume event carrying the passthrough choice. setListener subscribes exit and
 * confirm handlers on the dispatcher, or drops every subscription when given null; those handlers
 * read the listener field when an event arrives.
 */
package unnamed;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;

public final class LullabyBoundaryView implements BoundaryView {
   public BoundaryListener listener;
   private final EntityRoot root;
   private final Dispatcher dispatcher;
   /**
    * Groups this view's dispatcher connections so one disconnect removes them all.
    */
   private final ListenerSet subscriptions = new ListenerSet();

   public LullabyBoundaryView(EventFactory eventFactory) {
      Dispatcher dispatcher = eventFactory.getDispatcher();
      this.dispatcher = dispatcher;
      String uri = SettingsHelper.boundarySetupEntityUri("root");
      EntityRoot root = eventFactory.createEntity(uri);
      this.root = root;
      root.sendEvent("vrcore::sysui::AddFrameBufferWidgetEvent");
      uri = SettingsHelper.boundarySetupEntityUri("dialog_root");
      root.createChild(uri);
      // root is reassigned to the floor entity, so boundary becomes a child of floor while
      // dialog_root stays under the top entity that this.root keeps.
      root = root.createChild(SettingsHelper.boundarySetupEntityUri("floor"));
      uri = SettingsHelper.boundarySetupEntityUri("boundary");
      root.createChild(uri);
   }

   @Override
   public final void show() {
      EntityRoot entityRoot = this.root;

      entityRoot.hide();
      Dispatcher eventDispatcher = this.dispatcher;
      Event pauseEvent = new Event("vrcore::sysui::PauseBoundarySetupUiEvent");
      eventDispatcher.send(pauseEvent);
   }

   @Override
   public final void setListener(BoundaryListener listener) {
      this.listener = listener;
      if (listener != null) {
         Dispatcher dispatcher = this.dispatcher;
         ListenerSet subscriptions = this.subscriptions;
         String eventType = "vrcore::sysui::ExitBoundarySetupEvent";

         ExitBoundaryListener exitListener = new ExitBoundaryListener(this);
         dispatcher.connect(subscriptions, eventType, exitListener);
         dispatcher = this.dispatcher;
         subscriptions = this.subscriptions;
         eventType = "vrcore::sysui::BoundaryConfirmedEvent";

         BoundaryConfirmedListener lstn = new BoundaryConfirmedListener(this);
         dispatcher.connect(subscriptions, eventType, lstn);
      } else {
         Dispatcher dispatcher = this.dispatcher;
         ListenerSet subscriptions = this.subscriptions;
         // Disconnecting the whole set removes both handlers at once; the listener field is
         // already null by now.
         dispatcher.disconnect(subscriptions);
      }

   }

   @Override
   public final void setPassthrough(boolean passthroughEnabled) {
      this.root.show();
      String eventType = "vrcore::sysui::ResumeBoundarySetupUiEvent";
      Event resumeEvent = new Event(eventType);
      String key = "passthrough_enabled";
      Boolean bool = Boolean.valueOf(passthroughEnabled);
      // Boxed so it can be stored as the event's passthrough_enabled value.
      resumeEvent.setValue(key, bool);
      Dispatcher dispatcher = this.dispatcher;
      dispatcher.send(resumeEvent);
   }
}
