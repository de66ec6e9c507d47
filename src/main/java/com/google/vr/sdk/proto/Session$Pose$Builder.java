/*
 * Builder for a pose message with two repeated float lists, q and p. Reads pass straight to the
 * wrapped Session$Pose in instance, and the list getters return unmodifiable views. Every mutator
 * calls copyOnWrite before it edits the wrapped message and returns this, so edits such as
 * addQ(1f).addQ(0f) chain. The q and p methods mirror each other exactly.
 */
package com.google.vr.sdk.proto;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class Session$Pose$Builder extends ProtoBuilder implements Session$PoseOrBuilder {
  Session$Pose$Builder() {
    super(Session$Pose.DEFAULT_INSTANCE);
  }

  /**
   * The view blocks writes that would skip copyOnWrite, so every change has to go through setQ,
   * addQ, addAllQ or clearQ.
   */
  @Override
  public final List getQList() {
    return Collections.unmodifiableList(
        ((Session$Pose) instance).getQList());
  }
  @Override
  public final int getQCount() {
    return ((Session$Pose) instance).getQCount();
  }
  @Override
  public final float getQ(int index) {
    return ((Session$Pose) instance).getQ(index);
  }
  public final Session$Pose$Builder setQ(
      int index, float value) {
    copyOnWrite();
    ((Session$Pose) instance).setQ(index, value);
    return this;
  }
  public final Session$Pose$Builder addQ(float value) {
    copyOnWrite();
    ((Session$Pose) instance).addQ(value);
    return this;
  }
  /**
   * Appends every element of values after a single copyOnWrite call.
   */
  public final Session$Pose$Builder addAllQ(
      Iterable values) {
    copyOnWrite();
    ((Session$Pose) instance).addAllQ(values);
    return this;
  }
  public final Session$Pose$Builder clearQ() {
    copyOnWrite();
    ((Session$Pose) instance).clearQ();
    return this;
  }

  @Override
  public final List getPList() {
    return Collections.unmodifiableList(
        ((Session$Pose) instance).getPList());
  }
  @Override
  public final int getPCount() {
    return ((Session$Pose) instance).getPCount();
  }
  @Override
  public final float getP(int index) {
    return ((Session$Pose) instance).getP(index);
  }
  public final Session$Pose$Builder setP(
      int index, float value) {
    copyOnWrite();
    ((Session$Pose) instance).setP(index, value);
    return this;
  }
  public final Session$Pose$Builder addP(float value) {
    copyOnWrite();
    ((Session$Pose) instance).addP(value);
    return this;
  }
  public final Session$Pose$Builder addAllP(
      Iterable values) {
    copyOnWrite();
    ((Session$Pose) instance).addAllP(values);
    return this;
  }
  public final Session$Pose$Builder clearP() {
    copyOnWrite();
    ((Session$Pose) instance).clearP();
    return this;
  }
}
