package com.meta.android.mpg.common;

/**
 * Stand-in for the platform SDK's result of an event.
 */
public enum EventResult {
    SUCCESS
}
