package com.belratia.score;

/**
 * Hooks a screen implements for stopping, starting, releasing and reporting busy or active state.
 */
public interface ScreenLifecycle {
	public abstract void stop();

	public abstract void start2();

	public abstract void release();

	public abstract void setScoringEnabled(boolean busy);
	
	public abstract boolean isActive();
}
