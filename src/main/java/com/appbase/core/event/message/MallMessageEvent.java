package com.appbase.core.event.message;

/**
 * Carries no data; ChatPushAction posts it when a mall chat message arrives while the message
 * list is on top, so the list reloads.
 */
public class MallMessageEvent {
}
