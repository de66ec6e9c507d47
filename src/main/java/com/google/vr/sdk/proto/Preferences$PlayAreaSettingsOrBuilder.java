/*
 * Read-only view of play-area settings: a repeated list of anchor ID strings, plus an optional
 * play-area type and an optional radial submessage, each with its own has-method.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface Preferences$PlayAreaSettingsOrBuilder extends MessageLiteOrBuilder {
    List<String> getAnchorIdsList();
    int getAnchorIdsCount();
    String getAnchorIds(int index);
    boolean hasPlayAreaType();
    Preferences$PlayAreaType getPlayAreaType();
    boolean hasRadialPlayArea();
    Preferences$RadialPlayAreaSettings getRadialPlayArea();
}
