/*
 * Tracks fragments in two structures. One is a list of added fragments, guarded by synchronizing
 * on the list itself. The other is a map from tag to FragmentRecord that may hold null values.
 * Adding and removing keep each fragment's added flag in step with list membership. Queries return
 * copies or lookups, not the live collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class FragmentManagerState {
  public final ArrayList<BaseFragment> fragments = new ArrayList<>();
  public final HashMap<String, FragmentRecord> recordsByTag = new HashMap<>();

  final void addFragment(BaseFragment baseFragment) {
    // A fragment already in the list throws IllegalStateException, so each fragment appears at
    // most once.
    if (this.fragments.contains(baseFragment)) {
      String valueOf = String.valueOf(baseFragment);
      StringBuilder sb = new StringBuilder(valueOf.length() + 22);
      sb.append("Fragment already added: ");
      sb.append(valueOf);
      throw new IllegalStateException(sb.toString());
    }
    synchronized (this.fragments) {
      this.fragments.add(baseFragment);
    }
    baseFragment.added = true;
  }

  final void purgeEmptyRecords() {
    // Removes every mapping whose value is null; until this runs, hasTag still returns true for
    // such a tag.
    this.recordsByTag.values().removeAll(Collections.singleton(null));
  }

  final boolean hasTag(String str) {
    return this.recordsByTag.containsKey(str);
  }

  final BaseFragment findFragmentByTag(String str) {
    FragmentRecord fragmentRecord = this.recordsByTag.get(str);
    if (fragmentRecord != null) {
      return fragmentRecord.fragment;
    }
    return null;
  }

  final List<BaseFragment> getAllFragments() {
    // A null record yields a null entry, and the order follows HashMap iteration, which is
    // unspecified.
    ArrayList arrayList = new ArrayList();
    for (FragmentRecord fragmentRecord : this.recordsByTag.values()) {
      if (fragmentRecord != null) {
        arrayList.add(fragmentRecord.fragment);
      } else {
        arrayList.add(null);
      }
    }
    return arrayList;
  }

  final List<BaseFragment> getAddedFragments() {
    // The empty case returns an immutable list. Otherwise the caller gets a snapshot copy it can
    // change without affecting the tracked list.
    if (this.fragments.isEmpty()) {
      return Collections.emptyList();
    }
    synchronized (this.fragments) {
      ArrayList arrayList = new ArrayList(this.fragments);
      return arrayList;
    }
  }

  final void putRecord(FragmentRecord fragmentRecord) {
    // A later record whose fragment has the same tag replaces the earlier one.
    this.recordsByTag.put(fragmentRecord.fragment.tag, fragmentRecord);
  }

  final void removeFragment(BaseFragment baseFragment) {
    synchronized (this.fragments) {
      this.fragments.remove(baseFragment);
    }
    baseFragment.added = false;
  }
}
