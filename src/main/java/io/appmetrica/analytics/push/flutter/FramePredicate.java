package io.appmetrica.analytics.push.flutter;

/** Chooses which ID3 frames a tag decoder keeps. */
public interface FramePredicate {
    boolean evaluate(int majorVersion, String frameId);
}
