/*
 * Shared read access to the two repeated float lists, q and p: whole list, count and indexed
 * element.
 */
package com.google.vr.sdk.proto;

import java.util.List;

import unnamed.MessageLiteOrBuilder;

public interface Session$PoseOrBuilder extends MessageLiteOrBuilder {
    List<Float> getQList();
    int getQCount();
    float getQ(int index);
    List<Float> getPList();
    int getPCount();
    float getP(int index);
}
