package com.elnedex.watchtv;

/**
 * Every callback is empty. Use it where a listener is required but no reaction is wanted.
 */
public final class NoOpAnimationListener extends EmptyAnimationListener {}
