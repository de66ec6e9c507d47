/*
 * Builds and maintains a notification tray out of Lullaby entities. trayRoot holds an empty-tray
 * indicator, a shadow and a tray container whose list starts with a spacer slot and a clear-all
 * slot, and each shown notification gets a list slot inserted after the spacer. notificationMap,
 * keyed by notification key, records what is shown: postNotification, updateNotification and
 * setNotifications add slots through addNotificationSlot, and removeNotification drops them. The
 * post and remove paths then refresh the empty indicator and the clear-all slot. A clear-all runs
 * in steps through requestRemoval and dismissNext, and while it is pending, posts, updates and new
 * removal requests are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.util.ArrayMap;
import android.util.ArraySet;
import android.util.Log;
import android.util.Pair;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Queue;
import java.util.regex.Pattern;

public final class NotificationTrayUi implements NotificationTray {
    public static final int FIRST_INDEX = 0;
    /**
     * Main-looper handler on which the async icon loads deliver their drawables, so the load
     * listeners run on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Matches both \n and \r\n, so splitLines handles either line ending the same way.
     */
    private static final Pattern NEWLINE_PATTERN = Pattern.compile("\\r?\\n");
    /**
     * Orders group children in extractText; the first element after sorting is the one used for
     * non-actionable summaries.
     */
    private static final Comparator RANK_COMPARATOR = NotificationRankComparator.INSTANCE;
    /**
     * When set, this must be a NotificationTrayAdapter, because dismissNext casts it to reach
     * host.onAllCleared.
     */
    public NotificationTrayListener listener;
    private final Context context;
    /**
     * Whether clearAllSlot was last told to show. updateClearAllVisibility sends an event only
     * when this changes, and resetTray sets it false along with each new slot.
     */
    private boolean clearAllEnabled;
    /**
     * Rebuilt by resetTray. Its first child is top_spacer_list_slot, so notification slots are
     * inserted from index 1.
     */
    private EntityRoot listContainer;
    private EntityRoot clearAllSlot;
    private EntityRoot clearAllButton;
    private final ListenerSet eventGroup = new ListenerSet();
    /**
     * Key to holder for every shown slot. Its size drives insert clamping, the empty indicator and
     * the clear-all rule.
     */
    public final ArrayMap notificationMap = new ArrayMap();
    /**
     * Up to 10 holders still waiting for a ClearNotificationEvent in the current clear-all; each
     * dismissNext call takes one.
     */
    private final Queue pendingRemovals = new ArrayDeque<>();
    /**
     * All keys the current clear-all will remove. While this is non-empty, postNotification,
     * updateNotification and requestRemoval return without effect.
     */
    private final ArraySet pendingClearKeys = new ArraySet<>();
    private final EventFactory viewBuilder;
    private final Dispatcher dispatcher;
    private final EntityRoot emptyIndicator;
    public final EntityRoot trayRoot;
    private final EntityRoot trayContainer;
    public final int textColor;
    /**
     * Tracks whether emptyIndicator was last shown. It starts true, matching the empty map, and
     * setTrayVisible sends an event only when the map's emptiness disagrees with it.
     */
    private boolean trayVisible = true;

    /**
     * Builds the fixed tree once: the indicator, shadow and tray container are children of
     * trayRoot. resetTray must run after trayContainer is assigned, because it creates the list
     * inside that container.
     */
    public NotificationTrayUi(Context context, EventFactory viewBuilder, Resources resources) {
        this.context = context;
        this.viewBuilder = viewBuilder;
        this.dispatcher = this.viewBuilder.getDispatcher();
        this.trayRoot = this.viewBuilder.createEntity(SettingsHelper.notificationEntityUri("tray_root"));
        this.emptyIndicator = this.trayRoot.createChild(SettingsHelper.notificationEntityUri("empty_tray_indicator"));
        this.trayRoot.createChild(SettingsHelper.notificationEntityUri("boundary_shadow"));
        this.trayContainer = this.trayRoot.createChild(SettingsHelper.notificationEntityUri("tray"));
        resetTray();
        this.textColor = resources.getColor(R.color.notification_tray_text);
    }

    // Clears queued slots one at a time; once the queue is drained, all pending keys are removed.
    public final void dismissNext() {
        // An empty queue means every queued slot has had its ClearNotificationEvent, or none was
        // queued, so this call does the final step. Example: with 12 known keys, the first 10
        // calls each clear one queued slot and the 11th removes all 12 keys at once.
        if (this.pendingRemovals.isEmpty()) {
            // removeNotification skips keys that are already gone from notificationMap.
            for (String key : (ArraySet<String>) this.pendingClearKeys) {
                removeNotification(key);
            }
            // Clearing the keys ends the clear-all, so posts, updates and removal requests take
            // effect again from here on.
            this.pendingClearKeys.clear();
            if (this.listener != null) {
                ((NotificationTrayAdapter) this.listener).host.onAllCleared();
            }
            // Enabled even when the removals have already hidden the clear-all slot through
            // updateClearAll, so the button works when a later post shows the slot again.
            this.clearAllButton.sendEvent("vrcore::sysui::EnableClearAllButtonEvent");
            updateClearAll();
            return;
        }

        ((NotificationIconHolder) this.pendingRemovals.remove()).root.sendEvent("vrcore::sysui::ClearNotificationEvent");
    }

    @Override
    public final void requestRemoval(String[] keys) {
        // A request made while another is running is dropped whole, not merged.
        if (this.pendingClearKeys.isEmpty()) {
            this.clearAllButton.sendEvent("vrcore::sysui::DisableClearAllButtonEvent");
            // Walks the keys from the end, so the last known key is queued first; keys missing
            // from notificationMap are skipped entirely.
            for (int index = keys.length - 1; index >= 0; index--) {
                String key = keys[index];
                NotificationIconHolder notificationIconHolder = (NotificationIconHolder) this.notificationMap.get(key);
                if (notificationIconHolder != null) {
                    this.pendingClearKeys.add(key);
                    // Only 10 slots get a per-slot clear event, and any further keys are still
                    // removed in dismissNext's final step. If no key is known, dismissNext
                    // finishes at once and still calls onAllCleared when a listener is set.
                    if (this.pendingRemovals.size() < 10) {
                        this.pendingRemovals.add(notificationIconHolder);
                    }
                }
            }
            dismissNext();
        }
    }

    /**
     * Builds one notification's entity subtree, inserts its list slot, starts the icon loads and
     * registers the holder in notificationMap. It updates neither the empty indicator nor the
     * clear-all slot, so callers do that.
     */
    private final NotificationIconHolder addNotificationSlot(NotificationBase statusBarNotification, int position) {
        // Negative positions count back from the end of the list.
        int max = Math.max(0, Math.min(position < 0 ? position + (this.notificationMap.size() + 1) : position, this.notificationMap.size()));
        // Example: with 3 shown, position -1 gives -1 + 4 = 3 and then insertIndex 4; position 7
        // also clamps to 3, and -5 clamps to 0. The 1 + steps past top_spacer_list_slot.
        int insertIndex = 1 + max;
        NotificationIconHolder notificationIconHolder = new NotificationIconHolder(null);
        notificationIconHolder.notification = statusBarNotification;
        notificationIconHolder.listSlot = this.viewBuilder.createEntity(SettingsHelper.notificationEntityUri("list_slot"));
        notificationIconHolder.root = notificationIconHolder.listSlot.createChild(SettingsHelper.notificationEntityUri("root"));
        notificationIconHolder.root.setTag(statusBarNotification.getStatusBarNotification().getTag());
        notificationIconHolder.contentContainer = notificationIconHolder.root.createChild(SettingsHelper.notificationEntityUri("content_container"));
        // Collapsed view: a group summary gets the full header-and-text layout, and any other
        // notification gets a single btw_text line.
        NotificationBase collapsedSource = notificationIconHolder.notification;
        String packageName = collapsedSource.getPackageName();
        Pair collapsedText = extractText(collapsedSource);
        String title = (String) collapsedText.first;
        String[] lines = (String[]) collapsedText.second;
        String subText = collapsedSource.getSubText();
        Icon smallIcon = collapsedSource.getSmallIcon();
        EntityRoot collapsedContainer = notificationIconHolder.contentContainer.createChild(SettingsHelper.notificationEntityUri("collapsed_container"));
        if (collapsedSource.isGroupSummary()) {
            EntityRoot mainContainer = collapsedContainer.createChild(SettingsHelper.notificationEntityUri("main_container"));
            EntityRoot mainTextContainer = mainContainer.createChild(SettingsHelper.notificationEntityUri("main_text_container"));
            // primaryIconEntity exists only when there is a large icon, and its presence later
            // decides whether the large icon is loaded and waited for.
            if (collapsedSource.getLargeIcon() != null) {
                notificationIconHolder.primaryIconEntity = mainContainer.createChild(SettingsHelper.notificationEntityUri("large_icon"));
            }
            EntityRoot headerBar = mainTextContainer.createChild(SettingsHelper.notificationEntityUri("header_bar"));
            if (smallIcon != null) {
                notificationIconHolder.smallIconEntity = headerBar.createChild(SettingsHelper.notificationEntityUri("small_icon"));
                headerBar.createChild(SettingsHelper.notificationEntityUri("header_bar_spacer"));
            }
            if (packageName != null) {
                EntityRoot appName = headerBar.createChild(SettingsHelper.notificationEntityUri("app_name"));
                appName.setTextColor(collapsedSource.getColor());
                appName.setText(packageName);
            }
            if (subText != null) {
                // An empty subtext still shows the bullet separator on its own; x becomes " • x".
                headerBar.createChild(SettingsHelper.notificationEntityUri("subtext")).setText(subText.length() == 0 ? new String(" \u2022 ") : " \u2022 ".concat(subText));
            }
            EntityRoot titleTextContainer = mainTextContainer.createChild(SettingsHelper.notificationEntityUri("title_text_container"));
            // Without a title the text area shows two lines instead of one, and missing lines get
            // empty text. Example: no title and lines {a} give a and an empty line.
            int lineCount = title != null ? 1 : 2;
            if (title != null) {
                titleTextContainer.createChild(SettingsHelper.notificationEntityUri("title")).setText(title);
            }
            for (int line = 0; line < lineCount; line++) {
                EntityRoot textEntity = titleTextContainer.createChild(SettingsHelper.notificationEntityUri("text"));
                if (line >= lines.length || lines[line] == null) {
                    textEntity.setText("");
                } else {
                    textEntity.setText(lines[line]);
                }
            }
        } else {
            EntityRoot btwMainContainer = collapsedContainer.createChild(SettingsHelper.notificationEntityUri("btw_main_container"));
            EntityRoot btwSmallIcon = btwMainContainer.createChild(SettingsHelper.notificationEntityUri("small_icon"));
            btwMainContainer.createChild(SettingsHelper.notificationEntityUri("header_bar_spacer"));
            EntityRoot btwText = btwMainContainer.createChild(SettingsHelper.notificationEntityUri("btw_text"));
            notificationIconHolder.smallIconEntity = btwSmallIcon;
            // Example: package p, title T and first line L give "p • T • L". A null title or line
            // leaves out that part and its separator, but with no package name the text starts
            // with " • ".
            StringBuilder sb = new StringBuilder();
            if (packageName != null) {
                sb.append(packageName);
            }
            if (title != null) {
                sb.append(" \u2022 ");
                sb.append(title);
            }
            if (lines[0] != null) {
                sb.append(" \u2022 ");
                sb.append(lines[0]);
            }
            btwText.setText(sb.toString());
            btwText.setTextColor(this.textColor);
        }
        // The expanded view is built again from the same notification, and android.bigText, when
        // present, replaces the plain text lines.
        NotificationBase expandedSource = notificationIconHolder.notification;
        String expandedPackageName = expandedSource.getPackageName();
        Pair expandedText = extractText(expandedSource);
        String expandedTitle = (String) expandedText.first;
        String[] expandedLines = (String[]) expandedText.second;
        String expandedSubText = expandedSource.getSubText();
        String bigText = expandedSource.getExtraText("android.bigText");
        Icon expandedIcon = expandedSource.getSmallIcon();
        EntityRoot expandedMainContainer = notificationIconHolder.contentContainer.createChild(SettingsHelper.notificationEntityUri("expanded_container")).createChild(SettingsHelper.notificationEntityUri("main_container"));
        EntityRoot expandedTextContainer = expandedMainContainer.createChild(SettingsHelper.notificationEntityUri("main_text_container"));
        if (expandedSource.getLargeIcon() != null) {
            notificationIconHolder.secondaryIconEntity = expandedMainContainer.createChild(SettingsHelper.notificationEntityUri("large_icon"));
        }
        EntityRoot expandedHeaderBar = expandedTextContainer.createChild(SettingsHelper.notificationEntityUri("header_bar"));
        if (expandedIcon != null) {
            notificationIconHolder.largeIconEntity = expandedHeaderBar.createChild(SettingsHelper.notificationEntityUri("small_icon"));
            expandedHeaderBar.createChild(SettingsHelper.notificationEntityUri("header_bar_spacer"));
        }
        if (expandedPackageName != null) {
            EntityRoot expandedAppName = expandedHeaderBar.createChild(SettingsHelper.notificationEntityUri("app_name"));
            expandedAppName.setTextColor(expandedSource.getColor());
            expandedAppName.setText(expandedPackageName);
        }
        if (expandedSubText != null) {
            expandedHeaderBar.createChild(SettingsHelper.notificationEntityUri("subtext")).setText(expandedSubText.length() == 0 ? new String(" \u2022 ") : " \u2022 ".concat(expandedSubText));
        }
        EntityRoot expandedTitleContainer = expandedTextContainer.createChild(SettingsHelper.notificationEntityUri("title_text_container"));
        if (expandedTitle != null) {
            expandedTitleContainer.createChild(SettingsHelper.notificationEntityUri("title")).setText(expandedTitle);
        }
        int expandedLineCount = expandedTitle != null ? 1 : 2;
        if (bigText != null) {
            expandedTitleContainer.createChild(SettingsHelper.notificationEntityUri("big_text")).setText(bigText);
        } else {
            for (int line = 0; line < expandedLineCount; line++) {
                EntityRoot expandedTextEntity = expandedTitleContainer.createChild(SettingsHelper.notificationEntityUri("text"));
                if (line >= expandedLines.length || expandedLines[line] == null) {
                    expandedTextEntity.setText("");
                } else {
                    expandedTextEntity.setText(expandedLines[line]);
                }
            }
        }
        // Flag 2 marks an ongoing notification.
        if ((statusBarNotification.getNotification().flags & 2) != 0) {
            notificationIconHolder.root.sendEvent("vrcore::sysui::SetNotificationNotDismissableEvent");
        }
        // Both listeners are keyed by root in eventGroup so that removeListeners can disconnect
        // exactly these two; resetTray's full disconnect also drops them.
        this.dispatcher.connect(this.eventGroup, notificationIconHolder.root, "vrcore::sysui::DismissNotificationEvent", new NotificationPostedListener(this, notificationIconHolder));
        this.dispatcher.connect(this.eventGroup, notificationIconHolder.root, "ClickEvent", new NotificationRemovedListener(this, notificationIconHolder));
        EntityRoot list = this.listContainer;
        EntityRoot listSlot = notificationIconHolder.listSlot;
        // InsertChildEvent places the slot at insertIndex among the list's children, not at the
        // end, and passes the entity by id.
        Object insertChild = EntityRoot.createEvent("lull::InsertChildEvent");
        Long childEntity = listSlot.getEntityId();
        Event insertEvent = (Event) insertChild;
        insertEvent.setValue("child", childEntity, "lull::Entity");
        insertEvent.setValue("index", Integer.valueOf(insertIndex), "int32_t");
        list.sendEvent(insertEvent);
        NotificationBase iconSource = notificationIconHolder.notification;
        // Icons load asynchronously through the posting app's package context, with results
        // delivered on mainHandler.
        try {
            Context packageContext = VrUtils.getPackageContext(this.context, iconSource.getStatusBarNotification().getPackageName());
            Icon smallIconToLoad = iconSource.getSmallIcon();
            if (smallIconToLoad != null) {
                smallIconToLoad.loadDrawableAsync(packageContext, new SmallIconLoadedListener(this, iconSource, notificationIconHolder), mainHandler);
            }
            Icon largeIcon = iconSource.getLargeIcon();
            // The large icon is loaded only when some large_icon entity was built for it, which
            // matches the test in activateIfReady.
            if (largeIcon != null && (notificationIconHolder.primaryIconEntity != null || notificationIconHolder.secondaryIconEntity != null)) {
                largeIcon.loadDrawableAsync(packageContext, new LargeIconLoadedListener(this, notificationIconHolder, iconSource), mainHandler);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NotificationTrayUi", "Failed to load notification resources. PackageContext not found.");
        }
        // The holder enters the map only after insertion, so the position math in this call used
        // the count without it; an existing entry under the same key is replaced.
        this.notificationMap.put(statusBarNotification.getKey(), notificationIconHolder);
        Event configureEvent = new Event("ConfigureNotificationEvent");
        // actionable is true exactly for group summaries, and action_bar is passed as null.
        configureEvent.setValue("actionable", Boolean.valueOf(statusBarNotification.isGroupSummary()));
        configureEvent.setValue("list_slot", notificationIconHolder.listSlot);
        configureEvent.setValue("content_container", notificationIconHolder.contentContainer);
        configureEvent.setValue("action_bar", (Object) null);
        notificationIconHolder.root.sendEvent(configureEvent);
        return notificationIconHolder;
    }

    /**
     * Disconnects only the dismiss and click listeners of this slot; a holder without a root is
     * skipped.
     */
    private final void removeListeners(NotificationIconHolder notificationIconHolder) {
        EntityRoot entityRoot = notificationIconHolder.root;
        if (entityRoot != null) {
            this.dispatcher.disconnect(this.eventGroup, entityRoot, "vrcore::sysui::DismissNotificationEvent");
            this.dispatcher.disconnect(this.eventGroup, notificationIconHolder.root, "ClickEvent");
        }
    }

    /**
     * Returns the title and text lines to show. Unbundled notifications use their own title and
     * text. A bundled group uses the summary's text when it has any; otherwise it derives the
     * lines from children sorted by RANK_COMPARATOR.
     */
    private static Pair extractText(NotificationBase notification) {
        NotificationGroup notificationGroup = notification.getNotificationGroup();
        if (notificationGroup == null || !isGroupNotification(notificationGroup)) {
            return Pair.create(notification.getTitle(), splitLines(notification.getText()));
        }
        NotificationBase summary = notificationGroup.summary;
        ArrayMap children = notificationGroup.children;
        String title = summary.getTitle();
        if (summary.getText() != null) {
            return Pair.create(title, splitLines(summary.getText()));
        }
        NotificationBase[] sortedChildren = (NotificationBase[]) children.values().toArray(new NotificationBase[children.size()]);
        Arrays.sort(sortedChildren, RANK_COMPARATOR);
        int length;
        String[] lines;
        // The summary must be a NotificationData for this cast. A non-actionable summary takes its
        // text, and its title if it has none, from the first sorted child; with no children it
        // gets one null line.
        if (!((NotificationData) summary).actionable) {
            if (children.isEmpty()) {
                lines = new String[1];
            } else {
                NotificationBase firstChild = sortedChildren[0];
                if (title == null) {
                    title = firstChild.getTitle();
                }
                lines = splitLines(firstChild.getText());
            }
        } else {
            // Actionable summaries show one child per free text line, in reverse rank order.
            // Example: no title and sorted children a, b, c give length 2, so lines[0] is b and
            // lines[1] is a; a child with title T and text X becomes "T • X".
            length = Math.min(title == null ? 2 : 1, children.size());
            lines = new String[length];
            for (int i = 0; i < length; i++) {
                NotificationBase child = sortedChildren[(length - 1) - i];
                StringBuilder sb = new StringBuilder();
                if (child.getTitle() != null) {
                    sb.append(child.getTitle());
                }
                if (child.getText() != null) {
                    if (sb.length() > 0) {
                        sb.append(" \u2022 ");
                    }
                    sb.append(child.getText());
                }
                lines[i] = sb.toString();
            }
        }
        return Pair.create(title, lines);
    }

    @Override
    public final void hideTray() {
        this.trayRoot.sendEvent("Hide");
    }

    /**
     * Drops every listener in eventGroup, the per-notification ones included, and replaces the
     * list with a fresh one holding only the spacer and clear-all slots. It then reconnects the
     * clear-all click and trigger-next listeners. Both callers run it while notificationMap is
     * empty.
     */
    private final void resetTray() {
        this.dispatcher.disconnect(this.eventGroup);
        if (this.listContainer != null) {
            this.trayContainer.removeChild(this.listContainer);
            this.listContainer.destroy();
            this.listContainer = null;
        }
        this.trayContainer.sendEvent("vrcore::sysui::ResetScrollEvent");
        this.listContainer = this.trayContainer.createChild(SettingsHelper.notificationEntityUri("list"));
        this.listContainer.createChild(SettingsHelper.notificationEntityUri("top_spacer_list_slot"));
        this.clearAllSlot = this.listContainer.createChild(SettingsHelper.notificationEntityUri("clear_all_list_slot"));
        this.clearAllButton = this.clearAllSlot.createChild(SettingsHelper.notificationEntityUri("clear_all_button"));
        // The fresh slot starts disabled, so the next refresh shows it when the rule calls for it.
        this.clearAllEnabled = false;
        this.dispatcher.connect(this.eventGroup, this.clearAllButton, "lull::ClickEvent", new NotificationClearListener(this));
        this.dispatcher.connect(this.eventGroup, "vrcore::sysui::ClearAllNotificationsTriggerNextEvent", new NotificationRefreshListener(this));
    }

    /**
     * Activates the content once every icon it waits for has loaded: the small icon always, and
     * the large icon only when a large_icon entity exists. The activation is sent on each call
     * that finds the condition true.
     */
    public static final void activateIfReady(NotificationIconHolder notificationIconHolder) {
        if (notificationIconHolder.smallIconLoaded && ((notificationIconHolder.primaryIconEntity == null && notificationIconHolder.secondaryIconEntity == null) || notificationIconHolder.largeIconLoaded)) {
            notificationIconHolder.contentContainer.sendEvent("lull::ActivateAllReadyToRenderEvent");
        }
    }

    @Override
    public final void postNotification(NotificationBase statusBarNotification, String[] orderedKeys) {
        // The whole post is skipped while a clear-all is pending.
        if (this.pendingClearKeys.isEmpty()) {
            NotificationGroup notificationGroup = statusBarNotification.getNotificationGroup();
            boolean isGroupNotification = isGroupNotification(notificationGroup);
            int keyIndex = 0;
            boolean foundSelf = false;
            // A bundled group replaces its child slots with one slot for the summary, which is
            // then posted in place of the given notification.
            if (isGroupNotification) {
                int childCount = notificationGroup.children.size();
                for (int child = 0; child < childCount; child++) {
                    removeNotification((String) notificationGroup.children.keyAt(child));
                }
                statusBarNotification = notificationGroup.summary;
            } else if (statusBarNotification.getNotificationGroup() != null) {
                NotificationBase summary = statusBarNotification.getNotificationGroup().summary;
                if (summary != null) {
                    removeNotification(summary.getKey());
                }
                if (statusBarNotification.isOngoing()) {
                    return;
                }
            }
            // Actionable notifications go among the actionable ones ranked above them;
            // the others also skip past every actionable notification.
            int insertPosition = 0;
            // A summary's position is the number of shown summaries ranked before its key.
            // Example: with keys s1, n1, self, where s1 is a shown summary and n1 is shown, the
            // position is 1.
            if (statusBarNotification.isGroupSummary()) {
                int keyCount = orderedKeys.length;
                int index = 0;
                while (true) {
                    if (index >= keyCount) {
                        break;
                    }
                    String key = orderedKeys[index];
                    if (key.equals(statusBarNotification.getKey())) {
                        break;
                    }
                    NotificationIconHolder notificationIconHolder = (NotificationIconHolder) this.notificationMap.get(key);
                    if (notificationIconHolder != null && notificationIconHolder.notification.isGroupSummary()) {
                        insertPosition++;
                    }
                    index++;
                }
            } else {
                // When the key is already shown, every shown key before it counts, plus every
                // shown summary after it; keys not in notificationMap are ignored. Example: s1,
                // n1, self, s2, n2, all shown, with summaries s1 and s2, give 2 + 1 = 3. A key not
                // yet shown never sets foundSelf, so every shown key counts and the slot goes
                // last.
                int keyCount = orderedKeys.length;
                int count = 0;
                while (keyIndex < keyCount) {
                    String key = orderedKeys[keyIndex];
                    if (((NotificationIconHolder) this.notificationMap.get(key)) != null) {
                        if (key.equals(statusBarNotification.getKey())) {
                            foundSelf = true;
                        } else {
                            if (!foundSelf || ((NotificationIconHolder) this.notificationMap.get(key)).notification.isGroupSummary()) {
                                count++;
                            }
                        }
                    }
                    keyIndex++;
                }
                insertPosition = count;
            }

            if (!this.pendingClearKeys.isEmpty()) {
                return;
            }

            boolean isNewSlot = true;
            NotificationIconHolder existingHolder = (NotificationIconHolder) this.notificationMap.get(statusBarNotification.getKey());
            // A key that is already shown is rebuilt: its old slot leaves the list, its root is
            // destroyed, and addNotificationSlot overwrites the map entry.
            if (existingHolder != null) {
                int progress = statusBarNotification.getNotification().extras.getInt("android.progress", 0);
                int progressMax = statusBarNotification.getNotification().extras.getInt("android.progressMax", 0);
                boolean indeterminate = statusBarNotification.getNotification().extras.getBoolean("android.progressIndeterminate");
                // Notifications showing progress keep their existing slot.
                if (progress > 0 || progressMax > 0 || indeterminate) {
                    return;
                }
                removeListeners(existingHolder);
                this.listContainer.removeChild(existingHolder.listSlot);
                existingHolder.root.destroy();
                isNewSlot = false;
            }

            NotificationIconHolder addedHolder = addNotificationSlot(statusBarNotification, insertPosition);
            // Only a key not already shown gets AddNewNotificationListSlotEvent; a rebuilt slot is
            // inserted without it.
            if (isNewSlot) {
                addedHolder.listSlot.sendEvent("vrcore::sysui::AddNewNotificationListSlotEvent");
            }
            // Both refreshes animate here, unlike in setNotifications, which snaps them.
            updateTrayVisibility();
            updateClearAll();

        }
    }

    @Override
    public final void clearAll() {
        // Destroys every root and rebuilds the list only when something is shown. The clear-all
        // queues are emptied in every case, which ends any pending clear-all without calling
        // onAllCleared.
        if (!this.notificationMap.isEmpty()) {
            int count = this.notificationMap.size();
            for (int index = 0; index < count; index++) {
                ((NotificationIconHolder) this.notificationMap.valueAt(index)).root.destroy();
            }
            this.notificationMap.clear();
            // Neither the empty indicator nor the clear-all slot is refreshed here;
            // setNotifications does that after refilling.
            resetTray();
        }
        this.pendingRemovals.clear();
        this.pendingClearKeys.clear();
    }

    @Override
    public final void updateNotification(String key, NotificationGroup notificationGroup,
                                         NotificationListenerService.RankingMap rankingMap) {
        // Ignored while a clear-all is pending. The key's slot is always removed first, and a null
        // group means nothing is reposted.
        if (this.pendingClearKeys.isEmpty()) {
            removeNotification(key);
            if (notificationGroup != null) {
                // A bundled group is shown as its summary, posted with the current ranking;
                // postNotification removes the child slots itself.
                if (isGroupNotification(notificationGroup)) {
                    postNotification(notificationGroup.summary, rankingMap.getOrderedKeys());
                    return;
                }
                // Otherwise the summary slot goes and each child not yet shown is posted on its
                // own, including the key just removed if it is a child. The ranking keys are
                // fetched once, on the first such child, and not at all if every child is already
                // shown.
                NotificationBase summary = notificationGroup.summary;
                if (summary != null) {
                    removeNotification(summary.getKey());
                }
                int childCount = notificationGroup.children.size();
                String[] orderedKeys = null;
                for (int index = 0; index < childCount; index++) {
                    NotificationBase notificationBase = (NotificationBase) notificationGroup.children.valueAt(index);
                    if (!this.notificationMap.containsKey(notificationBase.getKey())) {
                        if (orderedKeys == null) {
                            orderedKeys = rankingMap.getOrderedKeys();
                        }
                        postNotification(notificationBase, orderedKeys);
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a key not in notificationMap. The list slot is collapsed rather than
     * removed from the list, and both refreshes animate.
     */
    private final void removeNotification(String key) {
        NotificationIconHolder notificationIconHolder = (NotificationIconHolder) this.notificationMap.get(key);
        if (notificationIconHolder != null) {
            removeListeners(notificationIconHolder);
            notificationIconHolder.root.destroy();
            notificationIconHolder.listSlot.sendEvent("vrcore::sysui::CollapseNotificationListSlotEvent");
            this.notificationMap.remove(key);
            updateTrayVisibility();
            updateClearAll();
        }
    }

    /**
     * Replaces the whole tray from a list. Each notification is checked against its group state
     * and its ongoing flag, and one outside a bundled group is added only when it is not ongoing.
     */
    @Override
    public final void setNotifications(ArrayList notifications) {
        clearAll();
        int summaryIndex = 0;
        int size = notifications.size();
        for (int index = 0; index < size; index++) {
            NotificationBase notificationBase = (NotificationBase) notifications.get(index);
            if (!isGroupNotification(notificationBase.getNotificationGroup()) ? !notificationBase.isOngoing() : notificationBase.getNotificationGroup() == null || notificationBase.isOngoing()) {
                // Summaries fill the front in list order, and all others are appended at the end.
                // Example: n1, s1, n2, s2 end up as s1, s2, n1, n2.
                if (notificationBase.isGroupSummary()) {
                    addNotificationSlot(notificationBase, summaryIndex);
                    summaryIndex++;
                } else {
                    addNotificationSlot(notificationBase, -1);
                }
            }
        }
        // addNotificationSlot refreshes nothing, so visibility is set once here, without
        // animation.
        setTrayVisible(false);
        updateClearAllVisibility(false);
    }

    // Groups posted by VR Core itself are never shown bundled.
    private static boolean isGroupNotification(NotificationGroup notificationGroup) {
        // A group counts as bundled only when it has a summary and a child count other than 1, so
        // a group with a single child is shown unbundled.
        return notificationGroup != null && notificationGroup.summary != null && notificationGroup.children.size() != 1 && !notificationGroup.groupKey.contains("|com.google.vr.vrcore|");
    }

    @Override
    public final void showTray() {
        this.trayRoot.sendEvent("Show");
    }

    /**
     * Always returns at least one element. Null text, or text made only of line breaks (which
     * Pattern.split turns into an empty array), yields one null line, which callers treat as
     * absent.
     */
    private static String[] splitLines(String text) {
        if (text != null) {
            String[] split = NEWLINE_PATTERN.split(text);
            if (split != null && split.length > 0) {
                return split;
            }
        }
        return new String[1];
    }

    private final void updateClearAll() {
        updateClearAllVisibility(true);
    }

    /**
     * The clear-all slot shows only when at least two notifications are shown and at least one of
     * them is clearable. Example: a single clearable notification keeps it hidden, while two
     * ongoing ones plus one clearable show it.
     */
    private final void updateClearAllVisibility(boolean animate) {
        int count = this.notificationMap.size();
        boolean hasClearable = false;
        if (count >= 2) {
            int index = 0;
            while (true) {
                if (index >= count) {
                    break;
                } else if (((NotificationIconHolder) this.notificationMap.valueAt(index)).notification.getStatusBarNotification().isClearable()) {
                    hasClearable = true;
                    break;
                } else {
                    index++;
                }
            }
        }
        if (!this.clearAllEnabled && hasClearable) {
            this.clearAllEnabled = true;
            // Events go out only on a change: Show or Hide when animated, and ShowNow or HideNow
            // otherwise.
            this.clearAllSlot.sendEvent(animate ? "Show" : "ShowNow");
        } else if (this.clearAllEnabled && !hasClearable) {
            this.clearAllEnabled = false;
            this.clearAllSlot.sendEvent(animate ? "Hide" : "HideNow");
        }
    }

    private final void updateTrayVisibility() {
        setTrayVisible(true);
    }

    /**
     * The indicator hides once anything is shown and shows again when the map empties; animate
     * chooses between Hide/Show and HideNow/ShowNow.
     */
    private final void setTrayVisible(boolean animate) {
        if (this.trayVisible && !this.notificationMap.isEmpty()) {
            this.emptyIndicator.sendEvent(!animate ? "HideNow" : "Hide");
            this.trayVisible = false;
        } else if (!this.trayVisible && this.notificationMap.isEmpty()) {
            this.emptyIndicator.sendEvent(!animate ? "ShowNow" : "Show");
            this.trayVisible = true;
        }
    }

    @Override
    public final void setListener(NotificationTrayListener listener) {
        this.listener = listener;
    }

    @Override
    public final void release() {
    }
}
