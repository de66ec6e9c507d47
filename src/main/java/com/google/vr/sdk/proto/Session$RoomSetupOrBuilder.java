/*
 * Read-only view of a room setup, shared by the message and its builder so code can inspect either
 * without knowing which it holds.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface Session$RoomSetupOrBuilder extends MessageLiteOrBuilder {
    float getForwardAngle();

    Preferences$PlayAreaSettings getPlayAreaSettings();

    float getPosition(int i);

    int getPositionCount();

    List getPositionList();

    boolean hasForwardAngle();

    boolean hasPlayAreaSettings();
}
